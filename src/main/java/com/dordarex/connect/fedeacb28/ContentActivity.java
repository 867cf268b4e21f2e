/*
 * An Android screen that, on creation, runs the standard Activity setup and then displays its
 * layout resource. The remaining members are independent helpers that do not touch the activity's
 * views. Static methods print Hello, some return a new Date, and some always throw a
 * RuntimeException. One compares clock readings, and the rest loop ten times with empty bodies.
 */
package com.dordarex.connect.fedeacb28;

import android.app.Activity;
import android.os.Bundle;

import com.dordarex.connect.R;

import java.util.Date;

/*
 * ContentActivity shows its layout and exposes an assortment of helpers that print fixed greetings, sample the current time, simulate errors, and run empty loops.
 */
public class ContentActivity extends Activity
{

    /**
     * Android calls this when the activity is created. Calling super.onCreate first is required,
     * since the framework throws if the superclass is skipped. savedInstanceState is passed on
     * unchanged and is null on a first launch. setContentView then inflates the layout resource
     * identified through the generated R class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dordarex_com_dordarex_connect_fedeacb28_activity_pefona0);
    }

    /**
     * Static, with no use of args or activity state; writes Hello to standard output, which on
     * Android is not shown on screen.
     */
    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void showMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void logMessage(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a newly constructed Date for the current millisecond.
     */
    Date latestDate() {
        return new Date();
    }

    /**
     * Throws and catches a checked Exception, then rethrows it as a RuntimeException. A call on
     * the main thread that is not caught ends the app's process.
     */
    void haltRun() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void abortTask() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * With a baseline of 42, a recheck of 41 prints the time-travel line. A recheck of 42 leads to
     * a third read that picks between the standstill and forward lines.
     */
    void measureClockJitter() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date stampDate() {
        return new Date();
    }

    public static void displayMessage(String[] args) {
        System.out.println("Hello");
    }

    Date pollDate() {
        return new Date();
    }

    Date fetchStamp() {
        return new Date();
    }

    void throwFault() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void stopWithError() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date readDate() {
        return new Date();
    }

    public static void writeMessage(String[] args) {
        System.out.println("Hello");
    }

    void quitFlow() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void echoMessage(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ten empty iterations, with no effect on the activity or its views.
     */
    void waitBriefly() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void spinWait() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void holdShort() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }

}
