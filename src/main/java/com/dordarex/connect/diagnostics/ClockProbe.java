/*
 * Holds standalone diagnostic routines that have no fields and never call one another. Static
 * methods print a fixed greeting. Clock methods read System.currentTimeMillis several times and
 * print whether time went back, held still or moved on. Failure methods throw a checked Exception
 * and rethrow it wrapped as a RuntimeException, Date methods hand back the current instant, and
 * the counting methods run an empty ten-pass loop. No state is kept between calls, so the methods
 * can be invoked in any order.
 */
package com.dordarex.connect.diagnostics;

import java.util.Date;

public class ClockProbe {
  /**
   * Writes "Hello" and a line separator to standard output; nothing else happens.
   */
  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Throws a checked Exception and catches it on the spot, then rethrows it inside a
   * RuntimeException, so the method needs no throws clause and callers receive the unchecked type
   * whose cause carries the message "Failed".
   */
  void wrapFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void rethrowAsRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public static void greetUser(String[] args) {
    System.out.println("Hello");
  }

  void escalateFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void compareClockReadings() {
    // The baseline is read once; each condition below takes a fresh reading, so the less-than test
    // and the equality test compare against two different later samples.
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void rethrowFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void countToTen() {
    for (int i = 0; i < 10; i++) {
      // Count from zero to nine
    }
  }

  void loopTenTimes() {
    for (int i = 0; i < 10; i++) {
      // Loop for 10 iterations
    }
  }

  void wrapFailureInRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void checkClockOrder() {
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void verifyClockForward() {
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Each call returns a new Date holding the current wall-clock time to the millisecond.
   */
  Date sampleDate() {
    return new Date();
  }

  void checkClockMonotonic() {
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void showGreeting(String[] args) {
    System.out.println("Hello");
  }

  public static void announceHello(String[] args) {
    System.out.println("Hello");
  }

  void spinTenTimes() {
    for (int i = 0; i < 10; i++) {
      // Spin ten times
    }
  }

  Date currentDate() {
    return new Date();
  }

  void pauseTenSteps() {
    for (int i = 0; i < 10; i++) {
      // Hold position for ten ticks
    }
  }

  void cycleTenTimes() {
    for (int i = 0; i < 10; i++) {
      // Cycle ten times
    }
  }

  void idleTenTimes() {
    for (int i = 0; i < 10; i++) {
      // Wait for ten iterations
    }
  }
}
