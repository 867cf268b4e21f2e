/*
 * Independent helpers with no stored state. Clock-check methods keep a first millisecond reading
 * and compare new readings with it, printing one of three fixed messages. Other methods wrap a
 * checked Exception in a thrown RuntimeException, return a fresh Date, run a ten-step loop with no
 * body, or print Hello. Every method works only with its own locals and the system clock, so call
 * order does not change any result.
 */
package com.dordarex.connect.timing;

import java.util.Date;

public class LoopProbe {

    /**
     * i goes from 0 to 9 with an empty body, so nothing is computed or kept.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Static and ignores args; it writes Hello and a newline to standard output.
     */
    public static void printHi(String args[]) {
        System.out.println("Hello");
    }

    void monitorTicks() {
        // The stored reading is the baseline, and each condition reads the clock again instead of
        // reusing one second value.
        long timeStart = System.currentTimeMillis();
        // Only a backward change of the system clock between reads makes this true.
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
     * Repeats monitorTicks exactly.
     */
    void assessTimeOrder() {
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
     * Same check again; which message prints depends on clock resolution and timing.
     */
    void detectTimeSkew() {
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
     * Returns a new Date at the current millisecond; snapshotDate, currentDate and freshDate match
     * it.
     */
    Date nowDate() {
        Date date=new Date();
        return date;
    }
    void checkTimeStep() {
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
     * Despite the name, the bound is 10, so the loop runs ten empty iterations.
     */
    void loopSixteen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Always throws: the caught "Failed" Exception becomes the cause of a RuntimeException.
     */
    void wrapExceptionA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date snapshotDate() {
        Date date=new Date();
        return date;
    }
    void repeatLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Another copy of the three-way clock comparison.
     */
    void watchClock() {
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

    Date currentDate() {
        Date date=new Date();
        return date;
    }
    Date freshDate() {
        Date date=new Date();
        return date;
    }
    public static void showHi(String args[]) {
        System.out.println("Hello");
    }

    /**
     * args is never used; the output is always one Hello line.
     */
    public static void sayHi(String args[]) {
        System.out.println("Hello");
    }

    void wrapExceptionB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void greetOne(String args[]) {
        System.out.println("Hello");
    }

    public static void hiThere(String args[]) {
        System.out.println("Hello");
    }

    public static void greetAll(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Same wrapping pattern as wrapExceptionA, so callers see a RuntimeException whose cause is a
     * plain Exception.
     */
    void failAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * No path returns normally from this method.
     */
    void throwWrappedRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
