/*
 * Drives the two camera settings screens under Robolectric and checks both what each row shows and
 * the raw value written to `standIn.values`. The first test reaches the newer screen from a row on
 * tab 2. It then changes the video resolution through the picker dialog, formats the SD card and
 * factory-resets, each through a confirm dialog. The second test seeds seven camera keys before
 * the older screen is built, then checks how each raw value is turned into display text. `row()`
 * returns null until the list has loaded, so the waits poll it rather than assert at once.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The camera settings screens against the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DeviceSettingTest extends StandInBase {
    @Before
    public void setUp() throws Exception {
        // Each test here starts with `Harness.network(true)`, where the main-screen and start
        // tests pass false.
        Harness.network(true);
    }

    @Test
    public void mineRowOpensSettingsWherePickerSdFormatAndResetReachCamera() {
        // Tab index 2 is the one whose radio button is `rb_mime` (see the main screen test), and
        // `ll_device_setting` is the row on it that opens this screen.
        DeviceSetting2Activity setting = Harness.openRow(2, R.id.ll_device_setting);
        ViewGroup rv = setting.findViewById(R.id.rv);
        // Rows appear only after the screen has read the camera, so the test waits for the last
        // row, "Factory reset", before touching any of them.
        Harness.waitFor(() -> row(rv, "Factory reset") != null);
        assertEquals(Arrays.asList("Video resolution", "1080P 30fps"), Harness.texts(row(rv, "Video resolution")));

        row(rv, "Video resolution").performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = picker.findViewById(com.welmeza.timepickerviewlib.R.id.options1);
        // The wheel lists display labels while the camera stores short codes: index 4 shows "2160P
        // 30fps", and submitting it stores "2160P30".
        assertEquals("2160P 30fps", wheel.getDisplayedValues()[4]);
        wheel.setValue(4);
        picker.findViewById(com.welmeza.timepickerviewlib.R.id.btnSubmit).performClick();
        Harness.waitFor(() -> Harness.texts(row(rv, "Video resolution")).contains("2160P 30fps"));
        assertEquals("2160P30", standIn.values.get("Camera.Menu.VideoRes"));

        // The format button is the row's own `tv_btn`, not the row itself. Success is proven
        // twice: by the toast text and by the `Normal/F` folder under `standIn.camera` having no
        // entries left.
        row(rv, "Format SD card").findViewById(R.id.tv_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Formatting clears all files on the SD card. Format now?",
                ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        Harness.waitFor(() -> "Command succeeded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new File(standIn.camera, "Normal/F").list().length);

        // Reset brings the resolution back to the starting "1080P30", shown as "1080P 30fps",
        // which undoes the change made above.
        row(rv, "Factory reset").findViewById(R.id.tv_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Harness.waitFor(() -> Harness.texts(row(rv, "Video resolution")).contains("1080P 30fps"));
        assertEquals("1080P30", standIn.values.get("Camera.Menu.VideoRes"));
    }

    @Test
    public void olderScreenShowsSixCurrentValuesAndSetsOne() {
        // The values are put in before the activity is built so its first read sees them. Worked
        // mappings: "720P60" shows "1280x720 60P", "LEVEL2" shows "Medium", "VOLUME3" shows "3",
        // and "EVN100" shows "-1.0".
        standIn.values.put("Camera.Menu.VideoRes", "720P60");
        standIn.values.put("Camera.Menu.LoopingVideo", "3MIN");
        standIn.values.put("Camera.Menu.MTD", "HIGH");
        standIn.values.put("Camera.Menu.GSensor", "LEVEL2");
        standIn.values.put("Camera.Menu.Volume", "VOLUME3");
        standIn.values.put("Camera.Menu.Flicker", "60HZ");
        standIn.values.put("Camera.Menu.EV", "EVN100");
        DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
        TextView volume = setting.findViewById(R.id.tv_volume);
        // Only the volume field is awaited; the assertion below assumes the other fields are
        // filled by the same load.
        Harness.waitFor(() -> volume.getText().length() > 0);
        List<String> shown = Arrays.asList(text(setting, R.id.tv_video_res), text(setting, R.id.tv_looping_video),
                text(setting, R.id.tv_mtd), text(setting, R.id.tv_g_sensor), volume.getText().toString(),
                text(setting, R.id.tv_flicker), text(setting, R.id.tv_ev));
        assertEquals(Arrays.asList("1280x720 60P", "3 minutes", "High", "Medium", "3", "60HZ", "-1.0"), shown);

        setting.findViewById(R.id.ll_volume).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = picker.findViewById(com.welmeza.timepickerviewlib.R.id.options1);
        // The wheel opens on the current volume: "VOLUME3" gives position 3. Choosing 5 stores
        // "VOLUME5" and shows "5".
        assertEquals(3, wheel.getValue());
        wheel.setValue(5);
        picker.findViewById(com.welmeza.timepickerviewlib.R.id.btnSubmit).performClick();
        Harness.waitFor(() -> volume.getText().toString().equals("5"));
        assertEquals("VOLUME5", standIn.values.get("Camera.Menu.Volume"));
    }

    /** The list row whose first text is the title, or null while it is not shown. */
    static View row(ViewGroup list, String title) {
        // Only children the RecyclerView has laid out are scanned, so a row scrolled off screen is
        // not found. The `h1000dp` qualifier on the class makes the screen tall enough for every
        // row to be laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = Harness.texts(list.getChildAt(i));
            if (!texts.isEmpty() && texts.get(0).equals(title)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * The view with this id must be a `TextView`, otherwise the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
