/*
 * Standalone sample methods with no shared state and no calls between them: clock-order checks
 * that print which way time moved, methods that always throw a RuntimeException wrapping a checked
 * Exception, static greeting printers that ignore their arguments, getters that each return a new
 * Date for the moment of the call, and loops with empty bodies.
 */
package com.pelnotra.sumiao.sample;

import java.util.Date;

public class DateHelper {
    void checkTimeSequence() {
        // Three separate clock reads take part. Example: start 500, then 500 for the less-than
        // test and 500 for the equality test prints the standing-still message; a third read of
        // 501 would print the forward one.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCreatedDate() {
        // A new Date object is built on every call, so two results can differ by the time between
        // the calls.
        return new Date();
    }

    void throwWrappedProblem() {
        // The exception thrown here never leaves the method; its RuntimeException wrapper does,
        // with the original as its cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getModifiedDate() {
        return new Date();
    }

    /**
     * Prints the same line whatever args holds, including null.
     */
    public static void printGreetingFour(String[] args) {
        System.out.println("Hello");
    }

    Date getPublishedDate() {
        return new Date();
    }

    void checkTimeOffset() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreetingFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingSix(String[] args) {
        System.out.println("Hello");
    }

    Date getRecordDate() {
        return new Date();
    }

    Date getStartDate() {
        return new Date();
    }

    void throwWrappedTrouble() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreetingSeven(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeLapse() {
        long mark1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == mark1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getFinishDate() {
        return new Date();
    }

    Date getIssuedDate() {
        return new Date();
    }

    void spinDelayTen() {
        // Counts from 0 to 9 and does nothing else.
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void busyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void emptyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
