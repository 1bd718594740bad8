/*
 * An Android Activity whose onCreate shows one layout, plus package-private helpers that run
 * independently of it and of each other. Six of them print a message after comparing readings of
 * the wall clock, five return a new Date for the moment of the call, and two always throw an
 * unchecked exception. Two static methods print "Hello", and five run empty counted loops. No
 * field is shared, so the helpers hold no state between calls and can be called in any order.
 */
package com.pelnotra.sumiao.clock;

import android.app.Activity;
import android.os.Bundle;

import com.zaltabex.moduledev.R;

import java.util.Date;

public class ClockActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so the Activity is set up before its layout is inflated
        // into the window.
        super.onCreate(savedInstanceState);
        // The layout id comes from the R class imported from com.zaltabex.moduledev, not from this
        // class's own package, so the resource must exist in that module.
        setContentView(R.layout.comsyzwsumiaocom_syzw_sumiao_cwqiep15_activity_zebryb1);
    }

    /**
     * Takes one wall-clock reading, then compares it with a fresh reading. A smaller value means
     * the system clock was set back between calls, an equal one means both fell in the same
     * millisecond, and a larger one is the usual case. The else-if makes a third reading, so a
     * tick between the two checks falls to the last branch: with time1 = 1000, a second read of
     * 1000 fails <, a third read of 1001 fails ==, and "moving forward" prints.
     */
    void compareTimeMillis() {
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
     * Always ends by throwing. The checked Exception is caught at once and rethrown wrapped in a
     * RuntimeException, so callers get an unchecked exception whose cause carries the message
     * "Failed", and the method needs no throws clause.
     */
    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date holding the time of that call, so two calls return separate
     * objects that may differ by milliseconds.
     */
    Date currentDate() {
        return new Date();
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date newDate() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as compareTimeMillis, including the extra clock read in the
     * else-if.
     */
    void reportClockState() {
        long time1 = System.currentTimeMillis(); // Current Unix time in millis
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void logClockState() {
        long time1 = System.currentTimeMillis(); // Current Unix time in millis
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void printClockState() {
        long time1 = System.currentTimeMillis(); // Current Unix time in millis
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date nowDate() {
        return new Date();
    }

    void showClockState() {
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
     * The args array is ignored; "Hello" is printed whatever is passed, including null.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    void checkClock() {
        long time1 = System.currentTimeMillis(); // Current Unix time in millis
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date todayDate() {
        return new Date();
    }

    Date currentDateValue() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns nothing, leaving no state behind.
     */
    void idleLoopA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoopD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoopE() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
