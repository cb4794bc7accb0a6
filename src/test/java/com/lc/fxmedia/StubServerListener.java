/*
 * Reads the port from the stubserver.port system property, using 0 when it is missing or not a
 * number, and starts the stub server once, before any test of the run.
 */
package com.lc.fxmedia;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import stubserver.StubServer;

/** Starts the server stand-in before the tests run (surefire's listener), on a free port that fxmedia.server names. */
public class StubServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StubServer.start(Integer.getInteger("stubserver.port", 0));
    }
}
