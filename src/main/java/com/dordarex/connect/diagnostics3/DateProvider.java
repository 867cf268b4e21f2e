/*
 * Supplies the current time as Date objects through several methods that each construct a new
 * Date. Alongside them are static greeters, methods that always throw a wrapped exception,
 * wall-clock comparisons that print their result, and empty loops. There are no fields, so every
 * method is independent of call order.
 */
package com.dordarex.connect.diagnostics3;

import java.util.Date;

public class DateProvider {
    /**
     * new Date() takes System.currentTimeMillis at construction. Because a fresh object is
     * returned each time, two calls made within the same millisecond give equal but distinct
     * instances.
     */
    Date currentDate() {
        Date now = new Date();

        return now;
    }

    Date timestampNow() {
        Date now = new Date();

        return now;
    }

    Date dateSnapshot() {
        Date now = new Date();

        return now;
    }

    Date currentTimestamp() {
        Date now = new Date();

        return now;
    }

    Date nowDate() {
        Date now = new Date();

        return now;
    }

    /**
     * Always fails: the checked "Failed" Exception is rethrown as the cause of an unchecked
     * RuntimeException.
     */
    void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Static, ignores args and prints the same fixed line every time.
     */
    public static void salute(String[] args) { System.out.println("Hello"); }

    public static void greet(String[] args) { System.out.println("Hello"); }

    void failAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHello(String[] args) { System.out.println("Hello"); }

    public static void wave(String[] args) { System.out.println("Hello"); }

    public static void announce(String[] args) { System.out.println("Hello"); }

    /**
     * Prints exactly one line per call. The outcome rests on up to three separate clock reads, so
     * equality is tested against a later read than the backward test.
     */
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

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
     * Counts from 0 to 9 with an empty body and leaves no state behind.
     */
    void spinCycle() {
        for(int i =0; i <10; i++) {
        };
    }

}
