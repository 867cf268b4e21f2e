/*
 * Independent methods with no fields and no calls to one another. Some return a new Date, and some
 * compare a stored clock reading with fresh readings and print the result. Others always throw a
 * RuntimeException wrapping a checked Exception, loop ten times with no body, or print Hello from
 * a static method.
 */
package com.dordarex.connect.timing;

import java.util.Date;

public class MixedProbe {

    /**
     * A new Date for the current instant on each call; createDateValue and dateNowValue work the
     * same way.
     */
    Date currentDateStamp() {
        Date date=new Date();
        return date;
    }
    /**
     * Never completes normally. The checked "Failed" Exception is wrapped so it can leave a method
     * with no throws clause.
     */
    void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores args and prints Hello, so passing null changes nothing.
     */
    public static void displayWelcome(String args[]) {
        System.out.println("Hello");
    }

    Date createDateValue() {
        Date date=new Date();
        return date;
    }
    public static void announceHelloAgain(String args[]) {
        System.out.println("Hello");
    }

    void compareClockValues() {
        // Only the first reading is saved; the two conditions each read the clock again.
        long timeStart = System.currentTimeMillis();
        // Possible only if the system time is set back between the reads.
        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timeStart){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void iterateTenLoop() {
        // Ten iterations with an empty body and no result.
        for (int i = 0; i < 10; i++) {
        }
    }

    void runTenLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinTenLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Throws RuntimeException with the Exception as its cause, like failWithError.
     */
    void throwErrorThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void showHelloMessage(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloOnce(String args[]) {
        System.out.println("Hello");
    }

    void rethrowErrorTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapErrorFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHelloTwice(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Same clock logic as compareClockValues.
     */
    void verifyTimeStep() {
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

    public static void writeGreeting(String args[]) {
        System.out.println("Hello");
    }

    Date dateNowValue() {
        Date date=new Date();
        return date;
    }
    void wrapErrorOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Also repeats the clock check; the message depends on the exact timing of the three reads.
     */
    void checkClockTrend() {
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

    public static void announceHello(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Runs i from 0 to 9 and does nothing else.
     */
    void tickCounter() {
        for (int i = 0; i < 10; i++) {
        }
    }



}
