/*
 * An Android Activity whose onCreate only shows its layout. The class also carries the same
 * standalone helpers found elsewhere in this package: Date factories, clock-direction checks that
 * print to standard output, methods that always throw a wrapped RuntimeException, and static Hello
 * printers. None of these helpers calls another, and onCreate calls none of them, so they run only
 * when some caller invokes them.
 */
package com.dordarex.connect.timing;

import android.app.Activity;
import android.os.Bundle;

import com.dordarex.connect.R;

import java.util.Date;

public class TimeActivity extends Activity {

    /**
     * Returns a new Date set to the current millisecond, separate from any earlier result;
     * currentDateNow, dateInstance, makeDateValue, newDateObject and currentDateStamp match it.
     */
    Date obtainDate() {
        Date date=new Date();
        return date;
    }
    /**
     * Never returns. The checked "Failed" Exception is rethrown as the cause of a
     * RuntimeException, so the method needs no throws clause.
     */
    void throwFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void monitorClock() {
        // The baseline reading is kept, while each test below reads the clock again.
        long timeStart = System.currentTimeMillis();
        // True only when the device's wall clock moves backward between reads, for example after a
        // time change.
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ignores args and prints Hello; being static, it needs no Activity instance.
     */
    public static void sayHelloStart(String args[]) {
        System.out.println("Hello");
    }

    Date currentDateNow() {
        Date date=new Date();
        return date;
    }
    /**
     * Same comparison as monitorClock, with the same reliance on three separate readings.
     */
    void checkClockOrder() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateInstance() {
        Date date=new Date();
        return date;
    }
    /**
     * Android calls this when the Activity is created; savedInstanceState is null on a first
     * launch and holds saved state when the Activity is recreated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because Android requires the superclass onCreate to run before the
        // Activity sets up its own views.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource named here and makes it the Activity's whole view
        // hierarchy; views from it can be looked up only after this call.
        setContentView(R.layout.dordarex_com_dordarex_connect_azbrxd3_activity_knpwhb1);
    }

    Date makeDateValue() {
        Date date=new Date();
        return date;
    }
    /**
     * Same wrap-and-throw pattern as throwFault.
     */
    void wrapFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date newDateObject() {
        Date date=new Date();
        return date;
    }
    void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Another copy of the clock check; the message depends on timing.
     */
    void watchTimeFlow() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The RuntimeException it throws carries the original Exception as its cause.
     */
    void rethrowFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareTimeTicks() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateStamp() {
        Date date=new Date();
        return date;
    }
    /**
     * Repeats the three-way clock comparison; only the first reading is stored.
     */
    void testTimeOrder() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void pollClock() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * args is ignored and the output is one Hello line, like the other static greetings.
     */
    public static void sayHelloAgain(String args[]) {
        System.out.println("Hello");
    }

    public static void announceWelcome(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloNext(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Same logic as checkClockOrder, including a fresh read in each condition.
     */
    void checkTimeDirection() {
        long timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints Hello regardless of the name or argument.
     */
    public static void printWelcome(String args[]) {
        System.out.println("Hello");
    }

}
