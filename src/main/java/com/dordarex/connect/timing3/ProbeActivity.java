/*
 * An Android Activity that shows a layout resource when created, plus standalone helpers that
 * print, build Dates, compare clock reads and throw wrapped exceptions. The lifecycle method runs
 * when the framework creates the Activity. The helpers share no fields with it or with each other.
 * The static printers can run without an Activity instance.
 */
package com.dordarex.connect.timing3;

import android.app.Activity;
import android.os.Bundle;

import com.dordarex.connect.R;

import java.util.Date;

public class ProbeActivity extends Activity {

    /**
     * The framework calls this when the Activity is created. The saved state is passed up
     * unchanged so the base class can restore what it saved.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first; Android throws if a subclass skips it, and view setup
        // depends on the base initialisation.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the Activity's content view, so the screen
        // shows it.
        setContentView(R.layout.dordarex_com_dordarex_connect_zfkqjt19_activity_tfsgte4);
    }

    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Compares start with fresh clock reads. Equal readings are likely, since the clock counts
     * whole milliseconds.
     */
    void compareClockOne() {
        long start = System.currentTimeMillis();
        // Only a backwards change in system time makes a later read smaller than start.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always exits by throwing. The RuntimeException keeps the original Exception as its cause,
     * and no throws clause is needed.
     */
    void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    /**
     * Each call returns a distinct Date for the current instant.
     */
    Date createDateOne() {
        return new Date();
    }

    Date createDateTwo() {
        return new Date();
    }

    Date createDateThree() {
        return new Date();
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    Date createDateFour() {
        return new Date();
    }

    Date createDateFive() {
        return new Date();
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    Date createDateSix() {
        return new Date();
    }

    Date createDateSeven() {
        return new Date();
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    void compareClockTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    Date createDateEight() {
        return new Date();
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    Date createDateNine() {
        return new Date();
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one of the three lines, chosen by the first test that holds.
     */
    void compareClockFour() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
