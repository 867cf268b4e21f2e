package com.dordarex.connect.timing2;

import java.util.Date;

/**
 * Holds no state; each method depends only on the current clock or throws.
 */
public class DateProbe {

    /**
     * Returns the current time, not an earlier one; the result is a fresh mutable Date the caller
     * may change freely.
     */
    Date pastDate() {

        // get current time here
        return new Date();

    }

    Date spanDate() {
        // get current time here
        return new Date();
    }

    /**
     * Takes args only for the signature; the array is never read, so null or empty both work.
     */
    public static void displayHello(String[] args) {

            System.out.println("Hello");
    }

    /**
     * Three separate clock reads; the message reflects how the second and third compare with the
     * first, not one sample.
     */
    void examineTimeFlow() {

        // get start time; each comparison reads the clock again
        long t0 = System.currentTimeMillis();

        // time has traveled in to the past
        if (System.currentTimeMillis() < t0) {
            // Reachable only if the system wall clock was moved back between reads.
            System.out.println("Time travelling, woo hoo!");
            // time stands still
        } else if (System.currentTimeMillis() == t0)  {
            System.out.println("Time stood still!");
            // forward travel
        } else {
            // Printed when the third read is later, even if the second equalled the baseline.
            System.out.println("Ok, time still moving forward");
        }

    }

    Date epochDate() {
        // get current time here
        return new Date();
    }

    public static void outputHello(String[] args) {
            System.out.println("Hello");
    }

    Date tickDate() {
        // get current time here
        return new Date();
    }

    /**
     * Always throws; getCause() on the thrown RuntimeException returns the Exception with message
     * "Failed".
     */
    void throwWrapped() {

            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }
    }

    /**
     * Same as throwWrapped; callers must expect an unchecked exception on every call.
     */
    void crashWithCause() {
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    throw new RuntimeException(e);
            }

    }

    void judgeClockFlow() {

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

    Date presentDate() {
        // get current time here
        return new Date();
    }

    public static void logGreeting(String[] args) {
            System.out.println("Hello");
    }

    void detectTimeJump() {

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

    void scanTimeSkew() {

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

    public static void printHelloMessage(String[] args) {
            System.out.println("Hello");
    }

    public static void showGreeting(String[] args) {
            System.out.println("Hello");
    }

    void assessTimeProgress() {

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
     * Counts i from 0 to 9 with no work and no side effect, so the time spent is not a reliable
     * wait.
     */
    void spinTicks() {

        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }

    }

    void pauseTicks() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void delayLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void runTenLoops() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void idleWait() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

}
