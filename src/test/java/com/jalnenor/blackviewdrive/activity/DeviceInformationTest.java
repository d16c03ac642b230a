/*
 * Sets the firmware line and access point name that the camera reports, then clicks the camera
 * tab's title-right icon twice. Off the camera's Wi-Fi the click starts the web page screen with
 * the connect help URL; on it, the click opens the device information screen. That screen splits
 * the FWversion line at commas into version, date, data and radar labels and also shows the
 * current Wi-Fi name. The second test checks that a line one field short leaves the radar label
 * empty while the others still show.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.fragment.CarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The camera tab's title right opens the connection help off the camera's Wi-Fi, and on it
 * the device information the camera reports.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInformationTest extends StandInBase {
    @Test
    public void showsVersionsAndWifiNameAndFindsDevice() throws Exception {
        // Comma fields as the labels below read them: second is the firmware version, third its
        // date, fifth the data version, sixth the radar version; the first and fourth appear in no
        // checked label.
        standIn.values.put("Camera.Menu.FWversion", "DEMO_DV1,V2.4.1,2024-06-30,241,17,9");
        standIn.values.put("Net.WIFI_AP.SSID", "DVR-CAR7");
        Harness.network(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found among the fragments by type rather than by index; requireView fails if
        // its view has not been created yet.
        View carTab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CarFragment).findFirst().get().requireView();
        carTab.findViewById(R.id.iv_title_right_icon).performClick(); // not connected: the help page
        Intent help = Harness.started(main);
        assertEquals(SimpleWebviewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://downloads.example/download_wifi_device/default/connect_EN.html", help.getStringExtra("url"));

        Harness.network(true);
        carTab.findViewById(R.id.iv_title_right_icon).performClick();
        Activity info = Harness.next(main);
        assertTrue(info instanceof DeviceInformationActivity);

        View root = info.getWindow().getDecorView();
        // The values arrive from the camera after the screen opens, so the test waits for the
        // Wi-Fi label before reading the others.
        Harness.waitFor(() -> Harness.texts(root).contains("Current Wi-Fi: DVR-CAR7"));
        List<String> texts = Harness.texts(root);
        int at = texts.indexOf("Firmware version: V2.4.1");
        // Taking five texts starting at the firmware label checks their display order as one run.
        assertEquals(List.of("Firmware version: V2.4.1", "Firmware date: 2024-06-30", "Data version: 17",
                "Radar version: 9", "Current Wi-Fi: DVR-CAR7"), texts.subList(at, at + 5)); // each label once

        info.findViewById(R.id.tv_find_device).performClick();
        Harness.waitFor(() -> "Device found".equals(ShadowToast.getTextOfLatestToast())); // the reply's OK
    }

    /** A camera without radar sends five fields in its FWversion line; the other versions still show. */
    @Test
    public void showsVersionsWithoutRadarField() throws Exception {
        standIn.values.put("Camera.Menu.FWversion", "DEMO_DV1,V2.4.1,2024-06-30,241,17");
        Harness.network(true);
        DeviceInformationActivity info = Robolectric.buildActivity(DeviceInformationActivity.class).setup().get();
        View root = info.getWindow().getDecorView();
        // No SSID is set in this test, so the label shows DVR-DEMO01, the same name the connect
        // test sees.
        Harness.waitFor(() -> Harness.texts(root).contains("Current Wi-Fi: DVR-DEMO01"));
        List<String> texts = Harness.texts(root);
        int at = texts.indexOf("Firmware version: V2.4.1");
        assertTrue(at >= 0);
        // With only five fields, the radar label keeps its prefix and shows an empty value.
        assertEquals(List.of("Firmware version: V2.4.1", "Firmware date: 2024-06-30", "Data version: 17",
                "Radar version: "), texts.subList(at, at + 4));
    }
}
