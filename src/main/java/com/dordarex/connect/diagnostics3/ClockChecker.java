/*
 * Plain helpers with no fields and no Android dependency. Clock-comparison methods print which way
 * the wall clock appears to have moved, Date methods return fresh snapshots, static greeters print
 * "Hello", one method always throws, and empty loops do nothing. No method calls another, so none
 * needs an order of calls.
 */
package com.dordarex.connect.diagnostics3;

import java.util.Date;

public class ClockChecker {
    /**
     * Makes up to three clock reads: last, one for the backward test and, if that test fails, one
     * more for the equality test; exactly one of the three messages prints per call.
     */
    void checkClockDrift() {
        // Compares an earlier clock reading with later ones
        long last = System.currentTimeMillis();

        // True only when the wall clock was moved back between the two reads, for example by a
        // change to the system time, because currentTimeMillis is not monotonic.
        if ((System.currentTimeMillis()<last)) {
            System.out.println("Time travelling, woo hoo!");
        } else if ((System.currentTimeMillis() == last)) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Static and stateless: args is never read, so any array or null works.
     */
    public static void greet(String[] args) { System.out.println("Hello"); }

    public static void salute(String[] args) { System.out.println("Hello"); }

    public static void sayHello(String[] args) { System.out.println("Hello"); }

    /**
     * Always throws: the checked Exception becomes the cause of a RuntimeException, which is the
     * only exception that leaves the method.
     */
    void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public static void wave(String[] args) { System.out.println("Hello"); }

    /**
     * Returns a new Date on each call, holding the construction time in milliseconds since the
     * epoch; no instance is cached or shared.
     */
    Date currentDate() {
        Date now = new Date();

        return now;
    }

    void checkClockSkew() {
        // Compares an earlier clock reading with later ones
        long last = System.currentTimeMillis();

        if ((System.currentTimeMillis()<last)) {
            System.out.println("Time travelling, woo hoo!");
        } else if ((System.currentTimeMillis() == last)) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public static void announce(String[] args) { System.out.println("Hello"); }

    public static void welcome(String[] args) { System.out.println("Hello"); }

    void verifyClockOrder() {
        // Compares an earlier clock reading with later ones
        long last = System.currentTimeMillis();

        // Works the same way as checkClockDrift. The two comparison reads happen at slightly
        // different times, so a first read equal to last can still fall through to the forward
        // message.
        if ((System.currentTimeMillis()<last)) {
            System.out.println("Time travelling, woo hoo!");
        } else if ((System.currentTimeMillis() == last)) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public static void printLine(String[] args) { System.out.println("Hello"); }

    void compareClockToNow() {
        // Compares an earlier clock reading with later ones
        long last = System.currentTimeMillis();

        if ((System.currentTimeMillis()<last)) {
            System.out.println("Time travelling, woo hoo!");
        } else if ((System.currentTimeMillis() == last)) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public static void sayHi(String[] args) { System.out.println("Hello"); }

    void measureClockStep() {
        // Compares an earlier clock reading with later ones
        long last = System.currentTimeMillis();

        if ((System.currentTimeMillis()<last)) {
            System.out.println("Time travelling, woo hoo!");
        } else if ((System.currentTimeMillis() == last)) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void detectClockJump() {
        // Compares an earlier clock reading with later ones
        long last = System.currentTimeMillis();

        if ((System.currentTimeMillis()<last)) {
            System.out.println("Time travelling, woo hoo!");
        } else if ((System.currentTimeMillis() == last)) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    Date timestampNow() {
        Date now = new Date();

        return now;
    }

    Date dateSnapshot() {
        Date now = new Date();

        return now;
    }

    void spinEmptyLoop() {
        for(int i =0; i <10; i++) {
        };
    }

    void idleLoop() {
        for(int i =0; i <10; i++) {
        };
    }

    void busyWait() {
        for(int i =0; i <10; i++) {
        };
    }

    /**
     * Loops exactly ten times, with i running from 0 to 9, and leaves no state behind; the
     * trailing semicolon is an empty statement.
     */
    void waitCycle() {
        for(int i =0; i <10; i++) {
        };
    }

}
