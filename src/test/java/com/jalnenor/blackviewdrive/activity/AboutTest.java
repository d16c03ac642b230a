/*
 * Drives the About screen under Robolectric against the CameraStandIn's update server, with the
 * brand cached as DEMO_DV1 so every link resolves under that brand's folder. The first test
 * rewrites the served config to offer version code 1221, opens About from the mine tab, and checks
 * the version text, the new-version badge, the privacy and terms links, the update download and
 * the logo-tap toast. The second seeds a one-line cached config while the phone is on the camera's
 * Wi-Fi. The third leaves the served config as it is and expects no offer.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.utils.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** About, opened from the mine tab; and when the offered apk counts as newer. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends StandInBase {
    /**
     * Every link from the served config is expected under this prefix, which ends in the brand
     * folder set in setUp.
     */
    private static final String SERVER = "http://downloads.example/download_wifi_device/DEMO_DV1/";

    @Before
    public void setUp() throws Exception {
        // An ordinary network with validated internet, so About can reach the update server;
        // cachedOneLineConfigServesOffline switches to the camera's Wi-Fi instead.
        Harness.network(false);
        // The brand is cached before any screen opens; it picks the config folder, and the logo
        // toast later shows it.
        CacheUtils.setString("brand", "DEMO_DV1");
    }

    @Test
    public void versionBadgeLinksUpdateAndLogoTaps() throws Exception {
        // Replaces only the first apkVersionCode in the served config.json, so this test sees an
        // offer while sameVersionIsNotOffered, which skips this call, sees none.
        Harness.offerApk(standIn, "DEMO_DV1", 1221);
        AboutAsActivity about = Harness.openRow(2, R.id.ll_about_us);

        assertEquals(about.getString(R.string.version) + "1.2.2",
                ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // The badge can turn visible only after the config loads, so the looper runs until it
        // shows, with a 15 s limit.
        Harness.waitFor(() -> about.findViewById(R.id.iv_new).getVisibility() == View.VISIBLE);
        about.findViewById(R.id.tv_privacy).performClick();
        // getNextStartedActivity takes the started intent off the queue, so each click is checked
        // right after it.
        assertEquals(SERVER + "privacy_EN.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
        about.findViewById(R.id.tv_terms).performClick();
        assertEquals(SERVER + "terms_EN.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
        // With the terms URL cleared, the next terms tap has to fetch the config again and still
        // open the same link.
        about.setTermsUrl(null); // as a config with a privacy link and no terms link leaves it
        about.findViewById(R.id.tv_terms).performClick(); // fetches the config again
        // Harness.started waits here, because this start comes after a fetch rather than during
        // the click.
        assertEquals(SERVER + "terms_EN.html", Harness.started(about).getStringExtra("url"));

        about.findViewById(R.id.ll_check).performClick(); // the update dialog, then the download
        Harness.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Accepting the dialog starts the apk download; the install intent must point at a file
        // holding the same bytes as the served app.apk.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = Harness.started(about);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertArrayEquals(Files.readAllBytes(new File(standIn.server, "download_wifi_device/DEMO_DV1/app.apk").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));

        // Five logo taps bring a toast with the cached brand and an empty fwcode part.
        for (int i = 0; i < 5; i++) about.findViewById(R.id.iv_logo).performClick();
        assertEquals(about.getString(R.string.current_brand) + ":DEMO_DV1,fwcode:", ShadowToast.getTextOfLatestToast());
    }

    /** A cached config on one line serves the badge and the links while the phone is offline. */
    @Test
    public void cachedOneLineConfigServesOffline() throws Exception {
        // On the camera's Wi-Fi the network is not validated, so the screen has to use the cached
        // config written next.
        Harness.network(true);
        // The whole config on a single line, with the same version code as offered in the first
        // test.
        CacheUtils.setString("config", "{\"apkVersionCode\": 1221, \"privacyUrl_EN\": \"" + SERVER + "p.html\","
                + " \"termsUrl_EN\": \"" + SERVER + "t.html\"}");
        AboutAsActivity about = Robolectric.buildActivity(AboutAsActivity.class).setup().get();

        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_new).getVisibility());
        about.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        // A missing intent becomes null, so a failure shows as a value mismatch instead of a
        // NullPointerException.
        assertEquals(SERVER + "p.html", privacy == null ? null : privacy.getStringExtra("url"));
    }

    @Test
    public void sameVersionIsNotOffered() {
        AboutAsActivity about = Robolectric.buildActivity(AboutAsActivity.class).setup().get();
        // The cached config shows the fetch finished, and the hidden loading overlay shows the
        // screen has applied it; only then is the badge's GONE state final.
        Harness.waitFor(() -> CacheUtils.getString("config") != null);
        Harness.waitFor(() -> about.getRtBinding().loading.getRoot().getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, about.findViewById(R.id.iv_new).getVisibility());

        about.findViewById(R.id.ll_check).performClick();
        String latest = about.getString(R.string.new_latest_version);
        // The latest-version toast comes after a check off the main looper, so it is awaited; no
        // alert dialog may have been shown.
        Harness.waitFor(() -> latest.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
