package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.entity.NoteBean;
import com.jalnenor.blackviewdrive.factory.FragmentFactory;
import com.jalnenor.blackviewdrive.view.pull_to_refresh.PullToRefreshPinnedSectionListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import standin.CameraStandIn;

/** Jobs 14 to 17: the camera's file lists from the files tab: list, open, delete, download. */
@RunWith(RobolectricTestRunner.class)
public class CameraFilesTest {
    private CameraStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = Harness.startStandIn();
        Harness.network(true);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void listsTwentyThenTheRestFrontAndRear() throws Exception {
        addVideos("Normal/F", LocalDateTime.of(2024, 3, 7, 8, 0), 22);
        DeviceVideoFileActivity screen = open(R.id.ll_video_file);
        ListView list = listOn(screen, 0);
        await(() -> files(list).size() == 20);
        assertEquals("2024_0307_082100_F.MP4", files(list).get(0));

        scrollToEnd(list);
        await(() -> files(list).size() == 25);
        assertEquals(List.of("2024-03-07", "2024-03-06", "2024-03-05"), headers(list));

        screen.findViewById(R.id.tv_later_record).performClick();
        ListView rear = listOn(screen, 1);
        await(() -> files(rear).size() == 2);
        assertTrue(files(rear).get(0).endsWith("_R.MP4"));
    }

    // ---------------------------------------------------------------- helpers

    /** Lets app time pass (the lists load after a delay) until the condition holds. */
    private static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Harness.pass(java.time.Duration.ofMillis(50));
            Harness.waitFor(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens a camera list from its row on the files tab of the main screen. */
    private <T extends Activity> T open(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_folder).performClick();
        Harness.waitFor(() -> FragmentFactory.getMainFragment(1).getView() != null);
        FragmentFactory.getMainFragment(1).getView().findViewById(row).performClick();
        Harness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Harness.next(main);
    }

    /** The list of the pager's page (0 front, 1 rear). */
    private static ListView listOn(Activity screen, int page) {
        androidx.viewpager.widget.ViewPager vp = screen.findViewById(R.id.vp);
        Harness.waitFor(() -> vp.getCurrentItem() == page && vp.getChildCount() > page);
        List<ListView> found = new ArrayList<>();
        for (int i = 0; i < vp.getChildCount(); i++) {
            android.view.View slv = vp.getChildAt(i).findViewById(R.id.slv);
            found.add(((PullToRefreshPinnedSectionListView) slv).getRefreshableView());
        }
        // the pager's children are in creation order: page 0 first
        return found.get(page);
    }

    private static List<String> files(ListView list) {
        List<String> names = new ArrayList<>();
        for (NoteBean b : rows(list)) if (!b.isTitleType()) names.add(b.getName().substring(b.getName().lastIndexOf('/') + 1));
        return names;
    }

    private static List<String> headers(ListView list) {
        List<String> dates = new ArrayList<>();
        for (NoteBean b : rows(list)) if (b.isTitleType()) dates.add(b.getTime());
        return dates;
    }

    private static List<NoteBean> rows(ListView list) {
        List<NoteBean> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        if (a == null) return out;
        for (int i = 0; i < a.getCount(); i++) if (a.getItem(i) instanceof NoteBean) out.add((NoteBean) a.getItem(i));
        return out;
    }

    /** The user flings the list to its end and lets go. */
    private static void scrollToEnd(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        Harness.pass(java.time.Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 100, 0));
        Harness.pass(java.time.Duration.ofMillis(500));
    }

    /** Adds count videos a minute apart to a folder of the stand-in's card. */
    private void addVideos(String folder, LocalDateTime first, int count) throws Exception {
        File dir = new File(standIn.camera, folder);
        for (int i = 0; i < count; i++) {
            LocalDateTime t = first.plusMinutes(i);
            File f = new File(dir, String.format("%04d_%02d%02d_%02d%02d%02d_%s.MP4", t.getYear(), t.getMonthValue(),
                    t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond(), dir.getName()));
            Files.write(f.toPath(), new byte[2048 + i]);
            f.setLastModified(t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
    }
}
