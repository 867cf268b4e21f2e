package com.dordarex.connect.timing2;

import java.util.Date;

/**
 * No fields: every method acts only on the system clock, a new exception or standard output, so
 * any instance behaves the same.
 */
public class TimeProbe {

	/**
	 * Three clock reads: the baseline, then a fresh one for each comparison, so the two tests may
	 * see different milliseconds.
	 */
	void checkClockOrder() {
		
		// Wall-clock milliseconds; a backward change of the system time is what makes the first
		// branch reachable.
		long lastTimeStamp = System.currentTimeMillis();

        // each comparison reads the clock again
        if ( System.currentTimeMillis() < lastTimeStamp ) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTimeStamp) {
            // On a fast run both reads usually land in the baseline's millisecond, so this is the
            // common outcome.
            System.out.println("Time stood still!");
        } else {
            // Also reached when the first re-read matched the baseline but the clock ticked before
            // the second.
            System.out.println("Ok, time still moving forward");
        }

	}

    /**
     * Each call returns a new mutable Date for the current millisecond, so the caller owns it.
     */
    Date currentDate() {
        // get date from system time
        return new Date();
    }

    void verifyClockForward() {

        long t0 = System.currentTimeMillis();

        // each comparison reads the clock again
        if ( System.currentTimeMillis() < t0 ) {
            // time has traveled in to the past
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            // time has stood still
            System.out.println("Time stood still!");
        } else {
            // expected
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws; a checked cause wrapped this way needs no throws clause, and the wrapper's
     * message reads "java.lang.Exception: Failed".
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // wrap exception
            throw new RuntimeException(e);
        }
    }

    void reportTimeDirection() {

        long t0 = System.currentTimeMillis();

        // each comparison reads the clock again
        if ( System.currentTimeMillis() < t0 ) {
            // time has traveled in to the past
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            // time has stood still
            System.out.println("Time stood still!");
        } else {
            // expected
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Static and never reads args, so null is accepted.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
            System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    Date systemDate() {
        // get date from system time
        return new Date();
    }

    Date freshDate() {
        // get current date/time as Date
        return new Date();
    }

    Date nowDate() {
        // get current date/time as Date
        return new Date();
    }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // wrap exception
            throw new RuntimeException(e);
        }
    }

    void failAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // wrap exception
            throw new RuntimeException(e);
        }
    }

    void inspectTimeTravel() {

        // get time
        long t0 = System.currentTimeMillis();

        // do we have a reverse time travel condition?
        if ( System.currentTimeMillis() < t0 ) {
            // time has traveled in to the past
            System.out.println("Time travelling, woo hoo!");
        // do we have a zero time travel condition?
        } else if (System.currentTimeMillis() == t0) {
            // time has stood still
            System.out.println("Time stood still!");
        // must be a forward time travel condition
        } else {
            // expected
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    void probeClockStall() {
        long t0 = System.currentTimeMillis();

        // each comparison reads the clock again
        if ( System.currentTimeMillis() < t0 ) {
            // time has traveled in to the past
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            // time has stood still
            System.out.println("Time stood still!");
        } else {
            // expected
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockReadings() {

        long t0 = System.currentTimeMillis();

        // each comparison reads the clock again
        if ( System.currentTimeMillis() < t0 ) {
            // time has traveled in to the past
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            // time has stood still
            System.out.println("Time stood still!");
        } else {
            // expected
            System.out.println("Ok, time still moving forward");
        }
    }

    Date sampleDate() {
        // get current date/time as Date
        return new Date();
    }

    /**
     * Ten empty iterations with no side effect; the runtime may drop the loop, so no delay is
     * promised.
     */
    void spinDelay() {

        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void idleCycles() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

}
