/*
 * Checks the main screen reached through the splash screen, with the network off. A newer APK
 * offered for the cached brand makes the update badge show, and the push alias and tags come from
 * that brand. The bottom radio buttons and the pager follow each other both ways. The second test
 * opens `MainActivity` directly and checks that each of the files tab's four camera rows sends the
 * user to the system Wi-Fi settings.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.utils.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/** The main screen's tabs and pager, its update badge, the push alias; the files tab's camera rows off the camera. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends StandInBase {
    @Before
    public void setUp() throws Exception {
        // Both tests run with `Harness.network(false)`.
        Harness.network(false);
    }

    @Test
    public void tabsFollowThePagerBadgeShowsNewerApkAliasFromBrand() throws Exception {
        // `isShowPermission` false skips the consent screen that a first start shows (see the
        // start test). Version 1221 offered for "DEMO_DV1" is what should raise the badge `rl1`.
        CacheUtils.setBoolean(Harness.app(), "isShowPermission", false);
        CacheUtils.setString("brand", "DEMO_DV1");
        Harness.offerApk(standIn, "DEMO_DV1", 1221);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash moves on only after time passes; two seconds is enough here, as in the start
        // test.
        Harness.pass(Duration.ofSeconds(2));
        MainActivity main = Harness.next(splash);

        View badge = main.findViewById(R.id.rl1);
        Harness.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("DEMO_DV1", JPushInterface.getCurrentAlias());
        // The alias is the full brand, and the single tag is "DEMO", the part before the
        // underscore in this brand.
        assertEquals(Set.of("DEMO"), JPushInterface.getCurrentTags());

        ViewPager pager = main.findViewById(R.id.vp);
        // A button click moves the pager to page 1, and moving the pager to page 2 checks
        // `rb_mime` and unchecks `rb_folder`.
        main.findViewById(R.id.rb_folder).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_mime)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.rb_folder)).isChecked());
    }

    @Test
    public void cameraRowsOffTheCameraWifiOpenWifiSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View files = Harness.tab(main, 1);
        // Each of these four rows, tapped without a camera connection, must start
        // `ACTION_WIFI_SETTINGS`.
        for (int row : new int[]{R.id.ll_video_file, R.id.ll_event_file, R.id.ll_g_sensor, R.id.ll_photo_file}) {
            files.findViewById(row).performClick();
            assertEquals(Settings.ACTION_WIFI_SETTINGS, Harness.started(main).getAction());
        }
    }
}
