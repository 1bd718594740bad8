/*
 * Offers stand-alone methods with no fields or shared state: Date factories, printers that ignore
 * their argument, methods that always throw a wrapped exception, six clock comparisons and one
 * empty loop. None calls another, so any call order works.
 */
package com.pelnotra.sumiao.probes;

import java.util.Date;

public class ProbeGamma {

    /**
     * Each call returns a separate Date for the current millisecond.
     */
    Date currentDateAlpha() {
        return new Date();
    }

    /**
     * Prints the same line whatever is passed.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");

    }

    /**
     * The catch receives the exception thrown one line up and turns it into an unchecked one with
     * that exception as cause, so the method always throws.
     */
    void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateBeta() {
        return new Date();
    }

    /**
     * Ten empty iterations, with i from 0 to 9; nothing is changed.
     */
    void loopTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date currentDateKappa() {
        return new Date();
    }

    /**
     * Same wrap-and-throw as throwWrappedException; the cause message is "Failed".
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");

    }

    /**
     * Three clock reads decide the branch. Example: start 3000, then 3000 and 3000 again prints
     * the stood-still line; start 3000, then 3000 and 3001 prints the moving-forward line.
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

    Date currentDateDelta() {
        return new Date();
    }

    Date currentDateEpsilon() {
        return new Date();
    }

    /**
     * Same single-line output as printGreeting.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");

    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison as compareTimeToStart; the result depends only on when the clock ticks
     * between reads.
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

    /**
     * Output matches printHello, whatever args holds.
     */
    public static void printHi(String[] args) {
        System.out.println("Hello");

    }

    Date currentDateLambda() {
        return new Date();
    }

    void compareTimeToStartFourth() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareTimeToStartFifth() {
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
     * Last of six identical comparisons; only a backwards adjustment of the clock can reach the
     * first branch.
     */
    void compareTimeToStartSixth() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
