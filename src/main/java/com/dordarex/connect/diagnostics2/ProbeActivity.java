/*
 * Android Activity whose onCreate shows a layout resource as its screen; the other members touch
 * none of its state and are never called from onCreate or from each other. They print
 * clock-ordering messages or Hello to standard output, return new Date objects, loop ten times, or
 * always throw a RuntimeException wrapping a checked Exception.
 */
package com.dordarex.connect.diagnostics2;

import android.app.Activity;
import android.os.Bundle;

import com.dordarex.connect.R;

import java.util.Date;

public class ProbeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: Android requires the superclass onCreate to run and throws
        // SuperNotCalledException if it is skipped; savedInstanceState is null on a first launch.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and sets it as this activity's content, so its views exist
        // before the activity is shown.
        setContentView(R.layout.dordarex_com_dordarex_connect_kidomw22_activity_zyjmba0);
    }

    /**
     * Always throws; the checked Exception becomes the cause of an unchecked RuntimeException, so
     * callers need no throws clause.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static helper writing Hello plus a line separator to standard output; it needs no Activity
     * instance.
     */
    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date at the current millisecond; each call makes its own mutable object.
     */
    Date makeDate() {
        return new Date();
    }

    void checkClockSequence() {
        long initialClock = System.currentTimeMillis();
        // The baseline and each comparison use separate calls to the wall clock, which can be set
        // back, so the less-than branch fires only after a backward clock change; if the clock
        // ticks between the two checks, say baseline 500 then reads of 500 and 501, the forward
        // message prints.
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printLine(String[] args) {
        System.out.println("Hello");
    }

    void checkClockFlow() {
        long initialClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateStamp() {
        return new Date();
    }

    public static void printBlurb(String[] args) {
        System.out.println("Hello");
    }

    void inspectClockMove() {
        long initialClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseFailureCheck() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like makeDate, gives a fresh Date for the current time on each call.
     */
    Date fetchCurrentDate() {
        return new Date();
    }

    void checkClockState() {
        long initialClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    void failOnError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date obtainDate() {
        return new Date();
    }

    void forwardFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHeader(String[] args) {
        System.out.println("Hello");
    }

    void wrapFailureChain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failChain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way check as the other clock methods in this class, printing exactly one message
     * per call.
     */
    void verifyClockOrder() {
        long initialClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialClock) {
            // time travelling
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialClock) {
            // time stood still
            System.out.println("Time stood still!");
        } else {
            // time has marched on relative to initial clock
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9, ten passes, then returns.
     */
    void countLoopA() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }

    void countLoopB() {
        for (int i = 0; i < 10; i++) {
            // loop body is empty
        }
    }
}
