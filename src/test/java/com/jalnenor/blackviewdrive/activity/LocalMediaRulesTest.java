/*
 * Writes files into the app cache's `Pictures` and `Movies` folders with `put()`, giving each a
 * byte size and a modification time, then opens the local photo or video screen. The tests check
 * which extensions are listed, the newest-first order, the deletion of too-small videos, the
 * empty-folder state, and a bulk delete of 40 files. `deleteAllWhileScrolling` serves both
 * screens. It waits for the files to vanish with a plain sleep loop, so the grid is scrolled
 * before the delete's answer has been handled.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.base.BaseActivity;
import com.jalnenor.blackviewdrive.entity.NoteBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Which files the local grids list, the tiny-video cleanup, the empty folder, many files. */
@RunWith(RobolectricTestRunner.class)
public class LocalMediaRulesTest extends StandInBase {
    @Test
    public void photosAreTheJpgFilesAnyCase() throws Exception {
        File dir = new File(Harness.app().getCacheDir(), "Pictures");
        // Only `.jpg` counts, in any letter case: `c.jpeg` and `d.png` are left out, giving 2
        // items. Ranks 3 and 2 put `a.JPG` first.
        put(dir, "a.JPG", 10, 3);
        put(dir, "b.jpg", 10, 2);
        put(dir, "c.jpeg", 10, 1);
        put(dir, "d.png", 10, 0);
        LocalPhotoActivity screen = Robolectric.buildActivity(LocalPhotoActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        Harness.waitFor(() -> rv.getAdapter() != null);
        assertEquals(List.of("a.JPG", "b.jpg"), List.of(screen.getFileList().get(0).getName(),
                screen.getFileList().get(1).getName()));
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void videosAreMovAndMp4AndTinyOnesAreDeleted() throws Exception {
        File dir = new File(Harness.app().getCacheDir(), "Movies");
        // The size cut is 1024 bytes: `c.MP4` at 1023 bytes is removed from disk, while `a.MOV` at
        // exactly 1024 stays. `.avi` files are neither listed nor removed, even the 10-byte one.
        File mov = put(dir, "a.MOV", 1024, 4);
        File mp4 = put(dir, "b.mp4", 2048, 3);
        File tiny = put(dir, "c.MP4", 1023, 2);
        File avi = put(dir, "d.avi", 2048, 1);
        File tinyAvi = put(dir, "e.avi", 10, 0);
        // The record's path ends in the same name as `b.mp4`, and it supplies the shown duration:
        // 3,725,000 ms is 3725 s, or 1 h 2 min 5 s, shown as "1:02:05". `a.MOV` has no record, so
        // its row shows only its size, "1.00 K" for 1024 bytes, while 2048 bytes shows "2.00 K".
        NoteBean record = new NoteBean();
        record.setName("/SD/Normal/F/b.mp4");
        record.setDuration(3_725_000);
        record.save();
        LocalVideoActivity screen = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        Harness.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        assertEquals(List.of("a.MOV", "1.00 K", "b.mp4", "1:02:05", "2.00 K"), Harness.texts(rv));
        assertFalse(tiny.exists());
        assertTrue(mov.exists() && mp4.exists() && avi.exists() && tinyAvi.exists());
    }

    @Test
    public void anEmptyFolderShowsNoDataAndCannotSelect() {
        // Nothing is written, so the `Movies` folder is empty or absent.
        LocalVideoActivity screen = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        Harness.waitFor(() -> screen.findViewById(R.id.v_no_data).getVisibility() == View.VISIBLE);
        View select = screen.findViewById(R.id.tv_title_right_msg);
        // The select button is disabled, and even a forced click must not open the bottom action
        // bar.
        assertFalse(select.isEnabled());
        select.performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void manyPhotosOfFewTimesLoadThenAllGoWhileTheGridScrolls() throws Exception {
        deleteAllWhileScrolling(LocalPhotoActivity.class, "Pictures", ".jpg", 10);
    }

    @Test
    public void manyVideosOfFewTimesLoadThenAllGoWhileTheGridScrolls() throws Exception {
        deleteAllWhileScrolling(LocalVideoActivity.class, "Movies", ".mp4", 1024);
    }

    /**
     * Forty files over three times (many equal) fill the grid; all are deleted, and the grid
     * scrolls before the main looper has run the delete's answer.
     */
    private static void deleteAllWhileScrolling(Class<? extends BaseActivity> type, String folder, String ext,
            int size) throws Exception {
        // `i % 3` gives only three distinct times, so about 13 files share each time and the sort
        // meets many equal keys.
        File[] files = new File[40];
        for (int i = 0; i < files.length; i++) {
            files[i] = put(new File(Harness.app().getCacheDir(), folder), i + ext, size, i % 3);
        }
        BaseActivity screen = Robolectric.buildActivity(type).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        Harness.waitFor(() -> rv.getChildCount() > 0);
        assertEquals(40, rv.getAdapter().getItemCount());

        screen.findViewById(R.id.tv_title_right_msg).performClick();
        screen.findViewById(R.id.rl_selected_all).performClick();
        // Waits until the select-all has reached the grid before deleting.
        Harness.waitFor(() -> !rv.hasPendingAdapterUpdates()); // the grid shows the selection
        screen.findViewById(R.id.rl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.warn_sure_bt).performClick();
        // Polls the disk for up to 1000 × 10 ms, about 10 s, with `Thread.sleep` rather than
        // `Harness.waitFor`. This leaves the delete's answer unrun on the main looper until after
        // the scroll.
        for (int i = 0; i < 1000 && Arrays.stream(files).anyMatch(File::exists); i++) {
            Thread.sleep(10);
        }
        rv.scrollBy(0, rv.getHeight()); // lays out rows not shown before
        // Only now may the looper run the delete's answer; the grid must end empty with the
        // no-data view shown.
        Harness.waitFor(() -> screen.getRtBinding().vNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    /** A file of the given size; a higher rank is newer. */
    private static File put(File dir, String name, int size, int rank) throws Exception {
        // Writes zero bytes of the given length. The time is a fixed base plus `rank` minutes, so
        // rank 3 is three minutes newer than rank 0.
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), new byte[size]);
        f.setLastModified(1_700_000_000_000L + rank * 60_000L);
        return f;
    }
}
