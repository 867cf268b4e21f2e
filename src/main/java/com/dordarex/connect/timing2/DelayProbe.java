package com.dordarex.connect.timing2;

import java.util.Date;

/**
 * Its loop methods do no work; the other methods read the clock, build Dates or throw.
 */
public class DelayProbe {

    /**
     * Only prints a result; the baseline is discarded on return, and each test reads the clock
     * afresh, so the two tests can see different milliseconds.
     */
    void startStamp() {

        // get start time; each comparison reads the clock again
        long t0 = System.currentTimeMillis();

        // time has traveled in to the past
        if (System.currentTimeMillis() < t0) {
            // Only possible when the wall clock is moved back between reads.
            System.out.println("Time travelling, woo hoo!");
        // time stands still
        } else if (System.currentTimeMillis() == t0)  {
            System.out.println("Time stood still!");
        // forward travel
        } else {
            // Chosen whenever the third read exceeds the baseline, even if the second matched it.
            System.out.println("Ok, time still moving forward");
        }

    }

    void compareTimeStamps() {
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

    /**
     * Returns the current instant, not midnight; a Date holds milliseconds since the epoch.
     */
    Date todayDate() {
        // get current time here
        return new Date();
    }

    Date stampedDate() {
        // get current time here
        return new Date();
    }

    /**
     * Same check as startStamp; the message can vary between runs on the same machine.
     */
    void observeClockTick() {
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

    Date nowStamp() {
        // get current time here
        return new Date();
    }

    Date snapshotDate() {
        // get current time here
        return new Date();
    }

    /**
     * Static; args is unused, so null is fine.
     */
    public static void printHi(String[] args) {
            System.out.println("Hello");
    }

    public static void sayHi(String[] args) {
            System.out.println("Hello");
    }

    /**
     * Always throws; the wrapper's message is the cause's toString, "java.lang.Exception: Failed".
     */
    void failNow() {

            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }

    }

    void failLater() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // wrap caught exception as the cause
            throw new RuntimeException(e);
        }
    }

    Date recentDate() {
        // get current time here
        return new Date();
    }

    void watchTimeGap() {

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

    public static void greetLater(String[] args) {
        System.out.println("Hello");
    }

    public static void showHi(String[] args) {
        System.out.println("Hello");
    }

    Date startDate() {
        // get current time here
        return new Date();
    }

    /**
     * Exactly ten iterations with an empty body; the runtime may discard the loop, so it is no
     * timed wait.
     */
    void spinLoops() {

        // iterate over loop, times 10
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }

    }

    void waitLoops() {

        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }

    }

    void idleLoops() {
            // loop here
            for (int i = 0; i < 10; i++) {
                    // do nothing, just wait
            }

    }

    void countLoops() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void burnLoops() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void holdLoops() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }
}
