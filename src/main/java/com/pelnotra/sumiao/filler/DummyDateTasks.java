/*
 * Holds standalone helpers with no shared state: Hello printers that ignore their args, three-way
 * clock checks, Date factories, wrapped-exception throwers and empty ten-step loops.
 */
package com.pelnotra.sumiao.filler;

import java.util.Date;

public class DummyDateTasks {

    public static void sayHelloDate(String[] args) {
        System.out.println("Hello");
    }

    /**
     * reference is read once, and a later reading below it prints the travelling message.
     * Otherwise another reading decides between stood still and moving forward; for example,
     * reference 500 followed by reads of 500 and 500 gives stood still.
     */
    void checkClockSkew() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockStall() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws and catches a checked Exception, then rethrows it wrapped, so every call throws
     * RuntimeException with cause message Failed.
     */
    void throwDateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockReverse() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date set to the moment of the call; createDateB to createDateD and
     * makeDateValue do the same.
     */
    Date createDateA() {
        return new Date();
    }

    public static void logDateHelloB(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Iterates ten times over an empty body and returns.
     */
    void spinDateLoopA() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinDateLoopB() {
        for (int i = 0; i < 10; i++) { }
    }

    public static void showDateHello(String[] args) {
        System.out.println("Hello");
    }

    Date createDateB() {
        return new Date();
    }

    void throwDateWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void logDateHello(String[] args) {
        System.out.println("Hello");
    }

    Date createDateC() {
        return new Date();
    }

    Date makeDateValue() {
        return new Date();
    }

    Date createDateD() {
        return new Date();
    }

    public static void greetDate(String[] args) {
        System.out.println("Hello");
    }

    void spinDateLoopC() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Same logic as checkClockSkew, with the same dependence on three separate clock reads.
     */
    void checkClockLoop() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Makes ten empty passes, i from 0 to 9, and touches no state.
     */
    void spinDateLoopD() {
        for (int i = 0; i < 10; i++) { }
    }

}
