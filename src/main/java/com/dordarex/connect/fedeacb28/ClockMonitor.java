/*
 * Collects stateless helpers that do not depend on each other. Some return a new Date for the
 * present moment and some throw an unchecked exception on every call. Two print Hello, some
 * compare two System.currentTimeMillis readings and print one of three messages, and the rest
 * count to ten doing nothing. No fields are declared, so calls share no state and can come in any
 * order.
 */
package com.dordarex.connect.fedeacb28;

import java.util.Date;

/*
 * This class, ClockMonitor, hosts a bundle of small helper methods that fetch the current date, deliberately trigger errors, print greetings, compare successive clock readings, and run empty loops.
 */
public class ClockMonitor
{

    /**
     * Each call builds a separate Date set to the current wall-clock millisecond, so changing one
     * returned object does not affect later results.
     */
    Date currentDateTime() {
        return new Date();
    }

    /**
     * Takes a baseline reading and then tests a second reading against it. Because
     * currentTimeMillis follows the system clock, the first message prints only if that clock is
     * set back between the two reads. For example, a baseline of 1000 and a next read of 1000
     * falls through to the equality test.
     */
    void detectClockShift() {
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
     * Throws a checked Exception with the message Failed and catches it at once, then rethrows it
     * wrapped in a RuntimeException. The wrapping removes the need for a throws clause, and
     * callers can reach the first exception through getCause().
     */
    void explodeRun() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Ignores args and writes Hello plus a line separator to standard output.
     */
    public static void broadcastHello(String[] args) {
        System.out.println("Hello");
    }

    void faultAndExit() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date timestampNow() {
        return new Date();
    }

    Date recentDate() {
        return new Date();
    }

    void judgeClockOrder() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloLine(String[] args) {
        System.out.println("Hello");
    }

    void sampleClockGap() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateReading() {
        return new Date();
    }

    void failRun() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void breakLoop() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockTicks() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date sampleTime() {
        return new Date();
    }

    /**
     * The body is empty, so the only work is moving a local counter from 0 to 10 before returning.
     */
    void loopIdle() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void sleepBriefly() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void repeatEmpty() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void pauseSpin() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void waitTicks() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void idleTicks() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void waitCycles() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }
}
