/*
 * Stateless helpers built on the system clock: static greeting printers, instance methods that
 * turn a checked exception into an unchecked one, empty counted loops, factories for fresh Date
 * objects, and checks that compare successive currentTimeMillis readings and print a verdict. The
 * class declares no fields, so no method relies on another having run first, and calls may come in
 * any order.
 */
package com.dordarex.connect.timeprobe;

import java.util.Date;

public class ClockChecker {

    /**
     * Static, and never reads args, so null or an empty array works equally; it writes Hello and a
     * line separator to standard output.
     */
    public static void sayHello(String[] args){
        System.out.println("Hello");
    }
    public static void printHello(String[] args){
        System.out.println("Hello");
    }

    /**
     * Throws a checked Exception and catches it at once, so the method needs no throws clause; the
     * caller gets a RuntimeException whose cause holds the message Failed.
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

    /**
     * i runs from 0 through 9 with an empty body, so nothing is changed and nothing is returned.
     */
    void pauseTen(){
        for (int i=0;i<10;i++){
        }
    }
    void countToTen(){
        for (int i=0;i<10;i++){
        }
    }
    void spinTen(){
        for (int i=0;i<10;i++){
        }
    }

    void iterateTen(){
        for (int i=0;i<10;i++){
        }
    }
    void repeatTen(){
        for (int i=0;i<10;i++){
        }
    }
    void idleTen(){
        for (int i=0;i<10;i++){
        }
    }

    void runTen(){
        for (int i=0;i<10;i++){
        }
    }

    /**
     * Builds a new Date set to the moment of the call; each call yields its own object, so a
     * caller that changes one with setTime leaves later results untouched.
     */
    Date sampleDate(){
        Date d = new Date();
        return d;
    }
    Date currentDate(){
        Date d = new Date();
        return d;
    }
    Date stampDate(){
        Date d = new Date();
        return d;
    }
    Date fetchDate(){
        Date d = new Date();
        return d;
    }
    Date readDate(){
        Date d = new Date();
        return d;
    }
    /**
     * Each condition calls currentTimeMillis again, so up to three separate readings are compared
     * with t1. Example: t1=1000, second reading 1000 fails the less-than test, third reading 1001
     * fails the equality test, so the moving-forward message prints.
     */
    void examineClock(){
        long t1 = System.currentTimeMillis();
        // Reached only when a later reading is below t1, which currentTimeMillis allows because it
        // follows the adjustable wall clock rather than a monotonic one.
        if (System.currentTimeMillis()<t1){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==t1){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    void monitorClock(){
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
    void verifyTicks(){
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
    void compareTicks(){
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
