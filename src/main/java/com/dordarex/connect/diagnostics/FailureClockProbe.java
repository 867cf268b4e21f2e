/*
 * Gathers field-free diagnostic methods that run independently. Several throw a checked Exception
 * and rethrow it inside a RuntimeException, while others compare successive clock readings, print
 * a greeting, return a new Date, or run an empty ten-step loop.
 */
package com.dordarex.connect.diagnostics;

import java.util.Date;

public class FailureClockProbe {
  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Catch-and-wrap keeps the checked Exception out of the signature; the thrown RuntimeException
   * has the original as its cause, so its stack trace shows both.
   */
  void wrapFailureInRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void checkClockMonotonic() {
    // Later reads happen inside each condition, so the else branch also covers a first re-read
    // equal to the baseline followed by a later one that differs.
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void raiseWrappedFailure() {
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

  void compareClockReadings() {
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Ends only by throwing: the try block always raises, and the catch converts it, so no path
   * returns normally.
   */
  void propagateFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void escalateFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void rethrowFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public static void greetUser(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Each call builds a new Date at the current millisecond; the result is not cached.
   */
  Date currentDate() {
    return new Date();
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

  public static void showGreeting(String[] args) {
    System.out.println("Hello");
  }

  public static void announceHello(String[] args) {
    System.out.println("Hello");
  }

  void countToTen() {
    for (int i = 0; i < 10; i++) {
      // Count from zero to nine
    }
  }

  Date nowDate() {
    return new Date();
  }

  void spinTenTimes() {
    // Runs i from 0 through 9; the body has only a comment, so it returns with no side effect.
    for (int i = 0; i < 10; i++) {
      // Run for ten cycles
    }
  }

  Date sampleDate() {
    return new Date();
  }

  void pauseTenSteps() {
    for (int i = 0; i < 10; i++) {
      // Hold position for ten ticks
    }
  }

  Date newDate() {
    return new Date();
  }

  public static void displayHello(String[] args) {
    System.out.println("Hello");
  }
}
