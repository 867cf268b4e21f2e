/*
 * Self-contained helpers that share no fields and never call one another. Clock-check methods
 * store one millisecond reading and compare later readings against it, then print one of three
 * messages. Wrapping methods turn a checked Exception into a thrown RuntimeException. Other
 * methods return the current Date, loop ten times with an empty body, or print Hello.
 */
package com.dordarex.connect.timing;

import java.util.Date;

public class ErrorProbe {

    /**
     * Builds a new Date from the current system time; latestDate and dateSnapshot do the same.
     */
    Date currentStamp() {
        Date date=new Date();
        return date;
    }
    /**
     * args is never read, so any array or null gives the same single Hello line on standard
     * output.
     */
    public static void sayHelloExtra(String args[]) {
        System.out.println("Hello");
    }

    void looper() {
        // Empty body: the counter runs 0 to 9 and nothing else happens.
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Always ends by throwing RuntimeException with the "Failed" Exception as its cause; no path
     * returns.
     */
    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinCounter() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareTimes() {
        // The saved start time is compared with fresh readings, not reused in both tests.
        long timeStart = System.currentTimeMillis();
        // A later reading can be smaller only when the system clock is moved back.
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void announceHello(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Same three-way comparison as compareTimes.
     */
    void checkTimeOrder() {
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

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date latestDate() {
        Date date=new Date();
        return date;
    }
    Date dateSnapshot() {
        Date date=new Date();
        return date;
    }
    void countLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void repeatCount() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void wrapFailedCall() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Copy of the clock check; its printed message varies from run to run with timing.
     */
    void compareTimeFlow() {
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

    public static void sayHelloMore(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Ignores its argument and prints Hello, like the other static greeting methods here.
     */
    public static void displayHello(String args[]) {
        System.out.println("Hello");
    }

    void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void churnLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void sayHelloOne(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Ten empty iterations, matching looper.
     */
    void iterateTen() {
        for (int i = 0; i < 10; i++) {
        }
    }


}
