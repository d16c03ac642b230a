/*
 * Builds `SimpleWebviewActivity` once with `url` and `title` extras and once with none. With
 * extras, the web view's last loaded URL must be that url, the title bar must show the title, and
 * the no-network view must stay hidden. Without extras, that no-network view is shown. The class
 * does not extend `StandInBase`, since no camera is involved.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web view screen takes url and title extras; no url shows the no-network view. */
@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    @Test
    public void loadsTheUrlUnderItsTitleOrShowsNoNetwork() {
        Intent intent = new Intent(Harness.app(), SimpleWebviewActivity.class)
                .putExtra("url", "http://downloads.example/terms.html").putExtra("title", "Terms");
        BaseActivity page = Robolectric.buildActivity(SimpleWebviewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wv);
        // Robolectric's web view shadow records the last URL passed to it, so this checks what was
        // requested, not what was rendered.
        assertEquals("http://downloads.example/terms.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Terms", page.getRtBinding().title.getTitle());
        assertNotEquals(View.VISIBLE, page.getRtBinding().vNoNet.getVisibility());

        // With no extras at all, the screen must show its no-network view instead of loading.
        BaseActivity empty = Robolectric.buildActivity(SimpleWebviewActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.getRtBinding().vNoNet.getVisibility());
    }
}
