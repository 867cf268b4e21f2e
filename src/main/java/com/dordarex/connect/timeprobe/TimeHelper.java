/*
 * Static greeting printers, methods that always end by throwing an unchecked wrapper around a
 * checked exception, a ten-iteration empty loop, Date factories, and clock comparisons that print
 * one of three messages. No field is declared, so methods share no data and their results do not
 * depend on call order.
 */
package com.dordarex.connect.timeprobe;

import java.util.Date;

public class TimeHelper {

    /**
     * Takes args only to match a main-style signature and prints Hello regardless of what is
     * passed.
     */
    public static void sayHello(String[] args){
        System.out.println("Hello");
    }
    public static void greetUser(String[] args){
        System.out.println("Hello");
    }
    public static void printHello(String[] args){
        System.out.println("Hello");
    }
    public static void writeHello(String[] args){
        System.out.println("Hello");
    }
    public static void showHello(String[] args){
        System.out.println("Hello");
    }
    public static void displayHello(String[] args){
        System.out.println("Hello");
    }
    public static void announceHello(String[] args){
        System.out.println("Hello");
    }

    /**
     * Wrapping in RuntimeException lets the failure leave a method that declares no checked
     * exceptions; getCause on the caught wrapper returns the Exception with message Failed.
     */
    void raiseError(){
        try{
            throw new Exception("Failed");
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    void forceFailure(){
        try{
            throw new Exception("Failed");
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    void abortRun(){
        try{
            throw new Exception("Failed");
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
    void throwFailure(){
        try{
            throw new Exception("Failed");
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    /**
     * Ten passes with i from 0 to 9; the body is empty, so no state changes.
     */
    void spinTen(){
        for (int i=0;i<10;i++){
        }
    }

    /**
     * new Date() captures currentTimeMillis at construction, so two calls a few milliseconds apart
     * give different values.
     */
    Date sampleDate(){
        Date d = new Date();
        return d;
    }
    Date recentDate(){
        Date d = new Date();
        return d;
    }
    Date loadDate(){
        Date d = new Date();
        return d;
    }
    Date fetchDate(){
        Date d = new Date();
        return d;
    }
    Date currentDate(){
        Date d = new Date();
        return d;
    }
    /**
     * Three clock reads in total: t1, then one per branch test. Example: t1=2000, second read 2000
     * passes neither test below, third read 2000 equals t1, so Time stood still prints.
     */
    void monitorClock(){
        long t1 = System.currentTimeMillis();
        // True only if the wall clock moved backwards after t1 was read.
        if (System.currentTimeMillis()<t1){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==t1){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockOrder(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==t1){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    void inspectClock(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==t1){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    void verifyClock(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==t1){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    void compareClock(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==t1){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
}
