package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.CameraStandIn;

/** Job 1 and job 2's "agree": splash, consent on the first run only, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private CameraStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = Harness.startStandIn();
        Harness.network(false);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void firstStartAsksConsentOnceThenOpensMain() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.pass(Duration.ofSeconds(2));
        Activity consent = Harness.next(splash);
        assertTrue(consent instanceof PermissionMsgActivity);

        consent.findViewById(R.id.tv_agree).performClick();
        assertTrue(consent.isFinishing());
        assertTrue(Harness.next(consent) instanceof MainActivity);

        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.pass(Duration.ofSeconds(2));
        assertTrue(Harness.next(again) instanceof MainActivity);
    }
}
