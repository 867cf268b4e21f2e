/*
 * Small, independent helpers with no fields and no calls between them, so they can run in any
 * order and any number of times. Some return a new Date for the current instant, and some compare
 * clock readings and print which way time moved. Others always throw a RuntimeException, run an
 * empty ten-step loop, or print Hello from a static method.
 */
package com.dordarex.connect.timing;

import java.util.Date;

public class ClockProbe {

    /**
     * Each call allocates a new Date holding the current time in milliseconds, so callers get
     * separate mutable objects. makeDate, freshDate, buildDate and newDate behave the same way.
     */
    Date newTimestamp() {
        Date date=new Date();
        return date;
    }
    /**
     * Never returns normally. The checked Exception is caught at once and rethrown inside an
     * unchecked RuntimeException, so no throws clause is needed. Callers reach the "Failed"
     * exception through getCause().
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeDirectionNow() {
        // Only this first reading is kept. Each condition below reads the clock again, so the
        // branches compare two later readings against it.
        long timeStart = System.currentTimeMillis();
        // True only if the system clock was set back between reads, because currentTimeMillis
        // follows wall-clock time rather than a monotonic counter.
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void countToTen() {
        // The body is empty, so the loop only steps i from 0 to 9 and produces no result. The
        // other ten-step loops in this class match it.
        for (int i = 0; i < 10; i++) {
        }
    }

    void cycleTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * args is ignored, and the method is not named main, so it is not an entry point. It prints
     * Hello and a line break to standard output.
     */
    public static void sayHelloNow(String args[]) {
        System.out.println("Hello");
    }

    void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date makeDate() {
        Date date=new Date();
        return date;
    }
    void pauseTenSteps() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date freshDate() {
        Date date=new Date();
        return date;
    }
    void waitTenCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greetUser(String args[]) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date buildDate() {
        Date date=new Date();
        return date;
    }
    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithWrapped() {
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

    /**
     * Follows checkTimeDirectionNow step for step, including a fresh clock read in each condition.
     */
    void reportTimeChange() {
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
     * Another copy of the same three-way clock check.
     */
    void reportClockDrift() {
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

    Date newDate() {
        Date date=new Date();
        return date;
    }
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHello(String args[]) {
        System.out.println("Hello");
    }

}
