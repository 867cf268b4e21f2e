/*
 * Independent probes of the system clock and helpers around it. Comparison methods each take a
 * baseline reading and print one verdict from later reads, Date methods return new snapshots,
 * static greeters print "Hello", some methods only throw, and several loops spin ten times without
 * effect. There are no fields, so calls need no particular order.
 */
package com.dordarex.connect.diagnostics3;

import java.util.Date;

public class ClockProbe {
    /**
     * With last = 5000: a reading of 4999 prints time travelling. Readings of 5000 then 5000 print
     * the standstill message. Readings of 5000 then 5001 print the forward message, because the
     * equality check uses its own read.
     */
    void checkClockDrift() {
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

    /**
     * Each call builds a new Date from the current wall time, so successive results are separate
     * objects.
     */
    Date currentDate() {
        Date now = new Date();

        return now;
    }

    /**
     * Prints a constant line; the static method ignores its array argument entirely.
     */
    public static void sayHello(String[] args) { System.out.println("Hello"); }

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

    public static void greet(String[] args) { System.out.println("Hello"); }

    Date timestampNow() {
        Date now = new Date();

        return now;
    }

    Date dateSnapshot() {
        Date now = new Date();

        return now;
    }

    public static void salute(String[] args) { System.out.println("Hello"); }

    /**
     * The caught checked Exception is wrapped rather than declared, so the method compiles without
     * a throws clause yet always fails with a RuntimeException.
     */
    void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Has the same effect as failWithWrapped; it ends only by throwing.
     */
    void failAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads wall time through currentTimeMillis, which can step back when the system time is
     * changed, so the backward branch can actually be taken.
     */
    void checkClockMonotonic() {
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

    public static void wave(String[] args) { System.out.println("Hello"); }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void verifyClockOrder() {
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

    void probeClockTick() {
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

    void pauseTenTimes() {
        for(int i =0; i <10; i++) {
        };
    }

    void waitCycle() {
        for(int i =0; i <10; i++) {
        };
    }

    /**
     * Ten empty passes with nothing observable: no field, output or return value changes.
     */
    void spinCycle() {
        for(int i =0; i <10; i++) {
        };
    }

}
