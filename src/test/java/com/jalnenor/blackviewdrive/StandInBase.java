package com.jalnenor.blackviewdrive;

import org.junit.After;
import org.junit.Before;

import standin.CameraStandIn;

/** Base of the tests that run against the stand-in: a fresh one before each test, stopped after it. */
public abstract class StandInBase {
    /**
     * New for every test, over its own folder.
     */
    protected CameraStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = Harness.startStandIn();
    }

    @After
    public void stopStandIn() {
        // Stopped after every test, whether it passed or failed.
        standIn.stop();
    }
}
