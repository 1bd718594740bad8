/*
 * Shows a fixed layout on create. The remaining methods are standalone helpers that print fixed
 * text, return the current Date, throw a wrapped exception or run an empty ten-step loop. None of
 * them read or change activity state or call one another.
 */
package com.pelnotra.sumiao.filler;

import android.app.Activity;
import android.os.Bundle;

import com.zaltabex.moduledev.R;

import java.util.Date;

public class DummyActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Layout id comes from the moduledev R class, not from com.pelnotra.sumiao.R.
    setContentView(R.layout.comsyzwsumiaocom_syzw_sumiao_alqnfx23_activity_awgpra0);
  }


    /**
     * Ignores args and always prints Hello, as do showActivityHello and logActivityHello.
     */
    public static void printActivityHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each comparison takes its own clock reading. With timestamp 1000, a first read of 1000 and a
     * second read of 1001, it prints the moving-forward message.
     */
    void checkActivityClock() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wraps a checked Exception so no throws clause is needed; every call ends in a
     * RuntimeException whose cause says Failed.
     */
    void throwActivityFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new Date holding the time of the call.
     */
    Date activityDate() {
        return new Date();
    }

    Date timestampNow() {
        return new Date();
    }

    void raiseActivityError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void showActivityHello(String[] args) {
        System.out.println("Hello");
    }

    Date makeActivityDate() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns without any effect.
     */
    void spinActivityLoopA() {
        for (int i = 0; i < 10; i++) { }
    }

    public static void logActivityHello(String[] args) {
        System.out.println("Hello");
    }

    void spinActivityLoopB() {
        for (int i = 0; i < 10; i++) { }
    }

    Date currentActivityDate() {
        return new Date();
    }

    void rethrowActivityError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapActivityError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date newActivityDate() {
        return new Date();
    }

    void spinActivityLoopC() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinActivityLoopD() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinActivityLoopE() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinActivityLoopF() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinActivityLoopG() {
        for (int i = 0; i < 10; i++) { }
    }

}
