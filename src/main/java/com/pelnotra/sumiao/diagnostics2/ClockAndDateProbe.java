/*
 * Holds unrelated diagnostics with no shared state: two methods print the direction of
 * System.currentTimeMillis, five return a new Date, six print Hello, three throw a wrapped checked
 * exception and four run an empty ten-step loop. None calls another, so order of use does not
 * matter.
 */
package com.pelnotra.sumiao.diagnostics2;

import java.util.Date;

public class ClockAndDateProbe {

    /**
     * Every print method here writes the same "Hello" line whatever its name, and none reads args.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The caught Exception becomes the cause of the RuntimeException, so a stack trace shows both;
     * the method never returns normally.
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Up to three clock reads happen: firstTime, then a fresh one in each comparison; with
     * firstTime=500 and a next read of 499 the backwards message prints.
     */
    void reportClockDirection() {
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            // Needs the third read to equal firstTime, which is possible because readings have
            // millisecond resolution and two calls often land in the same millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void probeClockDirection() {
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

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A new Date is made per call, so callers never share one instance.
     */
    Date currentDate() {
        return new Date();
    }

    Date createTimestamp() {
        return new Date();
    }

    Date newDate() {
        return new Date();
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    Date sampleDate() {
        return new Date();
    }

    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date nowDate() {
        return new Date();
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Ten empty iterations, i from 0 to 9, with no result or side effect.
     */
    void spinTen() {
        for(int i=0;i<10;i++){
        }
    }

    void spinQuietly() {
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
