/*
 * Mixes independent samples that share no state: three methods throw a checked Exception wrapped
 * in a RuntimeException, four print which way System.currentTimeMillis moved, four return a new
 * Date, four print Hello and five run an empty ten-step loop. No method calls another, so any can
 * be used alone in any order.
 */
package com.pelnotra.sumiao.samples;

import java.util.Date;

public class ExceptionSamples {

    /**
     * Wrapping lets a checked Exception leave a method with no throws clause; the original stays
     * reachable through getCause().
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The new RuntimeException takes its message from the cause, giving
            // "java.lang.Exception: Failed".
            throw new RuntimeException(ex);
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * before is read once; each comparison reads the clock anew, so a run can take two or three
     * readings.
     */
    void checkClockSkew() {
        long before = System.currentTimeMillis();
        // True only if the wall clock moved back between reads, e.g. before=5000 and a next read
        // of 4999.
        if (System.currentTimeMillis() < before) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Prints only when the third reading equals before, which millisecond resolution makes
            // common on fast machines.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A new Date is built on each call, holding the current time in milliseconds.
     */
    Date createDate() {
        return new Date();
    }

    /**
     * args is not read; the method prints one "Hello" line and returns.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void monitorClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void trackClockDrift() {
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        return new Date();
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    Date makeDate() {
        return new Date();
    }

    Date freshDate() {
        return new Date();
    }

    void reportClockState() {
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Loops ten times, i from 0 through 9, with an empty body and no result.
     */
    void spinTen() {
        for(int i=0;i<10;i++){
        }
    }

    void countToTen() {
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

    void pauseBriefly() {
        for(int i=0;i<10;i++){
        }
    }
}
