/*
 * Walks one local video through the whole screen. It writes a 3 KB file to the cache's `Movies`
 * folder plus a `NoteBean` record carrying its duration, opens the list from row `ll_local_video`
 * on tab 1, and plays the video in `PlayerActivity`. It then shares the file through the
 * long-click sheet and saves it to the DCIM album, once failing and once succeeding. Finally it
 * deletes the file in select mode. The same sheet dialog object is clicked on each long click, so
 * the test expects the screen to reuse one dialog.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.entity.NoteBean;
import com.jalnenor.blackviewdrive.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

/** Local videos from the files tab: grid with duration and size, play, share, save, delete. */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoTest extends StandInBase {
    @Test
    public void listPlayShareSaveDelete() throws Exception {
        File movies = new File(Harness.app().getCacheDir(), "Movies");
        movies.mkdirs();
        File video = new File(movies, "2024_0102_101500_F.MP4");
        byte[] bytes = new byte[3 * 1024];
        // One nonzero byte makes the later byte-for-byte comparison meaningful: a copy of plain
        // zeros of the right length would not pass.
        bytes[100] = 7;
        Files.write(video.toPath(), bytes);
        NoteBean downloaded = new NoteBean(); // as a camera download records it
        downloaded.setName("/SD/Normal/F/2024_0102_101500_F.MP4");
        // 65,000 ms is 65 s, shown as "01:05". 3 × 1024 bytes is shown as "3.00 K".
        downloaded.setDuration(65000);
        downloaded.save();

        LocalVideoActivity screen = Harness.openRow(1, R.id.ll_local_video);
        RecyclerView rv = screen.findViewById(R.id.rv);
        Harness.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 1);
        assertEquals(List.of("2024_0102_101500_F.MP4", "01:05", "3.00 K"), Harness.texts(rv));

        rv.getChildAt(0).performClick();
        // The player is built from the intent the row click started, so it receives whatever the
        // list put in it.
        ActivityController<PlayerActivity> player =
                Robolectric.buildActivity(PlayerActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        JzvdStd view = player.get().findViewById(R.id.video);
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360); // the display gives the surface
        Harness.waitFor(() -> view.currentState == Jzvd.CURRENT_STATE_PLAYING);
        // The media manager must be playing the local file's absolute path.
        assertEquals(video.getAbsolutePath(), JZMediaManager.getCurrentUrl());
        view.fullscreenButton.performClick();
        Thread.sleep(Jzvd.FULL_SCREEN_NORMAL_DELAY + 50); // jzvd ignores Back and release this soon after
        player.get().onBackPressed(); // Back leaves full screen, the player stays
        assertNull(JzvdMgr.getSecondFloor());
        assertFalse(player.get().isFinishing());
        // A second wait so the pause is not swallowed by the same short after-toggle window as
        // Back.
        Thread.sleep(Jzvd.FULL_SCREEN_NORMAL_DELAY + 50);
        player.pause(); // leaving the player stops playback
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, view.currentState);

        rv.getChildAt(0).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // `tv_download` shares the file. The started intent is a chooser wrapping an `ACTION_SEND`
        // whose `EXTRA_STREAM` URI is queried here for name and size.
        sheet.findViewById(R.id.tv_download).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        try (Cursor c = screen.getContentResolver().query(send.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            assertTrue(c.moveToFirst()); // the app's file provider resolves it to the video
            assertEquals(video.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(video.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }

        // Mounts external storage so the public DCIM directory can be used. The copy goes to
        // DCIM/<`FileUtils` name>/<video name>.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                FileUtils.Companion.getName() + "/" + video.getName());
        assertTrue(copy.mkdirs()); // a folder in the copy's place: the copy fails, so no scan and no toast
        int toasts = ShadowToast.shownToastCount();
        rv.getChildAt(0).performLongClick();
        sheet.findViewById(R.id.tv_save).performClick();
        // The save shows a loading overlay; its hiding marks the end of the attempt, failed or
        // not.
        Harness.waitFor(() -> screen.getRtBinding().loading.getRoot().getVisibility() != View.VISIBLE);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Removing the blocking folder lets the second save succeed.
        assertTrue(copy.delete());
        rv.getChildAt(0).performLongClick();
        sheet.findViewById(R.id.tv_save).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount()); // the copy runs off the main thread: the click returns first
        Harness.waitFor(() -> screen.getRtBinding().loading.getRoot().getVisibility() != View.VISIBLE);
        // On success the copy matches byte for byte, its path is passed to the media scanner, and
        // the success toast is shown.
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getAbsolutePath()));
        assertEquals(screen.getString(R.string.save_to_the_album_successfully), ShadowToast.getTextOfLatestToast());

        // Enters select mode, picks the only video and confirms the delete. The file must go from
        // disk and the grid must show its no-data view.
        screen.findViewById(R.id.tv_title_right_msg).performClick();
        rv.getChildAt(0).performClick();
        screen.findViewById(R.id.rl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.warn_sure_bt).performClick();
        Harness.waitFor(() -> !video.exists() && screen.findViewById(R.id.v_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
