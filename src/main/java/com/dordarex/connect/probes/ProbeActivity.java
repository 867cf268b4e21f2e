/*
 * Defines an Android screen whose only lifecycle work is inflating one layout when the activity is
 * created. It also holds helper methods that print fixed lines, compare clock readings, return new
 * Date objects, throw an unchecked exception or loop without effect. The helpers use no fields and
 * no Activity state, so they do not depend on onCreate having run.
 */
package com.dordarex.connect.probes;

import android.app.Activity;
import android.os.Bundle;

import com.dordarex.connect.R;

import java.util.Date;

public class ProbeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The framework requires super.onCreate to be called. It runs first so the Activity
		// restores its base state from savedInstanceState, which is null on a fresh start, before
		// the layout is set.
		super.onCreate(savedInstanceState);
		// Inflates the layout resource named by this generated R constant and makes it the
		// activity's content view. Views in it can be looked up only after this call.
		setContentView(R.layout.dordarex_com_dordarex_connect_grxqfj9_activity_ystqha0);
	}

	/**
	 * Catches its own checked Exception and rethrows it as the cause of a RuntimeException, so it
	 * ends by throwing on every call.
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
		// Both branches compare later readings against this value, and each test calls
		// currentTimeMillis anew, so the == branch sees a third reading.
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
	void throwFailure2() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void sayHello(String[] args) {
	    System.out.println("Hello");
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
	Date currentDate(){
		return new Date();
	}
	public static void sayHello5(String[] args) {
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
	public static void sayHello6(String[] args) {
	    System.out.println("Hello");
	}
	Date currentDate2(){
		return new Date();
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
	void throwFailure5() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	Date currentDate4(){
		return new Date();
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
}
