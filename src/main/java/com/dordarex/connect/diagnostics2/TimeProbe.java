/*
 * Holds independent time and failure diagnostics with no fields, none of which calls another. Date
 * methods return the current time, clock checks compare later wall-clock readings with a baseline
 * and print one of three messages, static printers write Hello, failure methods always end in a
 * RuntimeException wrapping a checked Exception, and counting loops run ten passes and return.
 */
package com.dordarex.connect.diagnostics2;

import java.util.Date;

public class TimeProbe {

    /**
     * Returns a new Date holding the current time in milliseconds since the epoch; every call
     * gives a distinct mutable object.
     */
    Date currentDateTime() {
        return new Date();
    }

    void checkClockAdvance() {
        // Baseline from the wall clock; because that clock can be adjusted backward, a later
        // reading smaller than this one is possible.
        long initialClock = System.currentTimeMillis();
        // Each condition fetches the clock anew, so exactly one message prints but the two tests
        // see different readings: with baseline 2000 and reads of 2000 then 2001, the forward
        // message wins.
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
     * Static, so it runs without a TimeProbe instance; println writes Hello followed by the line
     * separator.
     */
    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }

    Date createDate() {
        return new Date();
    }

    public static void printLaunch(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: the Exception with message Failed is caught at once and rethrown as
     * the cause of a RuntimeException, letting the method omit a throws clause.
     */
    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void measureClock() {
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

    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same structure as checkClockAdvance; only the wall-clock readings decide which branch runs.
     */
    void checkClockRate() {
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

    void verifyClockFlow() {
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

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Fresh Date per call, so a caller can modify its instance without affecting other callers.
     */
    Date snapshotDate() {
        return new Date();
    }

    void propagateError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }

    Date timestampNow() {
        return new Date();
    }

    void sampleClock() {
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

    void throwIntegrated() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Iterates i from 0 to 9, ten passes; i is local to the loop, so nothing persists after the
     * call.
     */
    void spinCounterA() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }

    void spinCounterB() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }

    void spinCounterC() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }

    void spinCounterD() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }
}
