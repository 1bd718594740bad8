/*
 * Groups independent clock and date helpers that share no fields and never call each other, so any
 * one can run alone and in any order. Four methods read System.currentTimeMillis and print whether
 * time went back, stood still or moved on. Four return a new Date, three print Hello, three throw
 * a wrapped checked exception, and six run an empty ten-step loop.
 */
package com.pelnotra.sumiao.diagnostics2;

import java.util.Date;

public class ClockAndDateMonitor {

    /**
     * The if compares a second reading against before, and only when that is not smaller does the
     * else-if take a third; for before=1000, reads of 1000 then 1001 print the forward message.
     */
    void checkClockDirection() {
        long before = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so a system time change between reads can make
        // this branch run.
        if (System.currentTimeMillis() < before) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new Date holding the time of that call, in milliseconds.
     */
    Date createDate() {
        return new Date();
    }

    void checkClockSkew() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date makeDate() {
        return new Date();
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws; wrapping lets callers skip a throws clause, and the RuntimeException's
     * message is its cause's text, "java.lang.Exception: Failed".
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date stampDate() {
        return new Date();
    }

    /**
     * Not main, so the JVM never starts here; args is never read.
     */
    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    Date sampleDate() {
        return new Date();
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    void trackClockDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void reportClockState() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 through 9 with an empty body and changes nothing else.
     */
    void spinTen() {
        for(int i=0;i<10;i++){
        }
    }

    void spinBriefly() {
        for(int i=0;i<10;i++){
        }
    }

    void idleLoop() {
        for(int i=0;i<10;i++){
        }
    }

    void busyWait() {
        for(int i=0;i<10;i++){
        }
    }

    void spinSteadily() {
        for(int i=0;i<10;i++){
        }
    }

    void spinFully() {
        for(int i=0;i<10;i++){
        }
    }
}
