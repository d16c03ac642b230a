/*
 * Creates three JPG files one minute apart in the cache's `Pictures` folder and opens the local
 * photo screen from row `ll_local_photo` on tab 1. In select mode it deletes the middle photo. It
 * then opens the viewer from the grid and checks the path list passed in the `photos` extra, the
 * starting page, the "n/total" counter and the back button.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Local photos from the files tab: grid newest first, delete one, the viewer pages the rest. */
@RunWith(RobolectricTestRunner.class)
public class LocalPhotoTest extends StandInBase {
    @Test
    public void deleteOneThenPageThroughTheRest() throws Exception {
        File pictures = new File(Harness.app().getCacheDir(), "Pictures");
        pictures.mkdirs();
        File[] photos = new File[3];
        // The names differ only in their last digit. The times rise by 60,000 ms each, so the grid
        // shows `photos[2]`, `photos[1]`, `photos[0]`.
        for (int i = 0; i < 3; i++) { // photos[2] is the newest
            photos[i] = new File(pictures, "2024_0102_10150" + i + "_F.JPG");
            Files.write(photos[i].toPath(), new byte[2048]);
            photos[i].setLastModified(1_700_000_000_000L + i * 60_000L);
        }

        LocalPhotoActivity screen = Harness.openRow(1, R.id.ll_local_photo);
        RecyclerView rv = screen.findViewById(R.id.rv);
        Harness.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 3);

        screen.findViewById(R.id.tv_title_right_msg).performClick(); // select mode
        // Child 1 in newest-first order is `photos[1]`, the one deleted; the other two must
        // survive.
        rv.getChildAt(1).performClick();
        screen.findViewById(R.id.rl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.warn_sure_bt).performClick();
        Harness.waitFor(() -> !photos[1].exists() && rv.getChildCount() == 2);
        assertTrue(photos[0].exists() && photos[2].exists());

        screen.findViewById(R.id.tv_title_right_msg).performClick(); // back to browsing
        // After the delete, child 1 is `photos[0]`. The viewer gets the list newest first and
        // opens at index 1, whose counter reads "2/2" because it is 1-based.
        rv.getChildAt(1).performClick();
        ShowImagesActivity viewer = Harness.next(screen);
        assertEquals(List.of(photos[2].getAbsolutePath(), photos[0].getAbsolutePath()),
                viewer.getIntent().getStringArrayListExtra("photos"));
        ViewPager pager = viewer.findViewById(R.id.show_photos_vp);
        TextView number = viewer.findViewById(R.id.show_photos_num);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", number.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/2", number.getText().toString());

        // Back closes only the viewer; the grid screen stays.
        viewer.findViewById(R.id.show_photos_back_iv).performClick();
        assertTrue(viewer.isFinishing());
        assertFalse(screen.isFinishing());
    }
}
