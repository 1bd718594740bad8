/*
 * Bundles unrelated, stateless methods that print a word, return a new Date, rethrow a checked
 * exception as an unchecked one, compare clock readings, or loop ten times doing nothing. Numbered
 * variants repeat the same body.
 */
package com.pelnotra.sumiao.samples;

import java.util.Date;

public class SampleTwo {

    /**
     * Writes Hello and a line break to System.out; the parameter is unused.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ends only by throwing a RuntimeException whose cause is the Exception created just before,
     * so callers need not catch a checked type.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    /**
     * New Date on each call, set to the current time in milliseconds.
     */
    Date currentDate1() {
        return new Date();
    }

    Date currentDate2() {
        return new Date();
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate3() {
        return new Date();
    }

    Date currentDate4() {
        return new Date();
    }

    /**
     * The last branch is the usual result: e.g. timeOne 500, second read 500, third read 501. Two
     * later reads in the same millisecond as timeOne print the middle message.
     */
    void checkTimeFlow1() {
        long timeOne = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    Date currentDate5() {
        return new Date();
    }

    /**
     * The loop body is an empty statement; after ten passes the method returns with no effect.
     */
    void emptyLoop1() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    void emptyLoop2() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    void emptyLoop3() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    void emptyLoop4() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    void emptyLoop5() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    void emptyLoop6() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    void emptyLoop7() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }
}
