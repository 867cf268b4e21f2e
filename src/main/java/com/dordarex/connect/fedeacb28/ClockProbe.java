/*
 * Gathers independent helpers with no fields. Some methods return a fresh Date and some always end
 * by throwing a RuntimeException. Some print Hello, some sample the clock and print which way it
 * appears to move, and the rest loop ten times with an empty body. Nothing is shared between
 * calls, so the order in which callers invoke them does not matter.
 */
package com.dordarex.connect.fedeacb28;

import java.util.Date;

/*
 * This class, ClockProbe, exposes utility helpers that sample the current time, compare successive timestamps, trigger manual failures on demand, print greetings, and run empty loops.
 */
public class ClockProbe
{

    /**
     * The checked Exception never leaves the method; the catch turns it into an unchecked
     * RuntimeException carrying it as the cause. Every call therefore returns abnormally, and the
     * caller sees message text built from the wrapped exception.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void abortRun() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new Date holding the time at the moment of the call, in milliseconds since the
     * epoch.
     */
    Date currentDate() {
        return new Date();
    }

    Date currentTimestamp() {
        return new Date();
    }

    /**
     * Compares a stored reading with later ones. Control reaches the equality branch only when the
     * second read is not lower than the baseline. A third read then decides between the standstill
     * and forward messages. For example, with a baseline of 500 and a later read of 501, the else
     * branch runs.
     */
    void reportClockDrift() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void crashWithError() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Its parameter list matches an entry point, but the JVM starts only a method named main, so
     * this runs only when called directly. The argument array is not read.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void panicNow() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeDirection() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockTicks() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date lastTimestamp() {
        return new Date();
    }

    /**
     * Like the other readers here, the result depends on whether the millisecond value changes
     * between reads, so repeated calls can print different lines.
     */
    void checkClockLag() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    Date snapshotDate() {
        return new Date();
    }

    /**
     * Runs ten empty iterations, i from 0 to 9, and leaves no state behind.
     */
    void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void busyWait() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }
}
