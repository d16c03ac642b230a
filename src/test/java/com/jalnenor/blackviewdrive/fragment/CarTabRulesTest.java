/*
 * Checks which stream address the camera tab hands its player, as the camera's properties in
 * standIn.values change. Each test opens the main screen with CarTabTest's static helpers, sets a
 * property, then plays and reads the address back from the player. Between cases the test goes to
 * the files tab and back, so the stream stops and the play button shows again before the next
 * play. setUp turns the network on before each test, and tearDown closes the screen when one was
 * opened.
 */
package com.jalnenor.blackviewdrive.fragment;

import static com.jalnenor.blackviewdrive.fragment.CarTabTest.open;
import static com.jalnenor.blackviewdrive.fragment.CarTabTest.play;
import static com.jalnenor.blackviewdrive.fragment.CarTabTest.player;
import static com.jalnenor.blackviewdrive.fragment.CarTabTest.view;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The camera tab's stream rules: the stream URL from the camera's av answer, and from the menu for 8629 cameras. */
@RunWith(RobolectricTestRunner.class)
public class CarTabRulesTest extends StandInBase {
    /**
     * Kept so tearDown can close it; it stays null when a test fails before open() returns.
     */
    private ActivityController<MainActivity> screen;

    @Before
    public void setUp() throws Exception {
        // With the network on, open() can wait until the tab has reached the camera.
        Harness.network(true);
    }

    @After
    public void tearDown() {
        if (screen != null) screen.close(); // its camera tab's poll ends with it
    }

    @Test
    public void avAnswerPicksTheRtspPathElseMjpeg() { // 4 (av4), the stand-in's default, in CarTabTest
        // Each row pairs an av answer with its address: 1 and 3 give av1 and av2, 2 gives v1, and
        // 7 or a missing property falls back to MJPEG over HTTP.
        String[][] cases = {{"1", "rtsp://127.0.0.1/liveRTSP/av1"}, {"2", "rtsp://127.0.0.1/liveRTSP/v1"},
                {"3", "rtsp://127.0.0.1/liveRTSP/av2"},
                {"7", "http://127.0.0.1/cgi-bin/liveMJPEG"}, {null, "http://127.0.0.1/cgi-bin/liveMJPEG"}};
        screen = open();
        for (String[] c : cases) {
            // The key is removed rather than set, so the camera's answer has no av line at all.
            if (c[0] == null) standIn.values.remove("Camera.Preview.RTSP.av");
            else standIn.values.put("Camera.Preview.RTSP.av", c[0]);
            assertEquals(c[1], play());
            // play() starts from the play button, which leaveTabAndReturn waits to see again, so
            // each case opens its stream afresh.
            leaveTabAndReturn();
        }
    }

    @Test
    public void menu8629With4kOffersNoSwitchAndPlaysAv4RearPlaysAv5() {
        // Set before open() so the tab sees this firmware line when it connects; the resolution is
        // set after, and changing it between the two plays changes the result.
        standIn.values.put("Camera.Menu.FWversion", "DV8629,V1.0.3,2024-03-05,103,12,5");
        screen = open();
        standIn.values.put("Camera.Menu.VideoRes", "2160P30");
        assertEquals("rtsp://127.0.0.1/liveRTSP/av4", play());
        // At 2160P30 the stream is av4 and the front/rear switch is hidden.
        assertEquals(View.GONE, view(R.id.iv_f_r).getVisibility());
        leaveTabAndReturn();
        standIn.values.put("Camera.Menu.VideoRes", "1080P30");
        assertEquals("rtsp://127.0.0.1/liveRTSP/av4", play());
        // At 1080P30 the same av4 plays, but now the switch shows and can be clicked.
        assertEquals(View.VISIBLE, view(R.id.iv_f_r).getVisibility());
        view(R.id.iv_f_r).performClick();
        // The switch first stops the player; the test waits for that stop, then for play to
        // resume, so it reads the new address and not the old stream's.
        Harness.waitFor(() -> !player().isPlaying());
        Harness.pass(Duration.ofMillis(300));
        Harness.waitFor(() -> player().isPlaying());
        assertEquals("rtsp://127.0.0.1/liveRTSP/av5", player().getMediaPlayer().getMedia().getUri().toString());
    }

    /** Going to the files tab and back stops the stream. */
    private void leaveTabAndReturn() {
        // rb_folder and rb_car are the tab bar's buttons; the wait ends once the play button shows
        // again after the stream stopped.
        screen.get().findViewById(R.id.rb_folder).performClick();
        screen.get().findViewById(R.id.rb_car).performClick();
        Harness.waitFor(() -> view(R.id.play_btn).getVisibility() == View.VISIBLE);
    }
}
