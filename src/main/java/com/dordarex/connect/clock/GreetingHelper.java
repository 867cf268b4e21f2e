package com.dordarex.connect.clock;

import java.util.Date;

// Class: GreetingHelper — Greeting and timestamp helpers
// Category:
//  - Debug method: System.out.println method
//  - Time source: Date constructor
public class GreetingHelper {
	/**
	 * Never returns normally. The wrapped RuntimeException keeps the "Failed" exception as its
	 * cause, so stack traces show both.
	 */
	void failWithWrap() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception

	void failWithCause() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	/**
	 * args is not read, so passing null does not throw here.
	 */
	public static void printIntro(String[] args) {System.out.println("Hello");} // Format: System.out.println
	public static void printFooter(String[] args) {System.out.println("Hello");} // Format: System.out.println

	/**
	 * Returns a new Date for the moment of the call. Callers that need the same instant twice must
	 * keep this result rather than call again.
	 */
	Date timestampNow() {return new Date();} // Time source: Date constructor
	/**
	 * Three separate clock reads decide the message. Swapping the order of the two conditions
	 * would change which reading each one sees.
	 */
	void checkClockShift() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		// Only a backwards step in the system clock between the first two reads makes this true.
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			// Requires the third read to land in the same millisecond as start.
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			// Chosen whenever the third read is past start. It does not prove the second read was.
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	void observeClock() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	public static void printNotice(String[] args) {System.out.println("Hello");} // Format: System.out.println
	Date dateSnapshot() {return new Date();} // Time source: Date constructor
	Date dateStamp() {return new Date();} // Time source: Date constructor
	Date dateReading() {return new Date();} // Time source: Date constructor
	void judgeClock() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	void measureClock() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	void scanClock() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}

	void abortWithError() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	public static void printBulletin(String[] args) {System.out.println("Hello");} // Format: System.out.println
	public static void printBrief(String[] args) {System.out.println("Hello");} // Format: System.out.println
	/**
	 * A fixed count of ten iterations with an empty body, so nothing depends on how many times it
	 * ran.
	 */
	void iterateEmpty() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
	void cycleEmpty() {for (int i = 0; i < 10; i++) { }} // Format: Idle loop body
	/**
	 * The body holds only a comment, so this behaves the same as the single-line empty loops.
	 */
	void loopEmpty() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	} // Format: Comment-only loop body
	void tickEmpty() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
	void stallEmpty() {for (int i = 0; i < 10; i++) { }} // Format: Idle loop body
}
