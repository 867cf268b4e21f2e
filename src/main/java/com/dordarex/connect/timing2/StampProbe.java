package com.dordarex.connect.timing2;

import java.util.Date;

/**
 * Stateless helpers; results depend only on the clock at the moment of each call.
 */
public class StampProbe {

    /**
     * Each comparison reads the clock again, so "stood still" means the second read, not every
     * read, matched the baseline.
     */
    void checkTimeStable() {

        // get start time; each comparison reads the clock again
        long t0 = System.currentTimeMillis();

        // time has traveled in to the past
        if (System.currentTimeMillis() < t0) {
            // Needs a backward wall-clock adjustment between the baseline and the second read.
            System.out.println("Time travelling, woo hoo!");
        // time stands still
        } else if (System.currentTimeMillis() == t0)  {
            System.out.println("Time stood still!");
        // forward travel
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Prints one line and ignores args, which may be null.
     */
    public static void greetOnce(String[] args) {

        System.out.println("Hello");

    }

    void verifyClockOffset() {

            // get start time; each comparison reads the clock again
            long t0 = System.currentTimeMillis();

            // time has traveled in to the past
            if (System.currentTimeMillis() < t0) {
                    System.out.println("Time travelling, woo hoo!");
                    // time stands still
            } else if (System.currentTimeMillis() == t0)  {
                    System.out.println("Time stood still!");
                    // forward travel
            } else {
                    System.out.println("Ok, time still moving forward");
            }
    }

    public static void greetQuietly(String[] args) {
            System.out.println("Hello");
    }

    /**
     * Every call throws RuntimeException; wrapping keeps the checked Exception reachable through
     * getCause().
     */
    void throwSimple() {
            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }
    }

    public static void helloBanner(String[] args) {
            System.out.println("Hello");
    }

    /**
     * A new Date each time, set to the current millisecond; separate calls never share an
     * instance.
     */
    Date sampleStamp() {
        // get current time here
        return new Date();
    }

    /**
     * The outcome may differ between runs, since each branch compares its own fresh reading with
     * t0.
     */
    void inspectClockDrift() {

        // get start time; each comparison reads the clock again
        long t0 = System.currentTimeMillis();

        // time has traveled in to the past
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        // time stands still
        } else if (System.currentTimeMillis() == t0)  {
            System.out.println("Time stood still!");
        // forward travel
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    Date tickStamp() {
        // get current time here
        return new Date();
    }

    Date lastStamp() {
        // get current time here
        return new Date();
    }

    /**
     * Throws on every call; a caller continues only through a catch or finally.
     */
    void throwChain() {

            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }
    }

    void throwCaught() {

            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }
    }

    public static void printBanner(String[] args) {
            System.out.println("Hello");
    }

    void throwOnFail() {
            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }
    }

    Date localStamp() {

            // get current time here
            return new Date();
    }

    Date pendingStamp() {
        // get current time here
        return new Date();
    }

    void throwLater() {

        // get a failure
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // wrap caught exception as the cause
            throw new RuntimeException(e);
        }

    }

    public static void showBanner(String[] args) {
            System.out.println("Hello");
    }

    /**
     * Empty ten-step loop with no side effect; it gives no dependable pause.
     */
    void spinStamp() {

            for (int i = 0; i < 10; i++) {
                // do nothing, just wait
            }

    }

    void waitSpin() {
        // do wait here
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void pauseSpin() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void cycleSpin() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

}
