/*
 * Provides independent diagnostic helpers without fields. Several return the current time as a new
 * Date, while others print a greeting, compare clock readings, throw a wrapped failure, or loop
 * ten times with an empty body. No method depends on another having run first.
 */
package com.dordarex.connect.diagnostics;

import java.util.Date;

public class DateProbe {
  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  void loopTenTimes() {
    // The loop counts i from 0 to 9 and its body holds only a comment, so calling it has no
    // observable effect.
    for (int i = 0; i < 10; i++) {
      // Loop through ten iterations
    }
  }

  public static void greetUser(String[] args) {
    System.out.println("Hello");
  }

  /**
   * new Date() captures System.currentTimeMillis at construction, so two calls in the same
   * millisecond yield equal but distinct objects.
   */
  Date dateNow() {
    return new Date();
  }

  void pauseTenSteps() {
    for (int i = 0; i < 10; i++) {
      // Wait ten ticks
    }
  }

  /**
   * Wrapping turns the checked Exception into an unchecked RuntimeException; any caller gets that
   * exception, never a normal return.
   */
  void wrapFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }

  void checkClockOrder() {
    // A single baseline is kept, but each test below reads the clock again, so the branch chosen
    // depends on two separate later samples.
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      // Printed when the second re-read lands in the same millisecond as the baseline, for example
      // start 2000 and both re-reads 2000.
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDate() {
    return new Date();
  }

  void spinTenTimes() {
    for (int i = 0; i < 10; i++) {
      // Keep looping for ten cycles
    }
  }

  void propagateWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  Date previousDate() {
    return new Date();
  }

  void rethrowFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  Date newDate() {
    return new Date();
  }

  void wrapFailureInRuntime() {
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

  void failWithWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  void raiseFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  Date freshDate() {
    return new Date();
  }

  Date nowDate() {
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

  void rethrowWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
}
