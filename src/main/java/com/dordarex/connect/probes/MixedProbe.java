/*
 * Interleaves standalone methods that print a fixed greeting, throw an unchecked exception,
 * compare successive clock readings, return new Date objects or run an empty ten-step loop.
 * Nothing is stored in fields, so each call depends only on the system clock or on nothing at all.
 * Calls can be made in any order.
 */
package com.dordarex.connect.probes;

import java.util.Date;

/**
 * Probe methods that interleave greetings, thrown failures, clock
 * comparisons, dates and empty loops.
 */
public class MixedProbe {
	/**
	 * Static, so it can be called as MixedProbe.sayHello with any array, including null, since
	 * args is never touched.
	 */
	public static void sayHello(String[] args) {
	    System.out.println("Hello");
	}
	/**
	 * The RuntimeException constructor that takes a Throwable stores the caught exception as its
	 * cause and uses the cause's toString as its own message. The resulting message is the
	 * exception class name followed by "Failed".
	 */
	void throwFailure() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	// Reports whether a second clock reading went back, stood still or moved on.
	void checkTimeFlow() {
		// For example, with startedAt 5000, an if reading of 4999 prints the time-travelling line.
		// A reading of 5000 moves on to the else-if test, which calls the clock again.
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	void throwFailure2() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	void throwFailure3() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void sayHello2(String[] args) {
	    System.out.println("Hello");
	}
	public static void sayHello3(String[] args) {
	    System.out.println("Hello");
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
	Date currentDate(){
		return new Date();
	}
	void throwFailure4() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void sayHello5(String[] args) {
	    System.out.println("Hello");
	}
	void throwFailure5() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	void throwFailure6() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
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
	Date currentDate2(){
		return new Date();
	}
	Date currentDate3(){
		return new Date();
	}
	Date currentDate4(){
		return new Date();
	}
	void throwFailure7() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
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
	/**
	 * Counts i from 0 to 9 with nothing inside the loop, leaving no result or state.
	 */
	void spinLoop() {
		for(int i=0; i<10; i++) {}
	}
	void spinLoop2() {
		for(int i=0; i<10; i++) {}
	}
}
