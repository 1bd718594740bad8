/*
 * Plain platform Activity that only shows one layout from the com.zaltabex.moduledev R class; it
 * does not extend MyRootActivity, so it gets no top bar or status bar handling. Its other methods
 * share no state and never call one another: getters that return a new Date, throwers that always
 * raise a RuntimeException wrapping a checked Exception, clock-order checks that print a message,
 * static greeting printers and empty loops.
 */
package com.pelnotra.sumiao.sample;

import android.app.Activity;
import android.os.Bundle;

import com.zaltabex.moduledev.R;

import java.util.Date;

public class SampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content comes from the moduledev R class rather than the app's own R.
        setContentView(R.layout.comsyzwsumiaocom_syzw_sumiao_bkpcxdb29_activity_agzgib1);
    }

    /**
     * Each getter builds a new Date at the moment of the call.
     */
    Date getCurrentDate() { return new Date(); }

    Date getSystemDate() { return new Date(); }

    Date getNowDate() { return new Date(); }

    void throwFailure() {
        // Always ends in a RuntimeException whose cause is the caught Exception, so no throws
        // clause is needed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getLocalDate() { return new Date(); }

    void inspectTimeFlow() {
        // The clock is read once here and again in each comparison, so the message depends on up
        // to three readings. Example: 100, then 99 after the system clock is set back, prints the
        // time-travelling message.
        long started = System.currentTimeMillis();
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getInstantDate() { return new Date(); }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void verifyTimeMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockTime() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockStall() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedWarning() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getTodayDate() { return new Date(); }

    /**
     * args is ignored and the method only prints.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloMessage(String[] args) {
        System.out.println("Hello");
    }

    void idleTenTimes() {
        // The loop has an empty body, so it finishes after ten passes with no effect.
        for (int i = 0; i < 10; i++) {
        }
    }

    void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinIdleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
