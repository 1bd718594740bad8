/*
 * Provides field-free helpers that never call one another: Hello printers, a pair of three-way
 * clock checks, Date factories, methods that always throw a wrapped RuntimeException, and two
 * empty ten-step loops.
 */
package com.pelnotra.sumiao.filler;

import java.util.Date;

public class DummyTimeTasks {

    /**
     * Prints Hello and nothing else; args may be null because it is never read.
     */
    public static void sayHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * first is the baseline, and each of the two tests takes a fresh reading. With first 2000 and
     * reads of 2000 then 2002, the output is moving forward.
     */
    void checkClockOrder() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        return new Date();
    }

    /**
     * The inner Exception is caught immediately and becomes the cause of a RuntimeException, so no
     * throws clause is needed and every call fails.
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClockTime() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date from the current time.
     */
    Date createDate() {
        return new Date();
    }

    Date newDateValue() {
        return new Date();
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    Date makeDate() {
        return new Date();
    }

    /**
     * Counts i through 0 to 9 with no body; nothing is returned or changed.
     */
    void emptyLoopA() {
      for (int i = 0; i < 10; i++) { }
    }

    /**
     * Same wrap-and-rethrow pattern; callers always receive a RuntimeException caused by
     * Exception("Failed").
     */
    void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void emptyLoopB() {
      for (int i = 0; i < 10; i++) { }
    }

}
