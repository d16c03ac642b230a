/*
 * Opens the splash screen and lets its two-second delay pass to reach the consent screen, then
 * clicks the clickable spans in its notice text. No config is cached at the first click, so it
 * must fetch config.json from the download server and cache both its path and its text. Only then
 * does it start the web page screen with the terms URL. The second click finds the config already
 * cached and opens the privacy page.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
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

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

/** The consent screen's links: its terms and privacy words open the config's pages, fetched first. */
@RunWith(RobolectricTestRunner.class)
public class ConsentLinksTest extends StandInBase {
    /**
     * Base folder on the download server; each page URL and the cached config path are this prefix
     * plus a file name.
     */
    private static final String SERVER = "http://downloads.example/download_wifi_device/default/";

    @Before
    public void setUp() throws Exception {
        Harness.network(false);
    }

    @Test
    public void termsAndPrivacyOpenTheConfigPages() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen hands over to the next screen only after this two-second wait.
        Harness.pass(Duration.ofSeconds(2));
        Activity consent = Harness.next(splash);
        TextView notice = consent.findViewById(R.id.tv_notice_read);
        Spanned text = (Spanned) notice.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans promises no order, so sorting by start offset makes links[0] the first link in
        // the text, which the next line checks is the terms word.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(consent.getString(R.string.terms),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(notice); // no config yet: fetched first
        Intent page = Harness.started(consent);
        assertEquals(SimpleWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(SERVER + "terms_EN.html", page.getStringExtra("url"));
        // PathJson holds the full URL of the fetched config, and config holds the file's text,
        // compared with the server's own copy.
        assertEquals(SERVER + "config.json", CacheUtils.getString("PathJson"));
        assertEquals(Files.readString(new File(standIn.server, "download_wifi_device/default/config.json").toPath()),
                CacheUtils.getString("config"));
        assertEquals(consent.getString(R.string.title_terms), page.getStringExtra("title"));

        links[1].onClick(notice);
        // The second start is read straight from the shadow, without Harness.started, since the
        // config is already cached by the first click.
        page = shadowOf(consent).getNextStartedActivity();
        assertEquals(SERVER + "privacy_EN.html", page.getStringExtra("url"));
        assertEquals(consent.getString(R.string.title_privacy), page.getStringExtra("title"));
    }
}
