package com.dordarex.connect.timing2;

import java.util.Date;

/**
 * Same stateless clock, date, failure and greeting helpers; nothing depends on call order.
 */
public class ClockProbe {

    /**
     * The baseline is read once, but each test reads the clock afresh, so "less than" and "equal"
     * are judged on two different readings.
     */
    void checkClockSkew() {

        // get start time; each comparison reads the clock again
        long t0 = System.currentTimeMillis();

        // time has traveled in to the past
        if (System.currentTimeMillis() < t0) {
            // Only a wall-clock change between the two reads, such as the system time being set
            // back, leads here.
            System.out.println("Time travelling, woo hoo!");
        // time stands still
        } else if (System.currentTimeMillis() == t0)  {
            System.out.println("Time stood still!");
        // forward travel
        } else {
            // Taken if the third reading moved past the baseline, even when the second had not.
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * New Date per call at millisecond precision; two calls within one millisecond give equal but
     * distinct objects.
     */
    Date latestDate() {
        // get current time here
        return new Date();
    }

    /**
     * Never returns: the exception always escapes unchecked, with the original as its cause.
     */
    void failQuietly() {

            // get a failure
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // wrap caught exception as the cause
            throw new RuntimeException(e);
        }

    }

    /**
     * Ignores args entirely; the line goes to System.out followed by a line separator.
     */
    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    void forceFailure() {
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    throw new RuntimeException(e);
            }
    }

    public static void broadcastHello(String[] args) {
            System.out.println("Hello");
    }

    public static void shoutHello(String[] args) {
            System.out.println("Hello");
    }

    void verifyTimeOrder() {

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

    Date wallDate() {
        // get current time here
        return new Date();
    }

    public static void emitHello(String[] args) {
            System.out.println("Hello");
    }

    public static void writeGreeting(String[] args) {
            System.out.println("Hello");
    }

    void reviewClockFlow() {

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

    void failAgain() {

            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }

    }

    Date utcDate() {
        // get current time here
        return new Date();
    }

    Date localDate() {
        // get current time here
        return new Date();
    }

    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // wrap exception
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body is empty, so its run time is not a dependable pause.
     */
    void busyWait() {
        // wait here, do nothing
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }

    }

    void tickLoop() {

        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }

    }

    void countTen() {

        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }

    }

    void waitTicks() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void cycleTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }

    }

    void holdLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }
}
