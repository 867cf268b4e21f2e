/*
 * Shows one layout when the Android system creates this screen; every other method is a standalone
 * helper that reads the wall clock, returns a Date snapshot, prints a fixed greeting, throws a
 * wrapped exception or runs an empty loop. The class has no fields, so no helper depends on
 * another or on onCreate having run. They can be called in any order.
 */
package com.dordarex.connect.diagnostics3;

import android.app.Activity;
import android.os.Bundle;

import com.dordarex.connect.R;

import java.util.Date;

public class ClockCheckActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, because the platform throws if a subclass skips it; the
        // saved bundle, which is null on a first launch, is passed on unchanged.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource as the whole content view; no view inside it is looked up
        // afterwards.
        setContentView(R.layout.dordarex_com_dordarex_connect_ztcvtq16_activity_wmwodb1);
    }

    /**
     * Each call allocates a new mutable Date set to the current wall-clock millisecond, so callers
     * can change it without affecting one another.
     */
    Date currentDate() {
        Date now = new Date();

        return now;
    }

    void checkClockDrift() {
        // Compares an earlier clock reading with later ones
        long last = System.currentTimeMillis();

        // The clock is read afresh here, so this test is true only if the wall clock was set back
        // after last was taken; System.currentTimeMillis follows system time and is not monotonic.
        if ((System.currentTimeMillis()<last)) {
            System.out.println("Time travelling, woo hoo!");
        } else if ((System.currentTimeMillis() == last)) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * args is never read, so null or an empty array are both accepted; the parameter only matches
     * the shape of a main method.
     */
    public static void sayHello(String[] args) { System.out.println("Hello"); }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown unchecked with
     * the original as its cause, so callers need no throws clause, and getCause yields the
     * "Failed" exception.
     */
    void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    Date snapshotDate() {
        Date now = new Date();

        return now;
    }

    public static void greet(String[] args) { System.out.println("Hello"); }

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

    public static void salute(String[] args) { System.out.println("Hello"); }

    public static void wave(String[] args) { System.out.println("Hello"); }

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

    public static void announce(String[] args) { System.out.println("Hello"); }

    /**
     * Ends the same way as failWithWrapped: a RuntimeException whose cause is a checked Exception.
     */
    void rethrowFailure() {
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

    Date dateSnapshot() {
        Date now = new Date();

        return now;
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

    void failAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentTimestamp() {
        Date now = new Date();

        return now;
    }

    /**
     * Runs ten empty iterations with no side effects; the semicolon after the braces is a separate
     * empty statement.
     */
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

}
