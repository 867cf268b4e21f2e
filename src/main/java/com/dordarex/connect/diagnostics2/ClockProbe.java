package com.dordarex.connect.diagnostics2;

import java.util.Date;

/**
 * Console probes of the wall clock, failure wrapping, fresh Dates and fixed-count loops. No method
 * keeps state, so an instance can be shared or discarded freely.
 */
public class ClockProbe {

    void logClockProgress() {
        // Wall-clock time can be set back by the system, so a later reading may be smaller than
        // this one. The first branch covers that case.
        long initialClock = System.currentTimeMillis();
        // Every condition reads the clock again, so the three branches test against separate
        // readings, not one shared value.
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints the same fixed line on every call whatever the array holds, including null, since the
     * array is never read.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call returns a new Date set to the current time in milliseconds, so callers may modify
     * it without affecting each other.
     */
    Date currentDate() {
        return new Date();
    }

    void checkClockDirection() {
        long initialClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws. The checked Exception becomes the cause of an unchecked RuntimeException, so
     * callers need no throws clause and can reach the original through getCause().
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date captureTimestamp() {
        return new Date();
    }

    Date createTimestamp() {
        return new Date();
    }

    void verifyClockMonotonic() {
        long initialClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    Date fetchDate() {
        return new Date();
    }

    void verifyClockAdvance() {
        long initialClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    void wrapInRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date readCurrentDate() {
        return new Date();
    }

    void inspectClockFlow() {
        long initialClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClockTicks() {
        long initialClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    void monitorClockTicks() {
        long initialClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinTenTimes() {
        // Runs exactly ten times, i from 0 to 9, and has no other effect.
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }

    void loopTenIterations() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }
}
