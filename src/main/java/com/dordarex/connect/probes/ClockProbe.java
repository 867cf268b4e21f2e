/*
 * Holds standalone methods that print fixed lines, build Date objects from the system clock, throw
 * a wrapped exception or loop with no effect. No fields are declared, so the methods share no
 * state and can run in any order. The static greeting methods need no instance.
 */
package com.dordarex.connect.probes;

import java.util.Date;

/**
 * Probe methods that compare clock readings, create dates, throw wrapped
 * failures, print greetings and run empty loops.
 */
public class ClockProbe {
	/**
	 * Always ends by throwing. The checked Exception with message "Failed" is caught at once and
	 * rethrown as the cause of an unchecked RuntimeException, so callers need no throws clause and
	 * never see a normal return.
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
	Date currentDate(){
		return new Date();
	}
	// Reports whether a second clock reading went back, stood still or moved on.
	void checkTimeFlow() {
		// The first reading is stored here. The if test takes a second reading and the else-if
		// test a third, so with startedAt 1000, a second read of 1000 and a third of 1001, the
		// method prints the moving-forward line.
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
	Date currentDate2(){
		return new Date();
	}
	void throwFailure3() {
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
	Date currentDate3(){
		return new Date();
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
	void throwFailure4() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void sayHello3(String[] args) {
	    System.out.println("Hello");
	}
	Date currentDate5(){
		return new Date();
	}
	public static void sayHello4(String[] args) {
	    System.out.println("Hello");
	}
	void throwFailure5() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void sayHello5(String[] args) {
	    System.out.println("Hello");
	}
	/**
	 * Counts i from 0 to 9 with an empty body and returns nothing.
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

}
