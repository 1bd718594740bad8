/*
 * Holds unrelated samples with no fields and no calls between methods: three print which way
 * System.currentTimeMillis moved, six return a new Date, four throw a wrapped checked exception,
 * three print Hello and four run an empty ten-step loop. Each can be called alone, in any order.
 */
package com.pelnotra.sumiao.samples;

import java.util.Date;

public class ClockSamples {

    void monitorClock() {
        // before is the first reading; each test below reads the clock again rather than reusing
        // one second sample.
        long before = System.currentTimeMillis();
        // With before=2000 and a second read of 1999 this branch prints; only a clock moved back
        // between reads gets here.
        if (System.currentTimeMillis() < before) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Reached only when the second read was at least before, and prints only if a third
            // read still equals before, e.g. 2000, 2000, 2000.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every Date method here returns a new Date at the current millisecond.
     */
    Date createDate() {
        return new Date();
    }

    Date currentDate() {
        return new Date();
    }

    /**
     * The RuntimeException carries the Exception as its cause, and its message becomes
     * "java.lang.Exception: Failed"; the method never returns normally.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints "Hello" and ignores args; not named main, so it is no entry point.
     */
    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    Date stampDate() {
        return new Date();
    }

    Date makeDate() {
        return new Date();
    }

    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same three-way test as monitorClock, with earlier as the first reading.
     */
    void checkClockSkew() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date sampleDate() {
        return new Date();
    }

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date nowDate() {
        return new Date();
    }

    void trackClockDrift() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            //TIME TRAVEL
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs i from 0 to 9 over an empty body; no state changes.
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
