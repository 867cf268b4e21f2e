/*
 * The class gathers standalone members with no fields, so any of them may be called alone and in
 * any order. The clock checks compare later readings of System.currentTimeMillis against a first
 * one and report the outcome on standard output. The Date methods capture the instant of the call,
 * and the throw methods always end in a RuntimeException. The print methods emit one fixed line,
 * and the loops run ten empty passes.
 */
package com.dordarex.connect.clock;

import java.util.Date;

/** Current date helpers. */
public class DateProvider {
	/**
	 * The catch turns the checked Exception into an unchecked one whose cause is the original. The
	 * caller therefore always gets a RuntimeException, and no throws declaration is needed.
	 */
	void throwEarly() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	void checkClockAdvance() {
		// Up to three separate readings are taken. The first is start, the second is tested for
		// being earlier, and a third is tested for equality. Example: readings 500, 501, 501 print
		// the forward message.
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			// Reached only when the wall clock is moved backwards between the first two readings.
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			// Printed only if the third reading equals start, which happens when all readings fall
			// within the same millisecond.
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	void throwLater() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	void throwAgain() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	void checkClockHeld() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	void throwOnce() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	/**
	 * Static and independent of any instance; it prints the same line whatever args holds.
	 */
	public static void printAlert(String[] args) {System.out.println("Hello");}
	/**
	 * Each call allocates a fresh Date for the current moment, so callers may modify their copy
	 * without affecting others.
	 */
	Date recentStamp() {return new Date();}
	void throwLayered() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	Date recentDate() {return new Date();}
	void checkClockMotion() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public static void printNotification(String[] args) {System.out.println("Hello");}
	void checkClockStatus() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public static void printWarning(String[] args) {System.out.println("Hello");}
	void checkClockElapsed() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public static void printInfo(String[] args) {System.out.println("Hello");}
	/**
	 * Ten passes with nothing inside; nothing is read or written.
	 */
	void loopSpin() {for (int i = 0; i < 10; i++) {}}
	void repeatIdle() {for (int i = 0; i < 10; i++) { }}
	void idleEmpty() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	}
	void repeatQuiet() {for (int i = 0; i < 10; i++) {}}
	void repeatPassive() {for (int i = 0; i < 10; i++) { }}
	void repeatEmpty() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	}
}
