package com.dordarex.connect.clock;

import java.util.Date;

/**
 * Holds no state. Every method reads the clock, prints a fixed line, runs an empty loop, or
 * throws.
 */
public class ErrorReporter {
	/**
	 * A new Date per call, so two calls in the same millisecond give equal but distinct objects.
	 */
	Date fetchDate() {return new Date();} // Time source: Date constructor
	Date nowDate() {return new Date();} // Time source: Date constructor
	/**
	 * The start value is compared against fresh reads rather than kept readings, so the printed
	 * line depends on when each read happens.
	 */
	void checkClockChanges() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		// True only if the system time moved backwards between the first and second reads, such as
		// after a manual or network clock change.
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			// A fresh read is taken here. If the millisecond rolled over since the check above,
			// control falls through to the forward message instead.
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			// Covers every case where the third reading is greater than start, including a clock
			// that went back and then forward again.
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	/**
	 * Always ends in RuntimeException. The catch exists only to convert the checked exception, so
	 * the try never completes normally.
	 */
	void rethrowFailure() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception

	void checkClockMoving() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}

	/**
	 * Prints "Hello" whatever args holds, because the parameter is ignored.
	 */
	public static void printWave(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void wrapFailure() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	public static void printSalutation(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void verifyClockTicks() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	public static void printLine(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void compareClockTimes() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	void raiseWrappedError() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	void throwWrappedFailure() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	Date makeDate() {return new Date();} // Time source: Date constructor
	void propagateFailure() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	void signalFailure() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	void checkClockSame() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	/**
	 * Ten iterations with no observable effect, so the method returns nothing and changes no
	 * state.
	 */
	void spinLoop() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
	void busyLoop() {for (int i = 0; i < 10; i++) { }} // Format: Idle loop body
	void idleLoop() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	} // Format: Comment-only loop body
	void waitLoop() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
	void spinWait() {for (int i = 0; i < 10; i++) { }} // Format: Idle loop body
}
