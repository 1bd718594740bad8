/*
 * Holds independent samples that share no state: six methods throw a wrapped checked exception,
 * five print Hello, three return a new Date, one prints which way System.currentTimeMillis moved
 * and five run an empty ten-step loop. No method calls another, so they can run in any order.
 */
package com.pelnotra.sumiao.samples;

import java.util.Date;

public class PrintingSamples {

    /**
     * Throws to the caller despite the name; the Exception becomes the RuntimeException's cause
     * with the message "java.lang.Exception: Failed".
     */
    void throwSilently() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new Date for the moment of the call.
     */
    Date createDate() {
        return new Date();
    }

    /**
     * Prints "Hello" whatever args holds; being named otherwise than main, it is not a program
     * entry point.
     */
    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date makeDate() {
        return new Date();
    }

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * first is read once, then each test reads the clock again, so first=700 with a next read of
     * 700 and a third of 701 prints the forward message.
     */
    void trackClockDrift() {
        long first = System.currentTimeMillis();
        // Only a wall clock moved back between reads gets here.
        if (System.currentTimeMillis() < first) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    void logFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    Date currentDate() {
        return new Date();
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * i runs from 0 to 9 with an empty body; nothing is returned or changed.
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
