/*
 * The class collects standalone helpers with no fields, so they share no state and can run in any
 * order. The static printers output one fixed line, and the Date methods return the moment of the
 * call. The throw methods convert a checked Exception into a RuntimeException. The clock checks
 * compare later System.currentTimeMillis readings against a first one, and three empty loops do
 * ten passes each.
 */
package com.dordarex.connect.clock;

import java.util.Date;

/** Time and clock diagnostic utilities. */
public class TimeDiagnostics {
	/**
	 * Prints one line and ignores args entirely, so a null array is accepted.
	 */
	public static void printHello(String[] args) {System.out.println("Hello");}
	/**
	 * Never returns; the caught Exception becomes the cause of the thrown RuntimeException, so no
	 * throws clause is needed.
	 */
	void throwWrapped() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}

	public static void printGreeting(String[] args) {System.out.println("Hello");}
	public static void printMessage(String[] args) {System.out.println("Hello");}
	void failWithRuntime() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	public static void printSalute(String[] args) {System.out.println("Hello");}
	void checkClockProgress() {
		// Separate readings feed each test. With start 300, second 299 prints the travelling
		// message; with 300, 300, 300 it prints the standing-still message.
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	Date currentDate() {return new Date();}
	public static void printWelcome(String[] args) {System.out.println("Hello");}
	Date currentTimestamp() {return new Date();}
	public static void printHi(String[] args) {System.out.println("Hello");}
	void rethrowAsRuntime() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	Date newDate() {return new Date();}
	public static void printBanner(String[] args) {System.out.println("Hello");}
	Date createDate() {return new Date();}

	/**
	 * Returns a Date for the current instant, not an earlier one, exactly as the other Date
	 * methods here do.
	 */
	Date pastDate() {return new Date();}
	void checkClockOrder() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	void checkClockStill() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date sampleDate() {return new Date();}
	/**
	 * Performs ten empty passes, i from 0 to 9, with no observable effect.
	 */
	void runEmptyLoop() {for (int i = 0; i < 10; i++) {}}
	void runIdleLoop() {for (int i = 0; i < 10; i++) { }}
	void runSilentLoop() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	}
}
