package com.dordarex.connect.clock;

import java.util.Date;

// Class: ClockWatcher — Clock change detectors
// Category:
//  - Sink type: Debug method
public class ClockWatcher {
	/**
	 * Always throws RuntimeException, with the original "Failed" exception available through
	 * getCause().
	 */
	void throwTrapped() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception

	/**
	 * Each condition takes its own clock reading, so three reads feed two comparisons.
	 */
	void checkClockDirection() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		// The wall clock is not monotonic. A backwards adjustment between reads is the only route
		// into this branch.
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			// Needs the third read to match start exactly, which happens when all three reads fall
			// in one millisecond.
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			// Also taken when the second read equalled start but the third read had moved on by
			// one or more milliseconds.
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}

	/**
	 * The parameter is never read, so the output is always one "Hello" line.
	 */
	public static void printBeacon(String[] args) {System.out.println("Hello");} // Format: System.out.println
	/**
	 * Returns a new mutable Date each time, so changes made by one caller do not reach another.
	 */
	Date buildDate() {return new Date();} // Time source: Date constructor
	void checkClockFlow() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	Date captureDate() {return new Date();} // Time source: Date constructor
	public static void printNote(String[] args) {System.out.println("Hello");} // Format: System.out.println
	Date generateDate() {return new Date();} // Time source: Date constructor
	public static void printRecord(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void checkClockTicking() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	public static void printReport(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void throwTangled() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	public static void printSummary(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void compareClockSpeed() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	public static void printStatus(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void throwStacked() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	void throwBundled() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	void checkClockRelative() { // Time source: System.currentTimeMillis method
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
	 * Runs ten times and does nothing. i is scoped to the loop.
	 */
	void spinEmpty() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
	void waitBlank() {for (int i = 0; i < 10; i++) { }} // Format: Idle loop body
	/**
	 * Same effect as the empty-brace loops; only the comment differs.
	 */
	void spinIdle() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	} // Format: Comment-only loop body
	void spinBlank() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
}
