package com.dordarex.connect.clock;

import java.util.Date;

// Class: TimeDiagnostics — Time and clock diagnostic utilities
// Category:
//  - Time source: System.currentTimeMillis method
//  - Sink type: Debug method
public class TimeDiagnostics {
	/**
	 * The args array is never read, so any value, null included, prints the same single line.
	 */
	public static void printHello(String[] args) {System.out.println("Hello");} // Format: System.out.println
	/**
	 * This always throws. The checked Exception is wrapped so the method needs no throws clause,
	 * and getCause() on the result returns the original "Failed" exception.
	 */
	void throwWrapped() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception

	public static void printGreeting(String[] args) {System.out.println("Hello");} // Format: System.out.println
	public static void printMessage(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void failWithRuntime() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	public static void printSalute(String[] args) {System.out.println("Hello");} // Format: System.out.println
	/**
	 * The clock is read three times: once into start and once in each condition. The two branches
	 * therefore test different readings, not one shared value.
	 */
	void checkClockProgress() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		// The wall clock can be set back while this runs, and that is the only way this branch is
		// taken.
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			// Reached only when the third reading still equals start. At millisecond resolution
			// this is the usual outcome of a quick run.
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			// Also reached when the second reading matched start but the third had ticked, e.g.
			// start 1000, second read 1000, third read 1001.
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	/**
	 * Each call returns a new, mutable Date holding the current time to the millisecond, so
	 * changing one result leaves the others alone.
	 */
	Date currentDate() {return new Date();} // Time source: Date constructor
	public static void printWelcome(String[] args) {System.out.println("Hello");} // Format: System.out.println
	Date currentTimestamp() {return new Date();} // Time source: Date constructor
	public static void printHi(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void rethrowAsRuntime() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	Date newDate() {return new Date();} // Time source: Date constructor
	public static void printBanner(String[] args) {System.out.println("Hello");} // Format: System.out.println
	Date createDate() {return new Date();} // Time source: Date constructor

	Date pastDate() {return new Date();} // Time source: Date constructor
	void checkClockOrder() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	void checkClockStill() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}

	Date sampleDate() {return new Date();} // Time source: Date constructor
	/**
	 * Ten passes with no effect. i exists only inside the loop, and nothing is returned.
	 */
	void runEmptyLoop() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
	void runIdleLoop() {for (int i = 0; i < 10; i++) { }} // Format: Idle loop body
	void runSilentLoop() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	} // Format: Comment-only loop body
}
