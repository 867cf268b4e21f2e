/*
 * Groups standalone helpers: Date snapshots, methods that always throw a RuntimeException wrapping
 * a checked Exception, wall-clock checks that each print one verdict, static greeters, and empty
 * ten-iteration loops. No method reads or writes shared state or calls another, so they can run in
 * any order and from any instance.
 */
package com.dordarex.connect.diagnostics3;

import java.util.Date;

public class StubHelper {
    /**
     * Has no normal return path: the checked Exception is wrapped as the cause of an unchecked
     * RuntimeException, so callers need no throws clause.
     */
    void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Each call returns a separate new Date for the current wall-clock time.
     */
    Date currentDate() {
        Date now = new Date();

        return now;
    }

    public static void sayHello(String[] args) { System.out.println("Hello"); }

    Date timestampNow() {
        Date now = new Date();

        return now;
    }

    void failAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares a baseline from currentTimeMillis with two later reads. Because wall time can be
     * changed, the backward message is possible, and the equality test sees a different read than
     * the backward test.
     */
    void checkClockMonotonic() {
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

    Date nowDate() {
        Date now = new Date();

        return now;
    }

    void spinEmptyLoop() {
        for(int i =0; i <10; i++) {
        };
    }

    Date currentTimestamp() {
        Date now = new Date();

        return now;
    }

    /**
     * Like the other throwing helpers here, it cannot return; the caught exception is never
     * swallowed.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateSnapshot() {
        Date now = new Date();

        return now;
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop() {
        for(int i =0; i <10; i++) {
        };
    }

    public static void greet(String[] args) { System.out.println("Hello"); }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void busyWait() {
        for(int i =0; i <10; i++) {
        };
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

    void pauseTenTimes() {
        for(int i =0; i <10; i++) {
        };
    }

    void waitCycle() {
        for(int i =0; i <10; i++) {
        };
    }

    void spinCycle() {
        for(int i =0; i <10; i++) {
        };
    }

    public static void salute(String[] args) { System.out.println("Hello"); }

    /**
     * Iterates ten times doing nothing, with no output and no state change.
     */
    void tickLoop() {
        for(int i =0; i <10; i++) {
        };
    }

}
