package com.dordarex.connect.clock;

import java.util.Date;

// Class: DateProvider — Current date helpers
// Category:
//  - Time source: Date constructor
//  - Sink type: Debug method
public class DateProvider {
	/**
	 * Never returns. The checked Exception is rethrown unchecked so callers need not declare or
	 * catch it.
	 */
	void throwEarly() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	/**
	 * Three independent clock reads are taken, and the two comparisons never share a value.
	 */
	void checkClockAdvance() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		// True only after a backwards change to the system time between the first two reads.
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			// Printed when the third read is still in start's millisecond.
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			// Covers a third reading after start, e.g. start 5000 and third read 5002, whatever
			// the second read was.
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	void throwLater() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	void throwAgain() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	void checkClockHeld() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	void throwOnce() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	/**
	 * Always prints "Hello", and a null or empty args changes nothing.
	 */
	public static void printAlert(String[] args) {System.out.println("Hello");} // Format: System.out.println
	/**
	 * A new Date at the current millisecond, so repeated calls may return equal values as distinct
	 * objects.
	 */
	Date recentStamp() {return new Date();} // Time source: Date constructor
	void throwLayered() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	Date recentDate() {return new Date();} // Time source: Date constructor
	void checkClockMotion() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	public static void printNotification(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void checkClockStatus() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	public static void printWarning(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void checkClockElapsed() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	public static void printInfo(String[] args) {System.out.println("Hello");} // Format: System.out.println
	/**
	 * Ten iterations with an empty body and no result.
	 */
	void loopSpin() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
	void repeatIdle() {for (int i = 0; i < 10; i++) { }} // Format: Idle loop body
	void idleEmpty() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	} // Format: Comment-only loop body
	void repeatQuiet() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
	void repeatPassive() {for (int i = 0; i < 10; i++) { }} // Format: Idle loop body
	/**
	 * The body is only a comment, so it has no effect across its ten passes.
	 */
	void repeatEmpty() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	} // Format: Comment-only loop body
}
