/*
 * Supplies methods that each stand alone. Several return a fresh Date for the current moment,
 * others print a greeting or a clock comparison to standard output, and others throw an unchecked
 * exception. There are no fields, so nothing is shared between calls and no call order matters.
 */
package com.dordarex.connect.probes;

import java.util.Date;

/**
 * Probe methods that mostly create dates, alongside clock comparisons,
 * thrown failures and greetings.
 */
public class DateProbe {
	/**
	 * Each call builds a new Date from the current system time in milliseconds. Two results are
	 * separate objects, so changing one through its setters leaves the other unchanged.
	 */
	Date currentDate(){
		return new Date();
	}
	Date currentDate2(){
		return new Date();
	}
	Date currentDate3(){
		return new Date();
	}
	// Reports whether a second clock reading went back, stood still or moved on.
	void checkTimeFlow() {
		long startedAt = System.currentTimeMillis();
		// This test reads the clock a second time. When that reading is not behind startedAt, the
		// else-if test reads it a third time, so a reading of 1000 here and 1001 there lands in
		// the else branch even though this one matched startedAt.
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	/**
	 * Never returns normally: the checked Exception thrown inside the try is caught immediately
	 * and rethrown wrapped as the cause of a RuntimeException.
	 */
	void throwFailure() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void sayHello(String[] args) {
	    System.out.println("Hello");
	}
	public static void sayHello2(String[] args) {
	    System.out.println("Hello");
	}
	Date currentDate4(){
		return new Date();
	}
	public static void sayHello3(String[] args) {
	    System.out.println("Hello");
	}
	public static void sayHello4(String[] args) {
	    System.out.println("Hello");
	}
	Date currentDate5(){
		return new Date();
	}
	Date currentDate6(){
		return new Date();
	}
	void throwFailure2() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	Date currentDate7(){
		return new Date();
	}
	void checkTimeFlow2() {
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	public static void sayHello5(String[] args) {
	    System.out.println("Hello");
	}
	public static void sayHello6(String[] args) {
	    System.out.println("Hello");
	}
	void checkTimeFlow3() {
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	Date currentDate8(){
		return new Date();
	}
	void checkTimeFlow4() {
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	void checkTimeFlow5() {
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	/**
	 * Static and independent of args, which may be null or empty without changing the single
	 * "Hello" line printed.
	 */
	public static void sayHello7(String[] args) {
	    System.out.println("Hello");
	}

}
