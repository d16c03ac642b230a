/*
 * Drives the radar flow (type 3) from the hot-spot help screen to the connect screen while off the
 * camera's Wi-Fi. It then joins that Wi-Fi and checks three things: the connect screen picks up
 * the camera's Wi-Fi name on its next check, Next becomes enabled, and the same type is forwarded
 * to the upload screen. Harness.network decides whether the phone counts as on the camera's Wi-Fi,
 * so setUp switches it off before any screen starts.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The connect wizard: Next becomes possible once the phone is on the camera's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class ConnectDeviceTest extends StandInBase {
    @Before
    public void setUp() throws Exception {
        // Starting off the camera's Wi-Fi makes the first check fail, which gives the empty name
        // and the disabled Next asserted below.
        Harness.network(false);
    }

    @Test
    public void reachesNextOnTheCameraWifi() throws Exception {
        Intent radar = new Intent(Harness.app(), HotSpotModeActivity.class).putExtra("type", 3);
        HotSpotModeActivity hotSpot = Robolectric.buildActivity(HotSpotModeActivity.class, radar).setup().get();
        hotSpot.findViewById(R.id.tv_next).performClick();
        ConnectDeviceActivity connect = Harness.next(hotSpot);
        TextView name = connect.findViewById(R.id.tv_wifi_name), next = connect.findViewById(R.id.tv_next);
        assertFalse(next.isEnabled());
        assertEquals("", name.getText().toString());

        Harness.network(true); // the user joins the camera's Wi-Fi; the screen checks every 3 s
        // Moving the clock forward by exactly one check period triggers one more check, and
        // waitFor then lets its reply reach the label.
        Harness.pass(Duration.ofSeconds(3));
        Harness.waitFor(() -> name.getText().toString().equals("Current Wi-Fi: DVR-DEMO01"));
        assertTrue(next.isEnabled());

        next.performClick();
        Intent started = Harness.started(connect);
        assertEquals(UpdateDataDeviceActivity.class.getName(), started.getComponent().getClassName());
        // The default of 1 means a missing extra fails the test instead of passing by chance.
        assertEquals(3, started.getIntExtra("type", 1));
    }
}
