/*
 * Provides stateless methods that work alone. Some return a new Date, and many always fail by
 * throwing a RuntimeException around a checked Exception. One static method prints Hello, some
 * compare clock readings and print the result, and several loop ten times with empty bodies. There
 * are no fields, so no call affects another.
 */
package com.dordarex.connect.fedeacb28;

import java.util.Date;

/*
 * ClockWatcher supplies a suite of utility methods that grab timestamps, compare clock readings, force failures, print a simple greeting, and run empty loops.
 */
public class ClockWatcher
{

    /**
     * Returns a new Date capturing the current wall-clock time; no value is cached between calls.
     */
    Date currentDateStamp() {
        return new Date();
    }

    /**
     * The inner throw is caught right away and rethrown as an unchecked RuntimeException whose
     * cause is the Exception with message Failed.
     */
    void triggerFault() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Static and argument-free in practice: args is accepted but not read, and one Hello line is
     * printed.
     */
    public static void printWelcomeLine(String[] args) {
        System.out.println("Hello");
    }

    void stopExecution() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The later reads are compared with the first. A backward system-clock change yields the first
     * message, while an unchanged millisecond at both rechecks yields the second. For example, a
     * baseline of 300 with rechecks of 300 and 300 prints the standstill line.
     */
    void compareTickOrder() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseAbort() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date obtainDate() {
        return new Date();
    }

    void cancelRun() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void killProcess() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date timeValue() {
        return new Date();
    }

    void raiseFault() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void dropTask() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Runs the same three-way comparison: backward, unchanged or forward, judged by successive
     * currentTimeMillis reads.
     */
    void checkTickSpan() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void inspectTickGap() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date readStampValue() {
        return new Date();
    }

    /**
     * The loop does nothing in its body and exits once the counter reaches 10.
     */
    void spinBriefly() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void loopEmpty() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void spinCycles() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void stepCounter() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void chewTime() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void idleCycles() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void burnTime() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }
}
