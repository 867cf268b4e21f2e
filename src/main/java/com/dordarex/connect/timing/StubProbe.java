/*
 * Helpers with no fields that work only on locals and the system clock. Clock checks save one
 * millisecond reading and print a message based on two later readings. Wrapping methods throw a
 * RuntimeException built around a checked Exception. The rest return a new Date, loop ten times
 * with no body, or print Hello from static methods that ignore their arguments.
 */
package com.dordarex.connect.timing;

import java.util.Date;

public class StubProbe {

    /**
     * Empty ten-step loop; it computes nothing and changes no state.
     */
    void repeatLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void runLoopCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void observeClockDrift() {
        // The start time is taken once, and each branch test below reads the clock anew.
        long timeStart = System.currentTimeMillis();
        // Goes back in time only when the wall clock is adjusted backward.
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
     * args is not read; the method prints one Hello line to standard output.
     */
    public static void announceHelloWorld(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Every call returns a separate Date for now; buildDateValue, createDateValueNow and
     * dateFromNow match it.
     */
    Date newDateValue() {
        Date date=new Date();
        return date;
    }
    void tickLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkTimeDirectionNow() {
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

    public static void sayHelloWorld(String args[]) {
        System.out.println("Hello");
    }

    Date buildDateValue() {
        Date date=new Date();
        return date;
    }
    /**
     * Always throws: the local Exception is wrapped as the cause of an unchecked RuntimeException.
     */
    void wrapAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDateValueNow() {
        Date date=new Date();
        return date;
    }
    /**
     * The bound is 10, so it runs ten empty iterations whatever the name says.
     */
    void loopEighteen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way check as observeClockDrift.
     */
    void verifyTimeTicks() {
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

    public static void printHelloAgain(String args[]) {
        System.out.println("Hello");
    }

    Date dateFromNow() {
        Date date=new Date();
        return date;
    }
    public static void printHelloWorld(String args[]) {
        System.out.println("Hello");
    }

    void loopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Like wrapAndRethrow, no path returns and the cause is the "Failed" Exception.
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void showHelloWorld(String args[]) {
        System.out.println("Hello");
    }


}
