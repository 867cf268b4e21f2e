/*
 * Stateless helpers grouped around the clock: greeting printers, methods that fail by wrapping a
 * checked exception, empty counted loops, factories returning the current Date, and checks that
 * read currentTimeMillis several times and print whether time went back, stood still or advanced.
 * There are no fields, so methods can be called in any order without affecting one another.
 */
package com.dordarex.connect.timeprobe;

import java.util.Date;

public class TimeSampler {

    /**
     * Writes Hello to standard output; args may be null since it is never used.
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
    public static void showHello(String[] args){
        System.out.println("Hello");
    }
    public static void welcomeUser(String[] args){
        System.out.println("Hello");
    }
    public static void announceHello(String[] args){
        System.out.println("Hello");
    }

    /**
     * Converts the checked Exception into a RuntimeException so no throws clause is needed; the
     * message Failed stays on the cause.
     */
    void raiseError(){
        try{
            throw new Exception("Failed");
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    /**
     * Iterates ten times, i from 0 to 9, with an empty body and no effect.
     */
    void spinTen(){
        for (int i=0;i<10;i++){
        }
    }
    void countToTen(){
        for (int i=0;i<10;i++){
        }
    }

    void crashRun(){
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
     * Returns a new Date built at call time; callers each get their own instance.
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
    Date currentDate(){
        Date d = new Date();
        return d;
    }
    Date fetchDate(){
        Date d = new Date();
        return d;
    }
    Date getDate(){
        Date d = new Date();
        return d;
    }
    /**
     * The second reading decides the time-travel case and a third decides the stood-still case.
     * Example: t1=800, second 801 is not below, third 800 equals t1, so Time stood still prints
     * even though the clock had already advanced once.
     */
    void logClock(){
        long t1 = System.currentTimeMillis();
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
