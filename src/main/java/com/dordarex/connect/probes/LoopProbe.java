/*
 * Gathers independent methods: several run a ten-step for loop with an empty body, and the rest
 * print fixed lines, compare clock readings, return a new Date or throw an unchecked exception. No
 * fields are declared, so no method depends on another having run first and none leaves state
 * behind.
 */
package com.dordarex.connect.probes;

import java.util.Date;

/**
 * Probe methods that mostly run empty loops, alongside clock comparisons,
 * dates, greetings and a thrown failure.
 */
public class LoopProbe {
	// Reports whether a second clock reading went back, stood still or moved on.
	void checkTimeFlow() {
		// Up to three separate clock readings can be taken: this one, one in the if test and, when
		// that test fails, one in the else-if test.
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
	 * Returns a freshly constructed Date for the current millisecond; callers own the instance and
	 * may modify it freely.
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
	Date currentDate4(){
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
	public static void sayHello(String[] args) {
	    System.out.println("Hello");
	}
	public static void sayHello2(String[] args) {
	    System.out.println("Hello");
	}
	Date currentDate5(){
		return new Date();
	}
	public static void sayHello3(String[] args) {
	    System.out.println("Hello");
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
	public static void sayHello4(String[] args) {
	    System.out.println("Hello");
	}
	public static void sayHello5(String[] args) {
	    System.out.println("Hello");
	}
	Date currentDate6(){
		return new Date();
	}
	/**
	 * Always throws a RuntimeException whose cause is a checked Exception with message "Failed".
	 * Code after a call to it is reached only through a catch.
	 */
	void throwFailure() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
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
	/**
	 * Runs ten iterations with i from 0 to 9 and an empty body, and returns no value.
	 */
	void spinLoop6() {
		for(int i=0; i<10; i++) {}
	}

}
