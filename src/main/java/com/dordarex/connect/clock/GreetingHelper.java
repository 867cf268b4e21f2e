/*
 * The class bundles field-free helpers, and each works alone, so none depends on another or on
 * call order. Six clock checks take a first reading of System.currentTimeMillis, compare later
 * readings with it, and print one verdict line. Several Date methods return the current instant,
 * and the failure methods always throw a RuntimeException around a checked Exception. The static
 * printers output one line, and the loops do ten empty passes.
 */
package com.dordarex.connect.clock;

import java.util.Date;

/** Greeting and timestamp helpers. */
public class GreetingHelper {
	/**
	 * Wraps the thrown Exception as the cause of a RuntimeException. The method cannot complete
	 * normally, and callers need not declare a checked exception.
	 */
	void failWithWrap() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}

	void failWithCause() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	public static void printIntro(String[] args) {System.out.println("Hello");}
	public static void printFooter(String[] args) {System.out.println("Hello");}

	/**
	 * Returns a newly allocated Date set to the current millisecond.
	 */
	Date timestampNow() {return new Date();}
	void checkClockShift() {
		// The earlier-than test and the equality test each read the clock again. Example: readings
		// 700, 700, 700 print the standing-still message, while 700, 700, 702 print the forward
		// one.
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			// Runs only if the system clock has been set back between the first two readings.
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	void observeClock() {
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
	 * The args parameter is never read, so callers may pass null.
	 */
	public static void printNotice(String[] args) {System.out.println("Hello");}
	Date dateSnapshot() {return new Date();}
	Date dateStamp() {return new Date();}
	Date dateReading() {return new Date();}
	void judgeClock() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	void measureClock() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	void scanClock() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void abortWithError() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	public static void printBulletin(String[] args) {System.out.println("Hello");}
	public static void printBrief(String[] args) {System.out.println("Hello");}
	/**
	 * Ten iterations of an empty body, i from 0 to 9; nothing else happens.
	 */
	void iterateEmpty() {for (int i = 0; i < 10; i++) {}}
	void cycleEmpty() {for (int i = 0; i < 10; i++) { }}
	void loopEmpty() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	}
	void tickEmpty() {for (int i = 0; i < 10; i++) {}}
	void stallEmpty() {for (int i = 0; i < 10; i++) { }}
}
