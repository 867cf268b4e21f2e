/*
 * Groups helpers that keep no fields and call no other method here. Several always end by throwing
 * an unchecked exception, and several return a new Date. Static greeting methods each print Hello,
 * one method compares clock readings and prints a verdict, and one loops ten times with an empty
 * body.
 */
package com.dordarex.connect.fedeacb28;

import java.util.Date;

/*
 * ClockSampler provides a handful of helper methods that trigger failures, emit static greetings, snapshot the current date, check time direction, and run empty loops.
 */
public class ClockSampler
{

    /**
     * The catch clause wraps the freshly thrown Exception in a RuntimeException, so the original
     * becomes its cause. Callers must catch RuntimeException or let it end the current thread.
     */
    void raiseAlarm() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each call returns its own Date for the current millisecond rather than a shared instance.
     */
    Date currentMoment() {
        return new Date();
    }

    /**
     * The args array is never read; the method writes Hello followed by a line separator.
     */
    public static void sayHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    void abortCycle() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void haltExecution() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    void bailOut() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date fetchDate() {
        return new Date();
    }

    void stopProcessing() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void unwindStack() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * If the first recheck finds the clock below the baseline, the time-travel line prints.
     * Otherwise a further read decides between equal and moved forward; a baseline of 10 followed
     * by reads of 10 and 11 prints the forward line.
     */
    void inspectClockOrder() {
        long endDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < endDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == endDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void terminateRun() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date stampNow() {
        return new Date();
    }

    public static void displayGreeting(String[] args) {
        System.out.println("Hello");
    }

    Date sampleDate() {
        return new Date();
    }

    public static void writeGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void emitGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingText(String[] args) {
        System.out.println("Hello");
    }

    Date captureDate() {
        return new Date();
    }

    Date captureTime() {
        return new Date();
    }

    /**
     * Completes ten empty passes and returns without output.
     */
    void loopQuietly() {
        for (int i = 0; i < 10; i++) {
            //Empty for loop
        }
    }
}
