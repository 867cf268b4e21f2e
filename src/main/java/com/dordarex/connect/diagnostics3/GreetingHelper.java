/*
 * Mixes static greeters that print "Hello" with instance helpers: Date snapshots, wall-clock
 * comparisons that each print one verdict, methods that always end in a RuntimeException, and
 * empty ten-step loops. Nothing is stored between calls and no method calls another, so instances
 * are interchangeable and calls need no order.
 */
package com.dordarex.connect.diagnostics3;

import java.util.Date;

public class GreetingHelper {
    /**
     * Prints the same fixed line regardless of input; being static, it needs no instance and reads
     * no arguments.
     */
    public static void sayHello(String[] args) { System.out.println("Hello"); }

    public static void greet(String[] args) { System.out.println("Hello"); }

    /**
     * Returns a new Date stamped with the current wall-clock millisecond; callers own the mutable
     * object they receive.
     */
    Date nowDate() {
        Date now = new Date();

        return now;
    }

    /**
     * The baseline is held only in a local, so each call judges just the few instants inside
     * itself and keeps nothing for the next call.
     */
    void checkClockDrift() {
        // Compares an earlier clock reading with later ones
        long last = System.currentTimeMillis();

        // Reached only when the first later read is smaller than last, which happens when system
        // time is set back mid-call.
        if ((System.currentTimeMillis()<last)) {
            System.out.println("Time travelling, woo hoo!");
        } else if ((System.currentTimeMillis() == last)) {
            // Printed when the read for the equality test equals last; a call that finishes within
            // one millisecond, such as last, 1000 and 1000, lands here.
            System.out.println("Time stood still!");
        } else {
            // Printed whenever the third read differs from last and the earlier read was not
            // smaller, for example last 1000 with reads 1000 and 1001, or 1002 and 1003.
            System.out.println("Ok, time still moving forward");
        }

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

    /**
     * Never completes normally: the checked Exception is caught immediately and leaves wrapped as
     * the cause of a RuntimeException.
     */
    void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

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

    Date timestampNow() {
        Date now = new Date();

        return now;
    }

    void failAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static greeter; args is ignored, so null is accepted.
     */
    public static void wave(String[] args) { System.out.println("Hello"); }

    public static void salute(String[] args) { System.out.println("Hello"); }

    /**
     * Uses the same three-way check as checkClockDrift and keeps no record of past readings, so
     * each call reports only on what happened during itself.
     */
    void watchClock() {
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
     * Ten empty iterations; the semicolon after the block is a stray empty statement with no
     * effect.
     */
    void waitCycle() {
        for(int i =0; i <10; i++) {
        };
    }

}
