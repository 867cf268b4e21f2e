/*
 * Bundles stateless clock and control-flow helpers: greeting printers, methods that convert a
 * checked exception into a RuntimeException, ten-step loops with empty bodies, factories for the
 * current Date, and checks that print whether the clock went back, stood still or advanced. No
 * fields exist, so every call stands alone.
 */
package com.dordarex.connect.timeprobe;

import java.util.Date;

public class DateHelper {

    /**
     * Prints Hello to standard output; args is never read.
     */
    public static void sayHello(String[] args){
        System.out.println("Hello");
    }
    public static void printHello(String[] args){
        System.out.println("Hello");
    }
    public static void greetUser(String[] args){
        System.out.println("Hello");
    }
    public static void showHello(String[] args){
        System.out.println("Hello");
    }
    public static void announceHello(String[] args){
        System.out.println("Hello");
    }

    /**
     * The catch sees the exception thrown two lines above and rethrows it unchecked, so this
     * method cannot return normally.
     */
    void raiseError(){
        try{
            throw new Exception("Failed");
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    void triggerError(){
        try{
            throw new Exception("Failed");
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
    void stopRun(){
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
    void crashRun(){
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

    /**
     * Counts i from 0 to 9 with nothing in the body, so the only effect is the loop itself.
     */
    void runTen(){
        for (int i=0;i<10;i++){
        }
    }
    void repeatTen(){
        for (int i=0;i<10;i++){
        }
    }
    void waitTen(){
        for (int i=0;i<10;i++){
        }
    }
    void countToTen(){
        for (int i=0;i<10;i++){
        }
    }

    void idleTen(){
        for (int i=0;i<10;i++){
        }
    }

    /**
     * Returns a newly constructed Date for the present instant, separate from any Date returned
     * earlier.
     */
    Date sampleDate(){
        Date d = new Date();
        return d;
    }
    Date currentDate(){
        Date d = new Date();
        return d;
    }
    Date readDate(){
        Date d = new Date();
        return d;
    }
    Date fetchDate(){
        Date d = new Date();
        return d;
    }

    /**
     * Compares t1 with two later readings taken in the branch tests; a reading below t1 means the
     * wall clock was set back between calls.
     */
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
