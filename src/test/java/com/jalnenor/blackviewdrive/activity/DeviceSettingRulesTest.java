/*
 * Opens the device settings screen while on the camera's Wi-Fi and checks the rows and labels it
 * builds, along with the exposure slider's step mapping. Each menu becomes a type-1 option row,
 * followed by a type-3 EV row, then type-2 and type-0 entries in turn. A row label uses the app's
 * string when one matches the menu, otherwise the text from the XML. The h1000dp qualifier gives a
 * tall screen so the list lays out rows down to Factory reset.
 */
package com.jalnenor.blackviewdrive.activity;

import static com.jalnenor.blackviewdrive.activity.DeviceSettingTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.SeekBar;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.utils.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.stream.Collectors;

/** The settings list's rules: how cammenu.xml becomes rows and labels, and the EV steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DeviceSettingRulesTest extends StandInBase {
    @Before
    public void setUp() throws Exception {
        // The camera must be reachable for the screen to load its menus and current values.
        Harness.network(true);
    }

    @Test
    public void menusBecomeOptionRowsThenEvRowAndButtonRowsWithLabelsFallingBackToXmlText() {
        // Inserting at index 6 makes Rotate the seventh option row; with no matching string, both
        // its label and its value show as given.
        standIn.menus.add(6, new String[]{"Rotate", "ROTATE", "OFF", "ON"}); // no strings named after it
        standIn.values.put("Camera.Menu.Rotate", "ON");
        DeviceSetting2Activity setting = Robolectric.buildActivity(DeviceSetting2Activity.class).setup().get();
        ViewGroup rv = setting.findViewById(R.id.rv);
        Harness.waitFor(() -> row(rv, "Factory reset") != null);

        // The seven type-1 entries include the inserted Rotate menu.
        assertEquals(Arrays.asList(1, 1, 1, 1, 1, 1, 1, 3, 2, 0, 2, 0, 2, 0),
                setting.getList().stream().map(DeviceSetting2Activity.MyData::getType).collect(Collectors.toList()));
        assertEquals(Arrays.asList("Motion detection", "Off"), Harness.texts(row(rv, "Motion detection")));
        assertEquals(Arrays.asList("ROTATE", "ON"), Harness.texts(row(rv, "ROTATE")));
        assertEquals(Arrays.asList("Exposure", "0"), Harness.texts(row(rv, "Exposure")));
        assertNotNull(row(rv, "Sync time"));
        assertNotNull(row(rv, "Format SD card"));
    }

    @Test
    public void evSliderStartsAtTheCameraStepAndSendsTheStepName() {
        CacheUtils.setString("brand", "DEMO8629"); // the 8629 family reads current values from Camera.Menu.*
        // EVN067 maps to slider step 4 and the label -0.67, as the next two assertions check.
        standIn.values.put("Camera.Menu.EV", "EVN067");
        DeviceSetting2Activity setting = Robolectric.buildActivity(DeviceSetting2Activity.class).setup().get();
        ViewGroup rv = setting.findViewById(R.id.rv);
        Harness.waitFor(() -> row(rv, "Exposure") != null);
        SeekBar sb = row(rv, "Exposure").findViewById(R.id.sb);
        assertEquals(4, sb.getProgress());
        assertEquals(Arrays.asList("Exposure", "-0.67"), Harness.texts(row(rv, "Exposure")));

        SeekBar.OnSeekBarChangeListener drag = shadowOf(sb).getOnSeekBarChangeListener();
        // Dragging to step 9 and releasing sends that step's name, EVP100, and the label becomes
        // +1.0.
        drag.onProgressChanged(sb, 9, true);
        drag.onStopTrackingTouch(sb);
        Harness.waitFor(() -> Harness.texts(row(rv, "Exposure")).contains("+1.0"));
        assertEquals("EVP100", standIn.values.get("Camera.Menu.EV"));

        // getSbName and getSbValue invert each other for every step from 0 to 12.
        for (int step = 0; step <= 12; step++) assertEquals(step, setting.getSbValue(setting.getSbName(step)));
        // Outside that range, step 13 gives EVN200 and the name EVP300 gives step 0.
        assertEquals("EVN200", setting.getSbName(13));
        assertEquals(0, setting.getSbValue("EVP300"));
    }
}
