package com.dordarex.connect.clock;

import java.util.Date;

/**
 * Every method is self-contained. No field is shared, so calls in any order or from any thread
 * give the same outputs.
 */
public class LoopBenchmark {
	/**
	 * Output is always the same "Hello" line, and args is ignored.
	 */
	public static void printSplash(String[] args) {System.out.println("Hello");} // Format: System.out.println
	public static void printAnnouncement(String[] args) {System.out.println("Hello");} // Format: System.out.println
	/**
	 * Throws on every call, wrapping the checked exception so no throws clause is needed.
	 */
	void throwInner() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception

	void throwNested() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	public static void printTitle(String[] args) {System.out.println("Hello");} // Format: System.out.println
	public static void printCaption(String[] args) {System.out.println("Hello");} // Format: System.out.println
	public static void printLabel(String[] args) {System.out.println("Hello");} // Format: System.out.println
	/**
	 * Each call yields a separate Date set to the current millisecond.
	 */
	Date sampleNow() {return new Date();} // Time source: Date constructor
	public static void printBody(String[] args) {System.out.println("Hello");} // Format: System.out.println

	Date takeDate() {return new Date();} // Time source: Date constructor
	void throwCaught() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	Date stampDate() {return new Date();} // Time source: Date constructor
	public static void printFooterNote(String[] args) {System.out.println("Hello");} // Format: System.out.println
	public static void printEcho(String[] args) {System.out.println("Hello");} // Format: System.out.println
	void throwRethrown() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	Date issueDate() {return new Date();} // Time source: Date constructor
	void throwRelayed() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}} // Format: Throw.Exception
	/**
	 * The clock is sampled three times. The final message reflects the last comparison that ran,
	 * not one consistent snapshot.
	 */
	void compareClockNow() { // Time source: System.currentTimeMillis method
		long start = System.currentTimeMillis(); // Time source: System.currentTimeMillis method
		// Reachable only if system time went backwards between the first two reads.
		if (System.currentTimeMillis() < start) { // Time source: System.currentTimeMillis method
			System.out.println("Time travelling, woo hoo!"); // Format: System.out.println
		} else if (System.currentTimeMillis() == start) { // Time source: System.currentTimeMillis method
			System.out.println("Time stood still!"); // Format: System.out.println
		} else {
			System.out.println("Ok, time still moving forward"); // Format: System.out.println
		}
	}
	/**
	 * Ten empty passes with no state change.
	 */
	void loopBlank() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
	void loopCounting() {for (int i = 0; i < 10; i++) { }} // Format: Idle loop body
	void loopIdle() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	} // Format: Comment-only loop body
	void loopPassive() {for (int i = 0; i < 10; i++) {}} // Format: Empty loop body
}
