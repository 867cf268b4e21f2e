/*
 * Package-private and static helpers with no shared state, all self-contained. Several methods
 * take a millisecond reading and then read the clock again in each condition, printing whether
 * time went back, held, or advanced. Others wrap a checked Exception in a RuntimeException, return
 * a new Date, loop ten times with no body, or print Hello. Because nothing here is stored between
 * calls, each method gives the same kind of result no matter what ran before.
 */
package com.dordarex.connect.timing;

import java.util.Date;

public class DateProbe {

    /**
     * Always throws. The local "Failed" Exception becomes the cause of an unchecked
     * RuntimeException, which lets a checked failure leave a method that declares nothing.
     */
    void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClockTicks() {
        // The start time is read once, but each branch test below takes its own new reading.
        long timeStart = System.currentTimeMillis();
        // Reached only when the wall clock jumps backward between the two reads, for example after
        // a manual or network time adjustment.
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void repeatTenTimes() {
        // Counts i from 0 to 9 with nothing in the body, so the method has no visible effect.
        for (int i = 0; i < 10; i++) {
        }
    }

    Date newDateStamp() {
        // Returns a new Date for the current instant on every call; two calls within the same
        // millisecond give equal but distinct objects.
        Date date=new Date();
        return date;
    }
    Date createDateNow() {
        Date date=new Date();
        return date;
    }
    void countTenAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void iterateCounter() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void tickTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void failAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints Hello to standard output and ignores args, whether it is null or not, since the
     * parameter is never read.
     */
    public static void sayHelloLater(String args[]) {
        System.out.println("Hello");
    }

    void runCounterLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same clock check as compareClockTicks; the outcome depends on three separate readings.
     */
    void verifyClockOrder() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void inspectClockJump() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void observeTimeFlow() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like newDateStamp, each call returns its own Date for the moment it runs.
     */
    Date currentDateValue() {
        Date date=new Date();
        return date;
    }
    void checkTimeMonotonic() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date issueDate() {
        Date date=new Date();
        return date;
    }
    /**
     * The else message also prints in the common case where the clock advanced between the second
     * and third reads.
     */
    void reportTimeDirection() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date makeCurrentDate() {
        Date date=new Date();
        return date;
    }
    /**
     * Runs the same empty ten-step loop as repeatTenTimes.
     */
    void burnCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printGreeting(String args[]) {
        System.out.println("Hello");
    }

}
