package com.dordarex.connect.timing2;

import android.app.Activity;
import android.os.Bundle;

import com.dordarex.connect.R;

import java.util.Date;

/**
 * Besides inflating its layout, it carries stateless clock, date and failure helpers; none of them
 * runs during onCreate.
 */
public class ClockActivity extends Activity {

    /**
     * Android calls this once per created instance, including after a configuration change;
     * savedInstanceState is null on a first launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the framework throws SuperNotCalledException if super.onCreate is
        // skipped.
        super.onCreate(savedInstanceState);
        // Inflates the layout into the window; views from it can be looked up only after this
        // call.
        setContentView(R.layout.dordarex_com_dordarex_connect_cjbubl11_activity_wkkrha0);

    }

    /**
     * Throws on every call; if this is uncaught on the main thread, the app process stops.
     */
    void failEarly() {
            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }

    }

    /**
     * Time of the call, not of activity start; a new Date is built each time.
     */
    Date startupDate() {
        // get current time here
        return new Date();
    }

    Date launchDate() {
        // get current time here
        return new Date();
    }

    /**
     * Three wall-clock reads on the calling thread; each branch compares its own fresh read with
     * t0.
     */
    void checkActivityClock() {

        // get start time; each comparison reads the clock again
        long t0 = System.currentTimeMillis();

        // time has traveled in to the past
        if (System.currentTimeMillis() < t0) {
            // Reached only if the system time moves back between reads.
            System.out.println("Time travelling, woo hoo!");
        // time stands still
        } else if (System.currentTimeMillis() == t0)  {
            System.out.println("Time stood still!");
        // forward travel
        } else {
            // Also taken when the second read matched t0 but the third had ticked on.
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Static, so no activity instance is needed; args is never read.
     */
    public static void sayActivityHello(String[] args) {
            System.out.println("Hello");
    }

    void raiseActivityError() {
            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }

    }

    void verifyActivityClock() {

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

    Date createdDate() {
        // get current time here
        return new Date();
    }

    void wrapActivityError() {
        // get a failure
        try {
                throw new Exception("Failed");
        } catch (Exception e) {
                // wrap caught exception as the cause
                throw new RuntimeException(e);
        }

    }

    Date resumeDate() {
        // get current time here
        return new Date();
    }

    void compareActivityClock() {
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

    void inspectActivityClock() {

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

    void failActivity() {
            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }

    }

    Date pausedDate() {
        // get current time here
        return new Date();
    }

    Date stoppedDate() {
        // get current time here
        return new Date();
    }

    void throwActivityChain() {
            // get a failure
            try {
                    throw new Exception("Failed");
            } catch (Exception e) {
                    // wrap caught exception as the cause
                    throw new RuntimeException(e);
            }
    }

    public static void printActivityHello(String[] args) {
            System.out.println("Hello");
    }

    public static void greetActivity(String[] args) {
            System.out.println("Hello");
    }

    Date resultDate() {
        // get current time here
        return new Date();
    }

    /**
     * Ten empty iterations; no delay can be relied on.
     */
    void spinActivity() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }

    }

    void idleActivity() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just wait
        }
    }

    void pauseActivity() {
            for (int i = 0; i < 10; i++) {
                    // do nothing, just wait
            }
    }

}
