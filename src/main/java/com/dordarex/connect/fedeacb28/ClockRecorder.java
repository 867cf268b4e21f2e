/*
 * Holds field-free helpers that work alone. Date getters each construct a new timestamp, and
 * failure methods wrap a checked exception in a RuntimeException and throw it. Clock checks print
 * one of three lines based on successive currentTimeMillis reads. Static greeting methods print
 * Hello, and loop methods spin ten times. No method calls another, so no state or sequence links
 * them.
 */
package com.dordarex.connect.fedeacb28;

import java.util.Date;

/*
 * ClockRecorder surfaces a set of time-themed helpers that sample timestamps, print greetings, intentionally fail, and run empty loops.
 */
public class ClockRecorder
{

    /**
     * A new Date per call captures the current millisecond, so two quick calls may hold equal or
     * different values.
     */
    Date currentStamp() {
        return new Date();
    }

    /**
     * The baseline is read first, and each branch condition reads the clock again. With a baseline
     * of 2000, a second read of 2000 leads to a third read. That third read prints the standstill
     * line at 2000 or the forward line at 2001.
     */
    void probeClockGap() {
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
     * The thrown Exception is caught by its own try block. The rethrown RuntimeException is
     * unchecked, which lets this void method fail without declaring a throws clause. Callers that
     * catch it find the message Failed on getCause().
     */
    void signalCrash() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Static, so it needs no instance. It ignores args and prints a single Hello line.
     */
    public static void printGreetingHello(String[] args) {
        System.out.println("Hello");
    }

    Date takeDate() {
        return new Date();
    }

    void assessClock() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void scanClockRate() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every path through this method ends in a thrown RuntimeException, so any code after a call
     * to it is reached only if the caller catches that exception.
     */
    void abortWithFault() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void propagateError() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The output depends only on clock readings taken during the call; no result is returned or
     * stored.
     */
    void trackClockStep() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void watchClockEdge() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failFast() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingNote(String[] args) {
        System.out.println("Hello");
    }

    Date latestInstant() {
        return new Date();
    }

    public static void logGreetingLine(String[] args) {
        System.out.println("Hello");
    }

    public static void writeGreetingLine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The empty body runs ten times with the counter going 0 through 9, after which the method
     * returns with no effect on fields or output.
     */
    void stallBriefly() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void pauseTicks() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void holdTicks() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void spinTicks() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }
}
