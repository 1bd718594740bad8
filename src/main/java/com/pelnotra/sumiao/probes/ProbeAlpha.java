/*
 * Holds independent methods with no fields: Date factories, clock comparisons, always-throwing
 * wrappers, printers that ignore their argument and empty ten-step loops. None calls another, so
 * call order does not matter.
 */
package com.pelnotra.sumiao.probes;

import java.util.Date;

public class ProbeAlpha {

    /**
     * Returns a new Date set to the current time on each call, so no instance is shared.
     */
    Date currentDateAlpha() {
        return new Date();
    }

    Date currentDateBeta() {
        return new Date();
    }

    /**
     * The two tests read the clock separately. With start 500, reads of 500 then 501 skip both the
     * less branch and the equal branch and print the moving-forward line.
     */
    void compareTimeToStart() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is the checked "Failed" exception;
     * nothing is returned.
     */
    void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateGamma() {
        return new Date();
    }

    /**
     * Prints the same line for any args, including null.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");

    }

    Date currentDateDelta() {
        return new Date();
    }

    Date currentDateEpsilon() {
        return new Date();
    }

    Date currentDateZeta() {
        return new Date();
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");

    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same separate clock readings as compareTimeToStart, so the same outcome rules hold.
     */
    void compareTimeToStartSecond() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareTimeToStartThird() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");

    }

    /**
     * Counts i from 0 to 9 with an empty body; it does nothing observable.
     */
    void loopTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesFourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
