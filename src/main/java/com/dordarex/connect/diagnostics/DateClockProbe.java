/*
 * Collects independent diagnostic methods with no fields. Clock checks compare a single baseline
 * from System.currentTimeMillis against later readings and print one of three messages, failure
 * helpers convert a checked Exception into an unchecked one, Date helpers return the current
 * instant, and a static method prints a greeting. Nothing is shared between methods, so calling
 * one never changes what another does.
 */
package com.dordarex.connect.diagnostics;

import java.util.Date;

public class DateClockProbe {
  /**
   * Static, so it runs without an instance and prints "Hello" followed by a line separator.
   */
  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  void checkClockMonotonic() {
    // System.currentTimeMillis follows the wall clock, which the system may set backward, so the
    // first branch can be taken when the time is adjusted between reads.
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClockStill() {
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
   * Returns a fresh Date for the moment of the call; callers get a separate mutable instance each
   * time.
   */
  Date newDate() {
    return new Date();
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
   * The catch block receives the Exception thrown just above and wraps it, so this method always
   * ends by throwing a RuntimeException whose getCause() is that Exception with message "Failed".
   */
  void rethrowFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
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

  void logClockDirection() {
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void wrapFailureInRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void testClockProgress() {
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void raiseWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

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

  void spinTenTimes() {
    // i runs from 0 through 9 with an empty body, so the method returns after ten passes without
    // side effects.
    for (int i = 0; i < 10; i++) {
      // Spin ten ticks
    }
  }

  Date currentDate() {
    return new Date();
  }

  void inspectClockSkew() {
    // The forward message prints whenever the first re-read is not earlier than this baseline and
    // the second re-read differs from it, so a clock step back between the two re-reads also lands
    // there.
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date sampleDate() {
    return new Date();
  }

  Date nowDate() {
    return new Date();
  }

  Date freshDate() {
    return new Date();
  }
}
