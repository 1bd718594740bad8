/*
 * A plain helper class with no fields. Its package-private methods return a new Date for the
 * moment of the call, print one of three messages after comparing wall-clock readings, always
 * throw a RuntimeException wrapping a checked Exception, or run empty ten-step loops, and two
 * static methods print "Hello". Each method works alone, so calls can come in any order.
 */
package com.pelnotra.sumiao.clock;

import java.util.Date;

public class ClockUtils {
    Date currentDate() {
        return new Date();
    }

    /**
     * Reads the clock once into time1 and compares later readings against it. The first branch
     * fires only if the system clock is set back in between. The else-if reads the clock again, so
     * a tick between the two checks lands in the last branch: with time1 = 500, reads of 500 then
     * 501 print the forward message.
     */
    void compareTime() {
        long time1 = System.currentTimeMillis(); // Current Unix time in millis
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same comparison as compareTime, with the same extra clock read in the else-if.
     */
    void reportTime() {
        long time1 = System.currentTimeMillis(); // Current Unix time in millis
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call returns a distinct Date for its own call time; nothing is cached.
     */
    Date dateNow() {
        return new Date();
    }

    Date dateToday() {
        return new Date();
    }

    void logTime() {
        long time1 = System.currentTimeMillis(); // Current Unix time in millis
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date dateStamp() {
        return new Date();
    }

    /**
     * Never returns normally. The thrown Exception is caught in the same method and rethrown as
     * the cause of a RuntimeException, so callers avoid a checked throws clause.
     */
    void failRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateSnapshot() {
        return new Date();
    }

    /**
     * Prints "Hello" and ignores args entirely.
     */
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    void failWith() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void printTime() {
        long time1 = System.currentTimeMillis(); // Current Unix time in millis
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loops ten times, with i from 0 to 9 and an empty body; nothing is computed or kept.
     */
    void loopA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopD() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
