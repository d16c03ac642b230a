/*
 * Drives the main screen's camera tab with Robolectric against the camera that standIn serves:
 * connection state as the network and the hot-spot switch change, play, mute, record, snapshots,
 * front/rear, full screen and the title buttons. Tests click views and then poll with
 * Harness.waitFor, because the tab answers from background threads and the main looper. Some tests
 * replace the camera with an HTTP server of their own to get error answers. The static helpers at
 * the end are shared with CarTabRulesTest: open waits for the camera's brand, play returns the
 * opened address, and view looks in the tab and then in the window.
 */
package com.jalnenor.blackviewdrive.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.activity.MainActivity;
import com.jalnenor.blackviewdrive.activity.SimpleWebviewActivity;
import com.jalnenor.blackviewdrive.base.BaseFragment;
import com.jalnenor.blackviewdrive.factory.FragmentFactory;
import com.jalnenor.blackviewdrive.utils.CacheUtils;
import com.sun.net.httpserver.HttpServer;
import com.vlc.lib.VlcVideoView;
import com.welmeza.mylibrary.main.ThreadPoolManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** The camera tab as the main screen shows it, against the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CarTabTest extends StandInBase {
    private ActivityController<MainActivity> screen;

    @Before
    public void setUp() throws Exception {
        Harness.network(true);
    }

    @After
    public void tearDown() {
        if (screen != null) screen.close(); // its camera tab's poll ends with it
    }

    @Test
    public void connectionStateFollowsTheCameraWifiAndHotspotSwitch() throws Exception {
        // open() has already waited for the brand; the brand and version code asserted next were
        // cached from the camera's answers while connecting.
        screen = open();
        assertEquals(View.GONE, view(R.id.no_device_view).getVisibility());
        assertEquals(R.mipmap.icon_disconnect_device, icon(R.id.iv_title_left_icon));
        assertEquals("DEMO_DV1", CacheUtils.getString("brand"));
        assertEquals(103, CacheUtils.getInt(Harness.app(), "dvrRomVersionCode"));
        // Mode_SW_Enable is cached from the hot-spot switch query, so it turns true some time
        // after open().
        Harness.waitFor(() -> CacheUtils.getBoolean(Harness.app(), "Mode_SW_Enable"));

        // With the switch disabled and the network off, the cached flag drops; three seconds give
        // the tab's poll time to show no camera with the add-device and help icons.
        standIn.values.put("Net.WIFI_STA.AP.Switch", "DISABLE");
        Harness.network(false);
        Harness.waitFor(() -> !CacheUtils.getBoolean(Harness.app(), "Mode_SW_Enable"));
        Harness.pass(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, view(R.id.no_device_view).getVisibility());
        assertEquals(R.mipmap.icon_add_device, icon(R.id.iv_title_left_icon));
        assertEquals(R.mipmap.icon_item_help, icon(R.id.iv_title_right_icon));

        Harness.network(true); // back on, then the camera answers its switch query with an error code
        standIn.values.put("Net.WIFI_STA.AP.Switch", "ENABLE");
        Harness.waitFor(() -> view(R.id.no_device_view).getVisibility() == View.GONE);
        standIn.stop(); // its open connections close, so the next poll connects to the busy one afresh
        // Every request now gets 503 with no body, and the tab must take that as no camera.
        HttpServer busy = Harness.cameraAnswering(ex -> { ex.sendResponseHeaders(503, -1); ex.close(); });
        try {
            Harness.waitFor(() -> view(R.id.no_device_view).getVisibility() == View.VISIBLE);
        } finally {
            // Stopped in finally, so the server is gone even when the wait fails.
            busy.stop(0);
        }
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) { // rounds do not pile up
            // A count above one on a single thread's stack would mean one poll round running
            // inside another.
            assertTrue(Arrays.stream(stack).filter(f -> f.getMethodName().equals("pollHotspotStatus")).count() <= 1);
        }
    }

    @Test
    public void closedTabNoLongerFollowsTheNetwork() throws Exception {
        screen = open();
        // Fetched before closing, since view() needs the tab attached.
        View noDevice = view(R.id.no_device_view);
        screen.close();
        // Cleared so tearDown does not close the screen a second time.
        screen = null;
        Harness.network(false);
        Harness.pass(Duration.ofSeconds(4));
        // Four seconds offline would make a live tab show this view, as the first test shows; a
        // closed tab must leave it GONE.
        assertEquals(View.GONE, noDevice.getVisibility());
    }

    @Test
    public void playShowsTheCamerasStreamRecordStateAndCamera() {
        // Both values are set before open(), so on play the recording indicator shows and the
        // switch icon is the rear one.
        standIn.values.put("Camera.Preview.MJPEG.status.record", "Recording");
        standIn.values.put("Camera.Preview.Source.1.Camid", "rear");
        screen = open();
        play();
        // The address is av4, the camera's default av answer.
        assertEquals("rtsp://127.0.0.1/liveRTSP/av4", player().getMediaPlayer().getMedia().getUri().toString());
        assertEquals(View.VISIBLE, view(R.id.recording_view).getVisibility());
        assertEquals(View.GONE, view(R.id.no_sdcard_iv).getVisibility());
        assertEquals(R.mipmap.icon_view_rear, icon(R.id.iv_f_r));
        assertEquals(View.GONE, view(R.id.play_btn).getVisibility());
    }

    @Test
    public void muteAndUnmute() {
        screen = open();
        play();
        // Audio starts activated; each click sends mute or unmute to the camera, seen in
        // standIn.values, and the button's state follows once the answer is back.
        assertTrue(view(R.id.audio_state_btn).isActivated());
        view(R.id.audio_state_btn).performClick();
        Harness.waitFor(() -> !view(R.id.audio_state_btn).isActivated());
        assertEquals("mute", standIn.values.get("Camera.Preview.MJPEG.status.mute"));
        view(R.id.audio_state_btn).performClick();
        Harness.waitFor(() -> view(R.id.audio_state_btn).isActivated());
        assertEquals("unmute", standIn.values.get("Camera.Preview.MJPEG.status.mute"));
    }

    @Test
    public void recordTogglesAndACardNotReadyIsRefused() {
        screen = open();
        play();
        // A click starts recording and the next stops it; standIn.values shows the status the
        // camera was sent each time.
        view(R.id.rb_rec).performClick();
        Harness.waitFor(() -> view(R.id.recording_view).getVisibility() == View.VISIBLE);
        assertEquals("Recording", standIn.values.get("Camera.Preview.MJPEG.status.record"));
        assertEquals("Command succeeded", ShadowToast.getTextOfLatestToast());
        view(R.id.rb_rec).performClick();
        Harness.waitFor(() -> view(R.id.recording_view).getVisibility() == View.GONE);
        assertEquals("Standby", standIn.values.get("Camera.Preview.MJPEG.status.record"));

        // A LOCKED card is refused with 'SD card error' and the no-card icon, an ERROR card with
        // 'No SD card'; after both refusals the status is still Standby.
        standIn.values.put("Camera.Menu.SD0", "LOCKED");
        view(R.id.rb_rec).performClick();
        Harness.waitFor(() -> "SD card error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, view(R.id.no_sdcard_iv).getVisibility());
        standIn.values.put("Camera.Menu.SD0", "ERROR");
        view(R.id.rb_rec).performClick();
        Harness.waitFor(() -> "No SD card".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Standby", standIn.values.get("Camera.Preview.MJPEG.status.record"));
    }

    @Test
    public void recordUnansweredOrSwitchWithTheCameraGoneIsReportedNotCrashed() throws Exception {
        screen = open();
        play();
        AtomicInteger cardQueries = new AtomicInteger();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread are collected instead of ending the run; the
        // previous handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        standIn.stop();
        // This camera answers 500 to Video commands, so the record click toasts 'Command failed',
        // and with the card line on the card reads READY.
        HttpServer camera = cameraWithoutVideo(new AtomicBoolean(true), cardQueries);
        try {
            view(R.id.rb_rec).performClick();
            Harness.waitFor(() -> "Command failed".equals(ShadowToast.getTextOfLatestToast()));
            Harness.waitFor(() -> cardQueries.get() == 2); // the card check after the status request
            camera.stop(0); // then the camera is gone: the switch and the card check after it fail
            ThreadPoolExecutor pool = ThreadPoolManager.getInstance().threadPoolExecutor;
            // Waits until the app's pool has no unfinished tasks, then notes its task count so the
            // next wait can tell the switch's tasks were queued and all ran.
            Harness.waitFor(() -> pool.getCompletedTaskCount() == pool.getTaskCount());
            long tasks = pool.getTaskCount();
            view(R.id.iv_f_r).performClick();
            Harness.waitFor(() -> pool.getTaskCount() > tasks && pool.getCompletedTaskCount() == pool.getTaskCount());
            // A short sleep lets an exception thrown as those tasks end reach the handler before
            // the list is checked.
            Thread.sleep(200);
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            camera.stop(0);
        }
    }

    @Test
    public void snapshotAddsAPhotoOnTheCard() {
        // Counts the files in the card's Photo/F folder; a snapshot must add exactly one.
        File photos = new File(standIn.camera, "Photo/F");
        int before = photos.list().length;
        screen = open();
        view(R.id.rb_snapshot).performClick();
        Harness.waitFor(() -> "Snapshot taken".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, photos.list().length);
    }

    @Test
    public void snapshotWithNoBrandNoCardLineOrNoAnswerEndsItsLoading() throws Exception {
        // cardLine starts false, so the first snapshot gets no card line and must hide its loading
        // view after one card query; once the line is on, the 500 answer to the capture must toast
        // 'Snapshot failed' and also end the loading.
        AtomicBoolean cardLine = new AtomicBoolean();
        AtomicInteger cardQueries = new AtomicInteger();
        standIn.stop();
        HttpServer camera = cameraWithoutVideo(cardLine, cardQueries); // names no brand either
        try {
            // Built directly, since open() waits for a brand this camera never names.
            screen = Robolectric.buildActivity(MainActivity.class).setup();
            // Tab 0's binding holds the loading view that the snapshot shows and must hide.
            View loading = FragmentFactory.getMainFragment(0).getRtBinding().loading.getRoot();
            view(R.id.rb_snapshot).performClick();
            Harness.waitFor(() -> cardQueries.get() == 1 && loading.getVisibility() == View.GONE);
            cardLine.set(true);
            view(R.id.rb_snapshot).performClick();
            Harness.waitFor(() -> "Snapshot failed".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, loading.getVisibility());
        } finally {
            camera.stop(0);
        }
    }

    @Test
    public void switchFrontRear() {
        screen = open();
        play();
        view(R.id.iv_f_r).performClick();
        Harness.waitFor(() -> icon(R.id.iv_f_r) == R.mipmap.icon_view_rear);
        assertEquals("rear", standIn.values.get("Camera.Preview.Source.1.Camid"));
        view(R.id.iv_f_r).performClick();
        Harness.waitFor(() -> icon(R.id.iv_f_r) == R.mipmap.icon_view_front);
        assertEquals("front", standIn.values.get("Camera.Preview.Source.1.Camid"));
    }

    @Test
    public void fullScreenAndBackKey() {
        screen = open();
        MainActivity main = screen.get();
        play();
        view(R.id.full_screen).performClick();
        // Full screen asks for landscape and moves the player into the window's content frame.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        assertEquals(android.R.id.content, container().getId());
        // The back key is consumed: portrait returns, the player goes back into fl_vlc and the
        // stream plays again.
        assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(R.id.fl_vlc, container().getId());
        Harness.waitFor(() -> player().isPlaying());
    }

    @Test
    public void disconnectOrWifiSettingsAndHelpWhenNotConnected() throws Exception {
        screen = open();
        MainActivity main = screen.get();
        // While connected, the left title icon asks to disconnect; confirming shows the no-device
        // view and the add-device icon.
        view(R.id.iv_title_left_icon).performClick();
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.warn_sure_bt).performClick();
        assertEquals(View.VISIBLE, view(R.id.no_device_view).getVisibility());
        assertEquals(R.mipmap.icon_add_device, icon(R.id.iv_title_left_icon));

        Harness.network(false);
        // Four seconds offline put the tab in its not-connected state, where the left icon opens
        // Wi-Fi settings and the right one the connection help page.
        Harness.pass(Duration.ofSeconds(4));
        view(R.id.iv_title_left_icon).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        view(R.id.iv_title_right_icon).performClick();
        Intent help = Harness.started(main);
        assertEquals(SimpleWebviewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("Connection help", help.getStringExtra("title"));
    }

    // ---------------------------------------------------------------- helpers, CarTabRulesTest's too

    /** Opens the main screen and waits until its camera tab knows the camera. */
    static ActivityController<MainActivity> open() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the cached brand too means tests start after the tab's brand query has
        // answered, not just once the layout is shown.
        Harness.waitFor(() -> view(R.id.play_btn).getVisibility() == View.VISIBLE && CacheUtils.getString("brand") != null);
        return screen;
    }

    /**
     * Points HTTP at a camera that answers each command "0 OK" with nothing more (no brand), but the
     * hot-spot switch enabled and, while cardLine is set, the card ready; and Video commands
     * (record, capture) with an error.
     */
    private static HttpServer cameraWithoutVideo(AtomicBoolean cardLine, AtomicInteger cardQueries) throws Exception {
        return Harness.cameraAnswering(ex -> {
            // String.valueOf turns a request without a query into the text 'null', so the contains
            // checks below simply fail.
            String query = String.valueOf(ex.getRequestURI().getQuery());
            // Card queries are counted whatever cardLine says; the READY line is only added while
            // it is set.
            if (query.contains("property=Camera.Menu.SD0")) cardQueries.incrementAndGet();
            if (query.contains("property=Video")) {
                ex.sendResponseHeaders(500, -1);
            } else {
                String card = query.contains("property=Camera.Menu.SD0") && cardLine.get() ? "Camera.Menu.SD0=READY\n" : "";
                String hotspot = query.contains("property=Net.WIFI_STA.AP.Switch") ? "Net.WIFI_STA.AP.Switch=ENABLE\n" : "";
                // Other answers are 0 and OK on two lines, then at most the card and switch lines;
                // a hot-spot query gets 0, OK and Net.WIFI_STA.AP.Switch=ENABLE on three lines.
                byte[] body = ("0\nOK\n" + card + hotspot).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
            }
            // Reached on both paths, so every exchange is closed.
            ex.close();
        });
    }

    /** Plays from the play button; returns the address the player opened. */
    static String play() {
        view(R.id.play_btn).performClick();
        // The audio button shows once play has begun; after a short pass the wait for isPlaying
        // lets the player's events on the main looper run.
        Harness.waitFor(() -> view(R.id.audio_state_btn).getVisibility() == View.VISIBLE);
        Harness.pass(Duration.ofMillis(100));
        Harness.waitFor(() -> player().isPlaying());
        return player().getMediaPlayer().getMedia().getUri().toString();
    }

    /** A view of the camera tab, or of the main screen's window when full screen took it there. */
    static View view(int id) {
        BaseFragment tab = FragmentFactory.getMainFragment(0);
        View v = tab.requireView().findViewById(id);
        // Tab 0 is the camera tab; when full screen has moved a view out of it, the tab's lookup
        // returns null and the activity window is searched.
        return v != null ? v : tab.requireActivity().findViewById(id);
    }

    static VlcVideoView player() {
        return (VlcVideoView) view(R.id.player);
    }

    /** Where the stream view sits: the tab's frame, or the window's content in full screen. */
    private static View container() {
        // Three parents up from the player is the frame holding the stream: fl_vlc normally,
        // android.R.id.content in full screen.
        return (View) player().getParent().getParent().getParent();
    }

    private static int icon(int id) {
        // Icons are told apart by the resource id Robolectric records when a drawable is created.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }
}
