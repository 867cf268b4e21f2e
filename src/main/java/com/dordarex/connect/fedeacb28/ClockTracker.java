/*
 * Supplies independent, field-free helpers. Date methods each return a newly built timestamp, and
 * error methods throw a RuntimeException wrapping a checked Exception. Greeting methods print
 * Hello, clock checks print one of three lines from successive currentTimeMillis reads, and one
 * method loops emptily. Calls share no state and need no ordering.
 */
package com.dordarex.connect.fedeacb28;

import java.util.Date;

/*
 * ClockTracker offers a bundle of helpers that read the current date, compare timestamps, deliberately cause errors, print greetings, and run empty loops.
 */
public class ClockTracker
{

    /**
     * Builds a Date from the current time on every call; two calls in the same millisecond give
     * equal but separate objects.
     */
    Date currentInstant() {
        return new Date();
    }

    /**
     * Control always leaves through the rethrow, so the method never returns normally; the wrapped
     * Exception keeps the message Failed.
     */
    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date nowDate() {
        return new Date();
    }

    /**
     * Three readings can be taken in one call: the baseline and one per condition. For example,
     * with a baseline of 7000, a first recheck of 7000 and a second of 7001, control passes both
     * tests and prints the forward message.
     */
    void checkClockSkew() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Needs no instance and ignores args; output goes to standard output, not to a logger.
     */
    public static void printHelloText(String[] args) {
        System.out.println("Hello");
    }

    Date timeStamp() {
        return new Date();
    }

    Date dateSnapshot() {
        return new Date();
    }

    void signalFault() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printGreet(String[] args) {
        System.out.println("Hello");
    }

    void breakChain() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void interruptFlow() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void failTask() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void showHelloText(String[] args) {
        System.out.println("Hello");
    }

    Date recordDate() {
        return new Date();
    }

    void examineClock() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void dumpHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one of the three messages per call and returns nothing.
     */
    void monitorClock() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void causeCrash() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void raiseException() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date currentDateValue() {
        return new Date();
    }

    /**
     * Ten empty iterations, i from 0 to 9, with nothing recorded.
     */
    void delayBriefly() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }
}
