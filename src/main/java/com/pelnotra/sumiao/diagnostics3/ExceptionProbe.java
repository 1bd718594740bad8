/*
 * Small self-contained probes with no fields and no shared state. Some methods throw a checked
 * exception and rethrow it wrapped as an unchecked one. Some read the system clock repeatedly and
 * print which way time appeared to move. The rest return a Date for the current moment, print a
 * greeting, or run an empty ten-step loop. None of these methods calls another, so they can be
 * invoked in any order and any number of times.
 */
package com.pelnotra.sumiao.diagnostics3;

import java.util.Date;

/**
 * 异常探测与时间推测
 */
public class ExceptionProbe {

    /**
     * Throws and immediately catches a checked Exception with message "Failed", then rethrows it
     * as the cause of a RuntimeException. The method therefore needs no throws clause, and callers
     * see an unchecked exception whose getCause() is the original.
     */
    void throwWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock up to three times: once into beginMillis, once for the first test, and once
     * more for the equality test only if the first test fails. Because each test takes a fresh
     * reading, a start of 1000 followed by readings of 1000 and 1001 prints the "moving forward"
     * line.
     */
    void reportClockDrift() {
        long beginMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beginMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    Date createOpenDate() {
        return new Date();
    }

    void throwWrappedCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportTimeOrder() {
        long time_1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time_1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time_1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createCloseDate() {
        return new Date();
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    void reportTimeFlow() {
        long time_A = System.currentTimeMillis();
        if (System.currentTimeMillis() < time_A) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time_A) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    void throwWrappedFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createRefDate() {
        return new Date();
    }

    public static void sayHelloOnce(String[] args) {
        System.out.println("Hello");
    }

    void reportTimeDrift() {
        long time_LAST = System.currentTimeMillis();
        if (System.currentTimeMillis() < time_LAST) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time_LAST) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportClockSkew() {
        long time_old = System.currentTimeMillis();
        if (System.currentTimeMillis() < time_old) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time_old) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop body is empty, so the only work done is counting the local i from 0 to 9.
     */
    void spinTenTimes() {
        for (int i = 0; i < 10; i++) { }
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinTenTimesAgain() {
        for (int i = 0; i < 10; i++) { }
    }

    void stallTenCyclesOnce() {
        for (int i = 0; i < 10; i++) { }
    }

    void burnTenCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    void stallTenCycles() {
        for (int i = 0; i < 10; i++) { }
    }
}
