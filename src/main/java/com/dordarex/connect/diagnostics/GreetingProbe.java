/*
 * Offers independent field-free helpers. Many static methods each print "Hello" on its own line to
 * standard output, while instance methods compare a clock baseline with later readings, wrap a
 * checked failure in an unchecked one, or loop ten times with an empty body. No Date or other
 * state is involved, and calls can come in any order.
 */
package com.dordarex.connect.diagnostics;

public class GreetingProbe {
  /**
   * Static, needing no instance; it writes "Hello" plus the platform line separator through
   * System.out.
   */
  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  void checkClockMonotonic() {
    // Wall-clock milliseconds; because they follow the system time, a backward adjustment can make
    // a later reading smaller.
    long startMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      // Reached when the first re-read is not earlier and the second equals the baseline, e.g.
      // start 3000 with re-reads 3000 and 3000.
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }

  /**
   * The Exception is thrown and caught in the same method only to be rethrown unchecked; callers
   * see a RuntimeException whose cause has message "Failed".
   */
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

  void propagateFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public static void greetAgain(String[] args) {
    System.out.println("Hello");
  }

  public static void greetUser(String[] args) {
    System.out.println("Hello");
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

  public static void displayHello(String[] args) {
    System.out.println("Hello");
  }

  void rethrowAsRuntime() {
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

  void raiseWrappedFailure() {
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

  void inspectClockSkew() {
    long startMillis = System.currentTimeMillis();
    // The forward message also appears if the second re-read is earlier than the baseline, since
    // only the first re-read is tested for going back.
    if (System.currentTimeMillis() < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void spinTenTimes() {
    // Ten iterations with i from 0 to 9 and no statements, so it leaves no trace.
    for (int i = 0; i < 10; i++) {
      // Spin ten ticks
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
   * Prints the same fixed text as the other static greeting methods here.
   */
  public static void announceHello(String[] args) {
    System.out.println("Hello");
  }

  void idleTenTimes() {
    for (int i = 0; i < 10; i++) {
      // Idle for ten cycles
    }
  }

  void pauseTenSteps() {
    for (int i = 0; i < 10; i++) {
      // Hold position for ten ticks
    }
  }

  public static void showGreeting(String[] args) {
    System.out.println("Hello");
  }
}
