/*
 * Gathers standalone diagnostic routines with no fields and no calls between them, so any can run
 * alone, in any order, any number of times. Clock checks print one of three messages to standard
 * output, failure methods always throw a RuntimeException around a checked Exception, static
 * printers write Hello, Date methods return the current time, and counting loops run ten passes.
 */
package com.dordarex.connect.diagnostics2;

import java.util.Date;

public class LoopProbe {

    void checkClockOrder() {
        // Baseline taken from the wall clock in milliseconds; since that clock can be set back, a
        // later reading may be smaller, which is what the first branch detects.
        long initialClock = System.currentTimeMillis();
        // Each condition reads the clock again, so the equality test compares a newer reading than
        // the first test; with baseline 1000, a first read of 1000 and a second of 1001, neither
        // test matches and the forward message prints.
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
     * Never returns normally: the checked Exception is caught at once and rethrown unchecked with
     * the original as its cause, so callers need no throws clause and can get the Failed message
     * from getCause().
     */
    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static, so it runs without a LoopProbe instance; println appends the platform line separator
     * after Hello.
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClockSteps() {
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

    public static void printStatus(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a separate mutable Date holding the current time.
     */
    Date provideDate() {
        return new Date();
    }

    public static void printSummary(String[] args) {
        System.out.println("Hello");
    }

    public static void printReport(String[] args) {
        System.out.println("Hello");
    }

    public static void printFooter(String[] args) {
        System.out.println("Hello");
    }

    Date dateForNow() {
        return new Date();
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void observeClock() {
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

    void wrapException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten passes, i going 0 through 9, and keeps nothing afterwards because i is local to the
     * loop.
     */
    void runLoopA() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }

    void runLoopB() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }

    void runLoopC() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }

    void runLoopD() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }

    void runLoopE() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }
}
