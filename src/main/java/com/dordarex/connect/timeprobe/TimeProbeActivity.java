/*
 * An Android Activity that shows one layout from onCreate and holds clock helpers: greeting
 * printers, methods that rethrow a checked exception as RuntimeException, empty ten-step loops,
 * Date factories, and comparisons of successive currentTimeMillis readings. The framework calls
 * onCreate when the activity is created; the other methods run only when called and keep nothing
 * between calls, as the class adds no fields.
 */
package com.dordarex.connect.timeprobe;

import android.app.Activity;
import android.os.Bundle;

import com.dordarex.connect.R;

import java.util.Date;

public class TimeProbeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so the base Activity can restore state from savedInstanceState, which may
        // be null on a first launch; the framework throws if it is skipped.
        super.onCreate(savedInstanceState);
        // Sets the content view from a generated layout id; done after super.onCreate so the
        // window exists.
        setContentView(R.layout.dordarex_com_dordarex_connect_kwdcue4_activity_xxhjxf5);
    }

    /**
     * Static, so it can run without an activity instance; it prints Hello and never reads args.
     */
    public static void sayHello(String[] args){
        System.out.println("Hello");
    }
    public static void printGreeting(String[] args){
        System.out.println("Hello");
    }
    public static void showHello(String[] args){
        System.out.println("Hello");
    }
    public static void logHello(String[] args){
        System.out.println("Hello");
    }

    /**
     * Control always reaches the catch, so the method's only outcome is a RuntimeException
     * carrying the inner Exception as its cause.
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
    void abortRun(){
        try{
            throw new Exception("Failed");
        }catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
    void failRun(){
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
     * Loops ten times, i from 0 to 9, with no body and no result.
     */
    void repeatTen(){
        for (int i=0;i<10;i++){
        }
    }
    void waitTen(){
        for (int i=0;i<10;i++){
        }
    }
    void spinTen(){
        for (int i=0;i<10;i++){
        }
    }

    void idleTen(){
        for (int i=0;i<10;i++){
        }
    }

    /**
     * Allocates a fresh Date for the current instant on each call.
     */
    Date sampleDate(){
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
    Date todayDate(){
        Date d = new Date();
        return d;
    }
    /**
     * Reads the clock into t1, then reads it again for each test, so the branch chosen depends on
     * the later readings. Example: t1=300, second 299 is below 300, so the time-travel message
     * prints and no third read happens.
     */
    void checkTime(){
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
    void compareTime(){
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
