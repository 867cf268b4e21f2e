package com.dordarex.connect.timing2;

/**
 * Unlike the sibling probes it has no Date methods; it holds only clock checks, greetings, a
 * wrapped failure and empty loops.
 */
public class TimeWatch {

    /**
     * Takes a baseline, then two fresh readings; each branch tests its own reading, so the output
     * races with the millisecond tick.
     */
    void recordClockShift() {

        // get start time; each comparison reads the clock again
        long t0 = System.currentTimeMillis();

        // time has traveled in to the past
        if (System.currentTimeMillis() < t0) {
            // Wall-clock time is not monotonic; a system time set back between reads lands here.
            System.out.println("Time travelling, woo hoo!");
            // time stands still
        } else if (System.currentTimeMillis() == t0)  {
            // Second read in the same millisecond as the baseline; with millisecond granularity
            // this is the likely result.
            System.out.println("Time stood still!");
            // forward travel
        } else {
            // Also chosen when the second read equalled the baseline but the third had ticked on.
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Same three-read check as recordClockShift; only the method name differs.
     */
    void probeClockDrift() {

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
     * Static; args is never read, so any array or null gives the same single line.
     */
    public static void sayGreeting(String[] args) {
            System.out.println("Hello");
    }

    public static void presentHello(String[] args) {
            System.out.println("Hello");
    }

    void measureClockMotion() {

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

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void confirmClockAdvance() {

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

    void watchClockTicks() {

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

    void sampleClockTicks() {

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

    public static void greetVisitor(String[] args) {
            System.out.println("Hello");
    }

    public static void announceGreeting(String[] args) {
            System.out.println("Hello");
    }

    public static void showHelloText(String[] args) {
            System.out.println("Hello");
    }

    /**
     * Never returns normally; the RuntimeException carries the checked Exception as its cause and
     * its message is "java.lang.Exception: Failed".
     */
    void faultWrapped() {
            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }
    }

    public static void writeHello(String[] args) {
            System.out.println("Hello");
    }

    void traceTimeOrder() {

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

    public static void displayGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ten iterations of an empty body; the runtime may remove the loop, so the delay is neither
     * fixed nor guaranteed.
     */
    void idleSpin() {

        // wait here, do nothing
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }

    }

    void burnSpin() {
        // run loop here
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void idleTicks() {

        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }

    }

    void holdSpin() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void pauseCount() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void holdTicks() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

}
