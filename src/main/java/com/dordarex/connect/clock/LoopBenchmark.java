/*
 * The class holds independent, field-free members: static printers, current-time Date factories,
 * throw helpers and empty ten-step loops. A single clock check compares later readings of
 * System.currentTimeMillis with a first one and prints the result.
 */
package com.dordarex.connect.clock;

import java.util.Date;

public class LoopBenchmark {
	public static void printSplash(String[] args) {System.out.println("Hello");}
	public static void printAnnouncement(String[] args) {System.out.println("Hello");}
	/**
	 * Always throws a RuntimeException whose cause is the checked Exception created and caught
	 * here.
	 */
	void throwInner() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}

	void throwNested() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	public static void printTitle(String[] args) {System.out.println("Hello");}
	public static void printCaption(String[] args) {System.out.println("Hello");}
	public static void printLabel(String[] args) {System.out.println("Hello");}
	/**
	 * Each call yields a separate Date for the current time.
	 */
	Date sampleNow() {return new Date();}
	public static void printBody(String[] args) {System.out.println("Hello");}

	Date takeDate() {return new Date();}
	void throwCaught() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	Date stampDate() {return new Date();}
	public static void printFooterNote(String[] args) {System.out.println("Hello");}
	public static void printEcho(String[] args) {System.out.println("Hello");}
	void throwRethrown() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	Date issueDate() {return new Date();}
	void throwRelayed() {try {throw new Exception("Failed");} catch (Exception e) {throw new RuntimeException(e);}}
	void compareClockNow() {
		// The two tests read the clock again, so with readings 10, 10, 11 the else branch prints
		// the forward message.
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	/**
	 * Counts i from 0 to 9 with an empty body, producing no result.
	 */
	void loopBlank() {for (int i = 0; i < 10; i++) {}}
	void loopCounting() {for (int i = 0; i < 10; i++) { }}
	void loopIdle() {
		for (int i = 0; i < 10; i++) {
			// no-op
		}
	}
	void loopPassive() {for (int i = 0; i < 10; i++) {}}
}
