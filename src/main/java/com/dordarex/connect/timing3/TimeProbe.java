/*
 * Methods that print a greeting, return new Dates, compare clock readings, throw a wrapped
 * exception or run empty loops. There are no fields, so the methods share no state and have no
 * required call order. Only the static print methods are public, and the rest need an instance
 * from this package.
 */
package com.dordarex.connect.timing3;

import java.util.Date;

public class TimeProbe {
    /**
     * Prints Hello with a newline and ignores args entirely.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * start holds the first reading, and each later comparison makes its own read, so the three
     * branches test different clock values.
     */
    void compareClockOne() {
        long start = System.currentTimeMillis();
        // The wall clock can move backwards when system time is adjusted, and that is the only way
        // into this branch.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateOne() {
        return new Date();
    }

    /**
     * Turns the checked Exception into an unchecked one so the method can throw it without
     * declaring it. Every call ends this way.
     */
    void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public static void printHelloTwo(String[] args) {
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

    Date createDateTwo() {
        return new Date();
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

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    void throwWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    Date createDateThree() {
        return new Date();
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * With i starting at 0 and stopping before 10, the empty body runs ten times and produces no
     * result.
     */
    void countToTenOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void countToTenTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void countToTenThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Allocates a new Date holding the time of the call.
     */
    Date createDateFour() {
        return new Date();
    }

    Date createDateFive() {
        return new Date();
    }

    Date createDateSix() {
        return new Date();
    }

    void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    /**
     * Callers must expect a RuntimeException whose cause has the message "Failed", because there
     * is no normal return.
     */
    void throwWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }
}
