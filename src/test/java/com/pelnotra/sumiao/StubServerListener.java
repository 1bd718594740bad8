package com.pelnotra.sumiao;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the backend stand-in before any test, so the application's start-time requests reach it. */
public class StubServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        stubserver.StubServer.ensureStarted();
    }
}
