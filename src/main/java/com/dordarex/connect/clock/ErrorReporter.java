/*
 * Like the other clock classes, this one holds self-contained members and no fields, so nothing is
 * shared and call order does not matter. The clock checks read System.currentTimeMillis, then test
 * later readings for being earlier than or equal to the first, and print one message. The Date
 * methods snapshot the current time. Every throw method raises a RuntimeException that wraps a
 * checked Exception, and the static printers and empty loops have no inputs or results.
 */
package com.dordarex.connect.clock;

import java.util.Date;

public class ErrorReporter {
	/**
	 * Returns a new Date for the instant of the call; two quick calls may hold the same
	 * millisecond value.
	 */
	Date fetchDate() {return new Date();}
	Date nowDate() {return new Date();}
	void checkClockChanges() {
		// Later readings are taken separately for each test, so the else branch is reached
		// whenever the third reading differs from start. Example: start 2000, second 2000, third
		// 2001 prints the forward message.
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			// currentTimeMillis tracks the adjustable system clock, so this line runs only after a
			// backwards clock change.
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	/**
	 * The Exception is thrown and caught in the same block, so this always ends in a
	 * RuntimeException carrying it as cause.
	 */
	void rethrowFailure() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}

	void checkClockMoving() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * The args parameter is unused; the method prints the same single line for any input, null
	 * included.
	 */
	public static void printWave(String[] args) {System.out.println("Hello");}
	void wrapFailure() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	public static void printSalutation(String[] args) {System.out.println("Hello");}
	void verifyClockTicks() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public static void printLine(String[] args) {System.out.println("Hello");}
	void compareClockTimes() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	void raiseWrappedError() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	void throwWrappedFailure() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	Date makeDate() {return new Date();}
	void propagateFailure() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	void signalFailure() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	void checkClockSame() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	/**
	 * Runs i from 0 to 9 with an empty body and leaves no state behind.
	 */
	void spinLoop() {for (int i = 0; i < 10; i++) {}}
	void busyLoop() {for (int i = 0; i < 10; i++) { }}
	void idleLoop() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	}
	void waitLoop() {for (int i = 0; i < 10; i++) {}}
	void spinWait() {for (int i = 0; i < 10; i++) { }}
}
