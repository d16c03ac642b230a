/*
 * Drives the four file-list screens reached from the files tab (video, event, G-sensor, photo)
 * against the CameraStandIn's card folders, with the phone on the camera's Wi-Fi before each test.
 * Each screen is a ViewPager of two pull-to-refresh lists, front on page 0 and rear on page 1,
 * read through listOn and their NoteBean rows, with date header rows kept apart from file rows.
 * Tests add files with addFiles, move the lists by synthetic touches and taps, and step app time
 * with await because the lists load after a delay. They cover paging, opening, selecting,
 * deleting, downloads with progress and overwrite prompts, and the camera going away or the screen
 * being recreated mid-task.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.entity.NoteBean;
import com.jalnenor.blackviewdrive.view.pull_to_refresh.PullToRefreshPinnedSectionListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The camera's file lists from the files tab: list, open, delete, download. */
@RunWith(RobolectricTestRunner.class)
public class CameraFilesTest extends StandInBase {
    @Before
    public void setUp() throws Exception {
        Harness.network(true);
    }

    @Test
    public void listsTwentyThenTheRestFrontAndRear() throws Exception {
        // Adds 22 front files from 08:00 to 08:21 to what the card already holds; the newest,
        // 08:21, must head the first page of 20.
        addFiles("Normal/F", LocalDateTime.of(2024, 3, 7, 8, 0), 22, 2048);
        DeviceVideoFileActivity screen = Harness.openRow(1, R.id.ll_video_file);
        ListView list = listOn(screen, 0);
        await(() -> files(list).size() == 20);
        // The first four texts: the date header, then the newest row's name, time and size, with
        // 2048 bytes shown as 2.00 K.
        assertEquals(List.of("2024-03-07", "2024_0307_082100_F.MP4", "2024-03-07 08:21:00", "2.00 K"),
                Harness.texts(list).subList(0, 4));

        // Added after the first load, so only a pull to refresh can bring it in.
        addFiles("Normal/F", LocalDateTime.of(2024, 3, 7, 9, 0), 1, 2048); // recorded meanwhile
        pullDown(list);
        await(() -> files(list).get(0).equals("2024_0307_090000_F.MP4"));
        // The refresh reloads one page of 20 rather than adding to the list.
        assertEquals(20, files(list).size());
        scrollToEnd(list);
        // 26 rows are the 23 added files plus the 3 front files the card already held.
        await(() -> files(list).size() == 26);
        // Index 22 is the oldest added file: 09:00 is at 0, then 08:21 down to 08:00 fill
        // positions 1 to 22.
        assertEquals("2024_0307_080000_F.MP4", files(list).get(22));
        // The files already on the card span two earlier dates, so the headers run 03-07, 03-06,
        // 03-05, newest first.
        assertEquals(List.of("2024-03-07", "2024-03-06", "2024-03-05"), headers(list));

        // The rear button moves the pager to page 1.
        screen.findViewById(R.id.tv_later_record).performClick();
        ListView rear = listOn(screen, 1);
        await(() -> files(rear).size() == 2);
        assertEquals(List.of("2024_0306_010600_R.MP4", "2024_0305_090600_R.MP4"), files(rear));
    }

    @Test
    public void aVideoGoesToTheViewerAPhotoOpensFullScreen() {
        DeviceVideoFileActivity videos = Harness.openRow(1, R.id.ll_video_file);
        ListView list = listOn(videos, 0);
        await(() -> files(list).size() == 3);
        // Position 1 is the first file row, after the date header at position 0.
        tap(list, 1);
        Intent view = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A video row opens an outside viewer by URL on the camera host instead of downloading.
        assertEquals("http://127.0.0.1/SD/Normal/F/2024_0306_170600_F.MP4", view.getDataString());
        assertEquals("video/3gp", view.getType());

        PhotoFileActivity photos = Harness.openRow(1, R.id.ll_photo_file);
        ListView photoList = listOn(photos, 0);
        await(() -> files(photoList).size() == 3);
        tap(photoList, 2);
        ShowImagesActivity full = Harness.next(photos);
        // The viewer counts from 1 and shows 2/3, while the photos extra holds that file at index
        // 1.
        assertEquals("2/3", ((TextView) full.findViewById(R.id.show_photos_num)).getText().toString());
        assertEquals("http://127.0.0.1/SD/Photo/F/2024_0306_010500_F.JPG",
                full.getIntent().getStringArrayListExtra("photos").get(1));
    }

    @Test
    public void selectAllDeletesOnTheCameraProtectedFileIsReported() {
        EventFileActivity screen = Harness.openRow(1, R.id.ll_event_file);
        ListView list = listOn(screen, 0);
        await(() -> files(list).size() == 3);
        // The title's right text enters selection mode, and the left icon then selects every row.
        screen.findViewById(R.id.tv_title_right_msg).performClick(); // select
        screen.findViewById(R.id.iv_title_left_icon).performClick(); // select all
        screen.findViewById(R.id.rl_delete).performClick();

        await(() -> files(list).size() == 1);
        // One front event file stays on the card and in the list, under its own date header.
        assertArrayEquals(new String[]{"2024_0305_090500_F.MP4"}, new File(standIn.camera, "Event/F").list());
        assertEquals(List.of("2024-03-05"), headers(list));
        // The kept file is reported with the some-files-protected toast, and the latest dialog is
        // closed by then.
        await(() -> screen.getString(R.string.some_files_protected).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadShowsProgressAsksBeforeOverwritingAndCancels() throws Exception {
        // One 256 KB parking file, large enough for the throttled second download to show
        // progress.
        addFiles("Parking/F", LocalDateTime.of(2024, 3, 7, 8, 0), 1, 256 * 1024);
        File onCard = new File(standIn.camera, "Parking/F/2024_0307_080000_F.MP4");
        // Downloads land in the app's cache dir under Movies, keeping the card's file name.
        File saved = new File(Harness.app().getCacheDir(), "Movies/2024_0307_080000_F.MP4");
        GSensorFileActivity screen = Harness.openRow(1, R.id.ll_g_sensor);
        ListView list = listOn(screen, 0);
        await(() -> files(list).size() == 4);
        screen.findViewById(R.id.tv_title_right_msg).performClick();
        // Position 1 is the new 08:00 file, the newest on the card.
        tap(list, 1);
        screen.findViewById(R.id.rl_download).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The first download runs at full speed; once its dialog closes, the saved bytes must
        // equal the card's.
        await(() -> !progress.isShowing());
        assertArrayEquals(Files.readAllBytes(onCard.toPath()), Files.readAllBytes(saved.toPath()));

        // At 32 KB/s the 256 KB file takes about 8 s, time enough to see progress and cancel.
        standIn.cardBytesPerSecond = 32 * 1024;
        tap(list, 1);
        screen.findViewById(R.id.rl_download).performClick();
        // The file is already saved, so the overwrite prompt comes before any progress dialog.
        AlertDialog overwrite = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.file_already_exists_overwrite), shadowOf(overwrite).getMessage().toString());
        overwrite.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitFor(() -> !overwrite.isShowing());
        ProgressDialog slow = (ProgressDialog) ShadowDialog.getLatestDialog();
        await(() -> slow.getProgress() > 0);
        // Max counts kilobytes: 256 * 1024 bytes give 256.
        assertEquals(256, slow.getMax()); // KB
        assertEquals(screen.getString(R.string.downloading1) + " 2024_0307_080000_F.MP4", shadowOf(slow).getTitle().toString());
        slow.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Harness.waitFor(() -> !slow.isShowing());
        // After cancelling, the partial file must be removed rather than left behind.
        await(() -> !saved.exists());
    }

    @Test
    public void eventOverwriteCancelDownloadsNothing() throws Exception {
        EventFileActivity screen = Harness.openRow(1, R.id.ll_event_file);
        ListView list = listOn(screen, 0);
        await(() -> files(list).size() == 3);
        // A file of the same name saved beforehand brings the overwrite prompt.
        File saved = new File(Harness.app().getCacheDir(), "Movies/" + files(list).get(0)); // saved before
        saved.getParentFile().mkdirs();
        Files.writeString(saved.toPath(), "saved before");
        screen.findViewById(R.id.tv_title_right_msg).performClick();
        tap(list, 1);
        screen.findViewById(R.id.rl_download).performClick();
        AlertDialog overwrite = ShadowAlertDialog.getLatestAlertDialog();
        overwrite.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Harness.waitFor(() -> !overwrite.isShowing());
        // The latest dialog is still the prompt, so declining showed no progress dialog.
        assertSame(overwrite, ShadowDialog.getLatestDialog()); // no progress dialog: nothing downloads
    }

    @Test
    public void aShortPageStopsLoadingAnEmptyFolderShowsNoData() throws Exception {
        // 27 new photos plus the 3 front photos already on the card; the rear folder is emptied
        // for the empty-view check.
        addFiles("Photo/F", LocalDateTime.of(2024, 3, 7, 8, 0), 27, 1000);
        for (File f : new File(standIn.camera, "Photo/R").listFiles()) f.delete();
        PhotoFileActivity screen = Harness.openRow(1, R.id.ll_photo_file);
        ListView list = listOn(screen, 0);
        // 30 photos in all, so the first page of 20 leaves exactly 10.
        await(() -> files(list).size() == 20);
        scrollToEnd(list);
        await(() -> files(list).size() == 30); // a page of 10 is not short: the list asks again
        scrollToEnd(list);
        // The next fetch returns nothing, so the footer reads no more and pull-to-load is turned
        // off.
        await(() -> shown(list, R.id.pull_to_load_footer_hint_textview, screen.getString(R.string.pushmsg_center_no_more_msg)));
        assertFalse(((PullToRefreshPinnedSectionListView) list.getParent()).isPullLoadEnabled());

        screen.findViewById(R.id.tv_later_record).performClick();
        ListView rear = listOn(screen, 1);
        // With an empty rear folder, the empty view shows instead of rows.
        await(() -> shown(rear, R.id.ll_empty, null));
        assertEquals(0, files(rear).size());
    }

    @Test
    public void titleButtonsWorkOnARecreatedScreen() throws Exception {
        for (int row : new int[]{R.id.ll_video_file, R.id.ll_event_file, R.id.ll_g_sensor, R.id.ll_photo_file}) {
            ActivityController<FragmentActivity> controller = open(row);
            ListView before = listOn(controller.get(), 0);
            await(() -> files(before).size() > 0);
            // recreate rebuilds the activity; its pages are found again by the same fragment tags.
            FragmentActivity screen = controller.recreate().get(); // a rotation: the pages come back restored
            ListView list = listOn(screen, 0);
            await(() -> files(list).size() > 0);
            screen.findViewById(R.id.tv_title_right_msg).performClick(); // select
            // In selection mode the right title text reads cancel.
            assertEquals(screen.getString(R.string.label_cancel),
                    ((TextView) screen.findViewById(R.id.tv_title_right_msg)).getText().toString());
            screen.findViewById(R.id.iv_title_left_icon).performClick(); // select all
            assertTrue(rows(list).stream().allMatch(NoteBean::isSelected));
        }
    }

    @Test
    public void theCameraOutOfReachEndsADownloadOrDeleteWithAMessage() {
        DeviceVideoFileActivity videos = Harness.openRow(1, R.id.ll_video_file);
        ListView videoList = listOn(videos, 0);
        await(() -> files(videoList).size() == 3);
        EventFileActivity events = Harness.openRow(1, R.id.ll_event_file);
        ListView eventList = listOn(events, 0);
        await(() -> files(eventList).size() == 3);
        // With the server stopped, every camera request fails.
        standIn.stop(); // the phone leaves the camera's Wi-Fi

        for (FragmentActivity screen : List.of(videos, events)) {
            screen.findViewById(R.id.tv_title_right_msg).performClick();
            tap(screen == videos ? videoList : eventList, 1);
            screen.findViewById(R.id.rl_download).performClick();
            ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            await(() -> !progress.isShowing());
            assertEquals(screen.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
            // Each failed download toasts download failed and leaves FLAG_KEEP_SCREEN_ON cleared
            // on the window.
            assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Delete reuses the selection left by the failed download and fails with the
        // command-failed toast.
        videos.findViewById(R.id.rl_delete).performClick(); // the file is still selected
        ProgressDialog deleting = (ProgressDialog) ShadowDialog.getLatestDialog();
        await(() -> !deleting.isShowing());
        assertEquals(videos.getString(R.string.message_command_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadEndingAfterTheScreenIsRecreatedIsHarmless() throws Exception {
        // 64 KB at 32 KB/s takes about 2 s, so the recreate below lands while bytes still arrive.
        addFiles("Parking/F", LocalDateTime.of(2024, 3, 7, 8, 0), 1, 64 * 1024);
        File saved = new File(Harness.app().getCacheDir(), "Movies/2024_0307_080000_F.MP4");
        ActivityController<FragmentActivity> controller = open(R.id.ll_g_sensor);
        FragmentActivity screen = controller.get();
        ListView list = listOn(screen, 0);
        await(() -> files(list).size() == 4);
        screen.findViewById(R.id.tv_title_right_msg).performClick();
        tap(list, 1);
        standIn.cardBytesPerSecond = 32 * 1024;
        screen.findViewById(R.id.rl_download).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        await(() -> progress.getProgress() > 0);
        controller.recreate(); // a rotation while the file comes
        // The file still completes even though the screen that started it was replaced.
        await(() -> saved.length() == 64 * 1024);
        Thread.sleep(500);
        // A real sleep lets the worker finish, then app time runs its posted result against the
        // old page; the new list must still show its four files.
        Harness.pass(Duration.ofMillis(50)); // the download's end reaches the page that was left
        ListView now = listOn(controller.get(), 0);
        await(() -> files(now).size() == 4);
    }

    // ---------------------------------------------------------------- helpers

    /** Lets app time pass (the lists load after a delay) until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // Same 15 s limit as Harness.waitFor, but each round also moves app time 50 ms so delayed
        // loads fire.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Harness.pass(Duration.ofMillis(50));
            Harness.waitFor(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens a row of the files tab as openRow does, keeping the screen's controller. */
    @SuppressWarnings("unchecked")
    private static ActivityController<FragmentActivity> open(int row) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.tab(main, 1).findViewById(row).performClick();
        Intent intent = Harness.started(main);
        Class<FragmentActivity> cls = (Class<FragmentActivity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume in one step, as Harness.next does, but the
        // controller is returned so the test can recreate the screen.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Whether the list shows the view with this id (and this text, when not null). */
    private static boolean shown(ListView list, int id, String text) {
        View v = list.findViewById(id);
        // isShown also needs every ancestor visible, so a view inside a hidden footer counts as
        // not shown.
        return v != null && v.isShown() && (text == null || text.equals(((TextView) v).getText().toString()));
    }

    /** The user taps the row at this position. */
    private static void tap(ListView list, int position) {
        // getChildAt takes an index among the visible children, hence the offset: position 5 with
        // first visible 3 is child 2.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        Harness.waitFor(() -> true);
    }

    /** The list on the pager's page (0 front, 1 rear) once the pager shows that page. */
    private static ListView listOn(FragmentActivity screen, int page) {
        ViewPager vp = screen.findViewById(R.id.vp);
        // FragmentPagerAdapter tags a page android:switcher:<pager id>:<position>, so page 1 is
        // found by the tag ending in :1.
        String tag = "android:switcher:" + R.id.vp + ":" + page; // FragmentPagerAdapter's page tag
        // Both conditions are needed: the pager may switch before the page's fragment is added.
        Harness.waitFor(() -> vp.getCurrentItem() == page
                && screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View slv = screen.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.slv);
        // The pull-to-refresh wrapper holds the ListView; the tests read its adapter and send
        // touches to it.
        return ((PullToRefreshPinnedSectionListView) slv).getRefreshableView();
    }

    private static List<String> files(ListView list) {
        List<String> names = new ArrayList<>();
        // Header rows are skipped, and each name keeps only what follows its last slash, so a path
        // ending Normal/F/2024_0307_082100_F.MP4 yields the bare file name.
        for (NoteBean b : rows(list)) if (!b.isTitleType()) names.add(b.getName().substring(b.getName().lastIndexOf('/') + 1));
        return names;
    }

    private static List<String> headers(ListView list) {
        List<String> dates = new ArrayList<>();
        // Header rows carry their date in the time field.
        for (NoteBean b : rows(list)) if (b.isTitleType()) dates.add(b.getTime());
        return dates;
    }

    private static List<NoteBean> rows(ListView list) {
        List<NoteBean> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        // Before the first load the list has no adapter, so this returns empty and await keeps
        // waiting.
        if (a == null) return out;
        // Items other than NoteBean are skipped.
        for (int i = 0; i < a.getCount(); i++) if (a.getItem(i) instanceof NoteBean) out.add((NoteBean) a.getItem(i));
        return out;
    }

    /** The user pulls the list down from its top and lets go. */
    private static void pullDown(ListView list) {
        // Touches go to the pull-to-refresh wrapper, the list's parent.
        View slv = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Starts at 10% of the height and moves down 30 px per step, 300 px in all, 50 ms apart.
        float x = slv.getWidth() / 2f, y = slv.getHeight() * 0.1f;
        slv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            slv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        slv.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y + 300, 0));
    }

    /** The user swipes the list up until its end (the footer) shows in full. */
    private static void scrollToEnd(ListView list) {
        // At most 20 swipes; stops once the last adapter item is visible and its bottom fits
        // inside the list.
        for (int n = 0; n < 20 && !(list.getLastVisiblePosition() == list.getAdapter().getCount() - 1
                && list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight()); n++) {
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f, y = list.getHeight() * 0.8f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                // Each swipe moves from 80% of the height up to 40%, in ten steps of y/20, which
                // is 4% of the height each.
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - i * y / 20, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y / 2, 0));
            // Half a second of app time lets the scroll settle and any load-more request begin.
            Harness.pass(Duration.ofMillis(500));
        }
    }

    /** Adds count files of size bytes, a minute apart, to a folder of the stand-in's card. */
    private void addFiles(String folder, LocalDateTime first, int count, int size) throws Exception {
        // The folder's last part, F or R, ends each file name.
        File dir = new File(standIn.camera, folder);
        for (int i = 0; i < count; i++) {
            LocalDateTime t = first.plusMinutes(i);
            // Names take the form yyyy_MMdd_HHmmss_<side>, with JPG for photo folders and MP4 for
            // others: Normal/F at 08:21 on 2024-03-07 gives 2024_0307_082100_F.MP4.
            File f = new File(dir, String.format("%04d_%02d%02d_%02d%02d%02d_%s.%s", t.getYear(), t.getMonthValue(),
                    t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond(), dir.getName(),
                    folder.startsWith("Photo") ? "JPG" : "MP4"));
            byte[] data = new byte[size];
            // The bytes depend on the file index, so each file's content differs from the others'.
            for (int j = 0; j < size; j++) data[j] = (byte) (j * 7 + i);
            Files.write(f.toPath(), data);
            // The last-modified time is set to the time in the name, in the default zone, so file
            // times agree with the names.
            f.setLastModified(t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
    }
}
