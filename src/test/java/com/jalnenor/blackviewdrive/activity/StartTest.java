/*
 * Checks the start flow with the network off. Splash hands over after two seconds to the consent
 * screen, whose agree button closes it and opens `MainActivity`. A second splash start goes
 * straight to `MainActivity`, so the agreement must outlast the first run within the test.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Splash, consent ("agree") on the first run only, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInBase {
    @Before
    public void setUp() throws Exception {
        Harness.network(false);
    }

    @Test
    public void firstStartAsksConsentOnceThenOpensMain() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash waits before moving on; the clock is advanced two seconds so `next` finds the
        // started screen.
        Harness.pass(Duration.ofSeconds(2));
        Activity consent = Harness.next(splash);
        assertTrue(consent instanceof PermissionMsgActivity);

        consent.findViewById(R.id.tv_agree).performClick();
        assertTrue(consent.isFinishing());
        assertTrue(Harness.next(consent) instanceof MainActivity);

        // A fresh splash must skip consent this time.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.pass(Duration.ofSeconds(2));
        assertTrue(Harness.next(again) instanceof MainActivity);
    }
}
