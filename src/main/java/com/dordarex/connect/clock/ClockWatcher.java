/*
 * Every class in this clock package is a bag of unrelated helpers with no fields, so nothing is
 * shared and no call order is required. The clock checks take a first reading of
 * System.currentTimeMillis and print one of three messages, depending on how later readings
 * compare with it. The remaining members do one of four things: print a fixed greeting, return a
 * Date for the current instant, throw an unchecked wrapper around a checked exception, or spin
 * through an empty ten-step loop.
 */
package com.dordarex.connect.clock;

import java.util.Date;

/** Clock change detectors. */
public class ClockWatcher {
	/**
	 * Never returns normally. The checked Exception is caught at once and rethrown as the cause of
	 * a RuntimeException, so no throws clause is needed. The outer message comes from the cause's
	 * toString.
	 */
	void throwTrapped() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}

	void checkClockDirection() {
		// Each comparison below takes its own fresh reading, so the equality test uses a third
		// reading, not the one compared with start. For example, start 1000, second reading 1000
		// and third reading 1001 skip both tests and print the forward message.
		long start = System.currentTimeMillis();
		// currentTimeMillis follows the wall clock, so this branch runs only if the system time is
		// set back between the two readings.
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * The args parameter is never read, so a null or empty array makes no difference.
	 */
	public static void printBeacon(String[] args) {System.out.println("Hello");}
	/**
	 * Builds a new Date at millisecond precision; each call returns a distinct mutable object.
	 */
	Date buildDate() {return new Date();}
	void checkClockFlow() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	Date captureDate() {return new Date();}
	public static void printNote(String[] args) {System.out.println("Hello");}
	Date generateDate() {return new Date();}
	public static void printRecord(String[] args) {System.out.println("Hello");}
	void checkClockTicking() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public static void printReport(String[] args) {System.out.println("Hello");}
	void throwTangled() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	public static void printSummary(String[] args) {System.out.println("Hello");}
	void compareClockSpeed() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public static void printStatus(String[] args) {System.out.println("Hello");}
	void throwStacked() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	void throwBundled() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	void checkClockRelative() {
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
	 * Counts i from 0 to 9 with an empty body, so its only effect is the time spent.
	 */
	void spinEmpty() {for (int i = 0; i < 10; i++) {}}
	void waitBlank() {for (int i = 0; i < 10; i++) { }}
	void spinIdle() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	}
	void spinBlank() {for (int i = 0; i < 10; i++) {}}
}
