/*
 * Contains unrelated samples with no fields: six methods throw a checked Exception wrapped in a
 * RuntimeException, three print which way System.currentTimeMillis moved, three return a new Date,
 * two print Hello and six run an empty ten-step loop. No method calls another, so each can be used
 * alone and in any order.
 */
package com.pelnotra.sumiao.samples;

import java.util.Date;

public class TimingSamples {

    /**
     * Takes before, then a fresh reading for each test; with before=9000 and a second read of 8999
     * the backwards message prints.
     */
    void probeClockFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Prints only if a third reading still equals before, possible because readings change
            // once per millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints one "Hello" line; args goes unread, and the name keeps the JVM from using this as
     * main.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: the RuntimeException wraps the Exception as its cause and takes the
     * message "java.lang.Exception: Failed".
     */
    void throwRaw() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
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

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Builds a new Date on each call, so no caller shares an instance.
     */
    Date createDate() {
        return new Date();
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    Date stampDate() {
        return new Date();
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

    Date currentDate() {
        return new Date();
    }

    void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Does no logging; it throws the wrapped exception like its neighbours.
     */
    void logFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockSkew() {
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

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Iterates i from 0 to 9 with an empty body and produces no result.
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

    void waitCycles() {
        for(int i=0;i<10;i++){
        }
    }
}
