/*
 * Holds static greeting methods that print a fixed line, and instance methods that compare clock
 * readings, return new Date objects, throw an unchecked exception or count through an empty loop.
 * There are no fields, so instances carry no state and any method can be called on any instance in
 * any order. The static methods need no instance at all.
 */
package com.dordarex.connect.probes;

import java.util.Date;

/**
 * Probe methods that print greetings, compare clock readings, create dates,
 * throw wrapped failures and run empty loops.
 */
public class GreetingHelper {
	/**
	 * The String[] parameter has the shape of a main entry point but is not read. Null, an empty
	 * array or any contents all lead to the same single output line.
	 */
	public static void sayHello(String[] args) {
	    System.out.println("Hello");
	}
	// Reports whether a second clock reading went back, stood still or moved on.
	void checkTimeFlow() {
		long startedAt = System.currentTimeMillis();
		// A reading smaller than startedAt can occur only if the wall clock is set back between
		// the two calls, since currentTimeMillis follows the system clock rather than a monotonic
		// counter.
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			// Reached when the second reading was not earlier and a third reading equals
			// startedAt, which happens when all the readings fall within the same clock tick.
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	public static void sayHello2(String[] args) {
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
	/**
	 * Wraps the exception because the method declares no checked exceptions. The RuntimeException
	 * keeps the original exception as its cause.
	 */
	void throwFailure() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	void throwFailure2() {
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
	Date currentDate(){
		return new Date();
	}
	Date currentDate2(){
		return new Date();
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
	Date currentDate3(){
		return new Date();
	}
	void throwFailure3() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	Date currentDate4(){
		return new Date();
	}
	Date currentDate5(){
		return new Date();
	}
	void throwFailure4() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	void checkTimeFlow6() {
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
		
	}
	public static void sayHello3(String[] args) {
	    System.out.println("Hello");
	}
	public static void sayHello4(String[] args) {
	    System.out.println("Hello");
	}
	Date currentDate6(){
		return new Date();
	}
	void spinLoop() {
		for(int i=0; i<10; i++) {}
	}
	void spinLoop2() {
		for(int i=0; i<10; i++) {}
	}

}
