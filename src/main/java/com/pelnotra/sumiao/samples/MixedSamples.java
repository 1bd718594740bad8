/*
 * Gathers independent samples with no fields: seven methods throw a checked Exception wrapped in a
 * RuntimeException, three print which way System.currentTimeMillis moved, four return a new Date,
 * two print Hello and four run an empty ten-step loop. None calls another, so each works alone and
 * in any order.
 */
package com.pelnotra.sumiao.samples;

import java.util.Date;

public class MixedSamples {

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally; the RuntimeException keeps the Exception as its cause and carries
     * the message "java.lang.Exception: Failed".
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each call yields a new Date for the current millisecond.
     */
    Date createDate() {
        return new Date();
    }

    Date currentDate() {
        return new Date();
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reads the clock first into before, then again in each test; before=3000 followed by reads of
     * 3001 prints the forward message at the else.
     */
    void monitorClock() {
        long before = System.currentTimeMillis();
        // A wall clock set back between reads is the only way into this branch.
        if (System.currentTimeMillis() < before) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date stampDate() {
        return new Date();
    }

    Date makeDate() {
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

    void abortFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Writes no log despite the name; it throws like the other wrap-and-throw methods.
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

    /**
     * Throws the wrapped exception to the caller, the same as throwFailure.
     */
    void throwQuietly() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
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

    /**
     * Iterates i from 0 to 9 with nothing in the body; no value or state results.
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
}
