/*
 * Checks the mine tab's cache line against a packages folder the test prepares: the size shown,
 * that a size-update event keeps it, the update badge, the help link, and clearing. The network is
 * off, and the brand and an offered apk are set before the activity is built, so the tab has them
 * when it starts. Clicks and dialogs run on the main looper, so most asserts follow them directly.
 */
package com.jalnenor.blackviewdrive.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.activity.MainActivity;
import com.jalnenor.blackviewdrive.activity.SimpleWebviewActivity;
import com.jalnenor.blackviewdrive.base.DVTimeController;
import com.jalnenor.blackviewdrive.utils.CacheUtils;
import com.jalnenor.blackviewdrive.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The mine tab's package cache, clearing it, the help link and the version badge. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends StandInBase {
    @Before
    public void setUp() throws Exception {
        Harness.network(false);
    }

    @Test
    public void cacheSizeClearHelpAndBadge() throws Exception {
        CacheUtils.setString("brand", "DEMO_DV1");
        // The brand picks both the help page's folder and the apk offered with version code 1221.
        Harness.offerApk(standIn, "DEMO_DV1", 1221);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File packages = FileUtils.Companion.createTmpFile(); // a firmware package downloaded before
        // A package named rom plus brand plus version is copied from the server's download folder;
        // notes.txt beside it is not a package and must survive clearing.
        File rom = new File(packages, "romDEMO_DV1104.bin");
        Files.copy(new File(standIn.server, "download_wifi_device/DEMO_DV1/romDEMO_DV1104.bin").toPath(), rom.toPath());
        File other = new File(packages, "notes.txt");
        Files.writeString(other.toPath(), "not a package");

        View mine = Harness.tab(main, 2);
        TextView size = mine.findViewById(R.id.tv_size);
        // Only the rom counts: 153831 / 1024 = 150.225, shown as 150.23KB, while adding
        // notes.txt's 13 bytes would give 150.24KB.
        assertEquals("150.23KB", size.getText().toString()); // 153831 bytes
        DVTimeController.getInstance().postDataSizeListener(); // as a finished download does
        // Idles the main looper so what the listener posts has run before the size is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("150.23KB", size.getText().toString());
        Harness.waitFor(() -> mine.findViewById(R.id.v_red_point).getVisibility() == View.VISIBLE);

        mine.findViewById(R.id.ll_helper).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleWebviewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://downloads.example/download_wifi_device/DEMO_DV1/help_EN.html", help.getStringExtra("url"));
        assertEquals(main.getString(R.string.user_help), help.getStringExtra("title"));

        mine.findViewById(R.id.ll_clear).performClick();
        // Confirming deletes the package but not notes.txt, shows 0KB and toasts the freed size; a
        // second clear, with nothing left, toasts no_cache.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(rom.exists());
        assertTrue(other.exists());
        assertEquals("0KB", size.getText().toString());
        assertEquals(main.getString(R.string.clear_cache) + "150.23KB", ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.ll_clear).performClick();
        assertEquals(main.getString(R.string.no_cache), ShadowToast.getTextOfLatestToast());
    }
}
