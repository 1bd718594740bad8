/*
 * The same kinds of independent probes as ExceptionProbe: clock-order reports, wrapped-exception
 * throwers, current-time Date factories and empty ten-step loops, plus a main entry point. No
 * fields are declared, so each method works only on its own locals and the order of calls does not
 * matter.
 */
package com.pelnotra.sumiao.diagnostics3;

import java.util.Date;

public class TimeProbe {

    /**
     * Takes a first reading, then compares fresh readings against it. The equality test runs only
     * when the second reading is not smaller, and it uses a third reading, so the printed line
     * reflects two separate comparisons.
     */
    void reportClockStatus() {
        long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call returns a new Date holding the time of the call to the millisecond, so two calls
     * made in the same millisecond compare equal.
     */
    Date createStartDate() {
        return new Date();
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createEndDate() {
        return new Date();
    }

    /**
     * Wraps the caught checked exception as the cause of a RuntimeException, so the method can
     * fail without declaring throws.
     */
    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createSampleDate() {
        return new Date();
    }

    Date createStampDate() {
        return new Date();
    }

    /**
     * Program entry point; it ignores its arguments and only prints a greeting.
     */
    public static void main(String[] args) {
        System.out.println("Hello");
    }


    void throwWrappedProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportClockOrder() {
        long previousTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportClockTrend() {
        long lastTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < lastTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createCurrentDate() {
        return new Date();
    }

    void reportMonotonicOrder() {
        long beforeTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The body is empty, so the only work is counting i from 0 to 9.
     */
    void spinTenTimes() {
        for (int i = 0; i < 10; i++) { }
    }

    void loopTenTimesAgain() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinTenTimesOnce() {
        for (int i = 0; i < 10; i++) { }
    }

    void loopTenTimes() {
        for (int i = 0; i < 10; i++) { }
    }

    void burnTenCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    void stallTenCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    void stallTenCyclesOnce() {
        for (int i = 0; i < 10; i++) { }
    }
}
