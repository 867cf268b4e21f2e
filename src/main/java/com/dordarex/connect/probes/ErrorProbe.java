/*
 * Collects self-contained methods that turn a checked exception into an unchecked one, alongside
 * methods that print fixed lines, compare clock readings, return new Date objects or loop with an
 * empty body. There are no fields, so the methods share no state and may be called in any order.
 */
package com.dordarex.connect.probes;

import java.util.Date;

/**
 * Probe methods that throw wrapped failures, alongside dates, greetings,
 * clock comparisons and empty loops.
 */
public class ErrorProbe {
	Date currentDate(){
		return new Date();
	}
	/**
	 * The throw and catch happen in the same method, so the try block only turns the checked
	 * Exception into a RuntimeException. Its getCause() returns the original exception with
	 * message "Failed", and the caller receives the unchecked exception every time.
	 */
	void throwFailure() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Prints "Hello" on its own line; args is never read.
	 */
	public static void sayHello(String[] args) {
	    System.out.println("Hello");
	}
	void throwFailure2() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void sayHello2(String[] args) {
	    System.out.println("Hello");
	}
	void throwFailure3() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void sayHello3(String[] args) {
	    System.out.println("Hello");
	}
	// Reports whether a second clock reading went back, stood still or moved on.
	void checkTimeFlow() {
		// startedAt is the baseline for both comparisons below, but each comparison makes its own
		// clock call, so the two tests look at different readings.
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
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
	public static void sayHello4(String[] args) {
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
	Date currentDate2(){
		return new Date();
	}
	public static void sayHello5(String[] args) {
	    System.out.println("Hello");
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
	void throwFailure4() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	Date currentDate3(){
		return new Date();
	}
	/**
	 * The loop variable i runs from 0 to 9 inside the loop header only, and the body is empty. The
	 * method ends with no result and no state changed.
	 */
	void spinLoop() {
		for(int i=0; i<10; i++) {}
	}
	void spinLoop2() {
		for(int i=0; i<10; i++) {}
	}
	void spinLoop3() {
		for(int i=0; i<10; i++) {}
	}
	void spinLoop4() {
		for(int i=0; i<10; i++) {}
	}
	void spinLoop5() {
		for(int i=0; i<10; i++) {}
	}
}
