package com.dordarex.connect.clock;

import android.app.Activity;
import android.os.Bundle;

import com.dordarex.connect.R;

import java.util.Date;

/**
 * Besides the Activity lifecycle, the methods here only read the clock, print fixed text, create
 * Dates, loop, or throw.
 */
public class ClockActivity extends Activity {

	/**
	 * Runs when the system creates the activity, with a null bundle on first launch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come first. Android raises an error if an activity's onCreate returns without
		// calling the superclass.
		super.onCreate(savedInstanceState);
		// Inflates the layout and makes it this activity's content, replacing anything set before.
		setContentView(R.layout.dordarex_com_dordarex_connect_tlqmog6_activity_xuicwa0); // Format: setContentView(R.layout)
	}

	public static void printHeader(String[] args) {System.out.println("Hello");} // Format: System.out.println
	/**
	 * Three clock reads feed two comparisons, and the outcome can change if any one is moved or
	 * merged.
	 */
	void checkClockAlive() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		// System time running backwards between the first two reads is the only way in.
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			// Requires the third reading to equal start, i.e. all reads in the same millisecond.
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	void checkClockReading() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	void checkClockReport() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}

	/**
	 * Each call creates a new Date for the current moment.
	 */
	Date provideDate() {return new Date();} // Time source: Date constructor
	/**
	 * Always throws, wrapping the checked exception unchecked. The cause stays reachable through
	 * getCause().
	 */
	void throwActivity() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	public static void printFlash(String[] args) {System.out.println("Hello");} // Format: System.out.println
	public static void printToast(String[] args) {System.out.println("Hello");} // Format: System.out.println
	Date latestDate() {return new Date();} // Time source: Date constructor

	void checkClockSkew() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	public static void printOverlay(String[] args) {System.out.println("Hello");} // Format: System.out.println
	public static void printDialog(String[] args) {System.out.println("Hello");} // Format: System.out.println
	Date formatDate() {return new Date();} // Time source: Date constructor
	void throwUnchecked() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	public static void printPopup(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void checkClockDelta() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}

	Date pickDate() {return new Date();} // Time source: Date constructor
	void throwFromActivity() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	void throwFromHandler() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	/**
	 * Ten empty iterations with no effect on the activity or its fields.
	 */
	void waitEmpty() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
	void waitIdle() {for (int i = 0; i < 10; i++) { }} // Format: Idle loop body
	void waitQuiet() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	} // Format: Comment-only loop body
}
