/*
 * Covers the screen that edits the camera's Wi-Fi name and password, with the network on. It
 * reaches the screen from the device information screen, waits for the fields to load from the
 * camera, and saves new values to the `Net.WIFI_AP.SSID` and `Net.WIFI_AP.CryptoKey` keys of
 * `standIn.values`. It then checks the input filters for typed and pasted text, the 8-character
 * minimum that gates the update button, and the field's end icon. `type()` feeds one character at
 * a time so the filters see each key, while `setText` delivers a whole string as a paste does.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.utils.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Change the camera's Wi-Fi name and password from the device information screen. */
@RunWith(RobolectricTestRunner.class)
public class NetConfigTest extends StandInBase {
    @Before
    public void setUp() throws Exception {
        Harness.network(true);
    }

    @Test
    public void changesNameAndKeyThenReactivates() {
        // The information screen is built with an explicit intent to itself; tapping
        // `ll_updata_wifi` must start `NetConfigActivity`.
        DeviceInformationActivity info = Robolectric.buildActivity(DeviceInformationActivity.class,
                new Intent(Harness.app(), DeviceInformationActivity.class)).setup().get();
        info.findViewById(R.id.ll_updata_wifi).performClick();
        NetConfigActivity config = Harness.next(info);
        EditText ssid = config.findViewById(R.id.edt_wifi_ssid), pwd = config.findViewById(R.id.edt_wifi_pwd);
        View update = config.findViewById(R.id.tv_updata);
        // The fields fill from the camera after a read, so the test waits for the known password
        // before checking the name.
        Harness.waitFor(() -> pwd.getText().toString().equals("12345678"));
        assertEquals("DVR-DEMO01", ssid.getText().toString());
        assertTrue(update.isEnabled());

        // Seven characters disable the update button; eight or more re-enable it.
        pwd.setText("1234567");
        assertFalse(update.isEnabled());
        ssid.setText("MyCar_Cam");
        pwd.setText("road(trip)2024");
        assertTrue(update.isEnabled());
        // One click writes both values to the camera, shows "Updated successfully" and starts
        // `MainActivity`.
        update.performClick();

        assertEquals(MainActivity.class.getName(), Harness.started(config).getComponent().getClassName());
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("MyCar_Cam", standIn.values.get("Net.WIFI_AP.SSID"));
        assertEquals("road(trip)2024", standIn.values.get("Net.WIFI_AP.CryptoKey"));
    }

    /** Input rules: allowed characters, 20 / 16 character limits, 8 characters at least, a name. */
    @Test
    public void inputRules() {
        NetConfigActivity config = Robolectric.buildActivity(NetConfigActivity.class).setup().get();
        EditText ssid = config.findViewById(R.id.edt_wifi_ssid), pwd = config.findViewById(R.id.edt_wifi_pwd);
        View update = config.findViewById(R.id.tv_updata);
        Harness.waitFor(() -> pwd.getText().length() > 0);
        // Empties the loaded values so the typing below starts from nothing.
        ssid.setText("");
        pwd.setText("");

        // Space, "!", "#", "=" and "?" are dropped as they are typed, leaving the 17 characters
        // "MyCam_(1)[2],3.-4". Of "abcdefghij", only "abc" then fits within 20.
        type(ssid, "My Cam!#_(1)[2],3.-4=?");
        assertEquals("MyCam_(1)[2],3.-4", ssid.getText().toString());
        type(ssid, "abcdefghij");
        assertEquals("MyCam_(1)[2],3.-4abc", ssid.getText().toString()); // 20 at most
        // The space is dropped, leaving 19 characters, which are cut to the first 16.
        type(pwd, "pass word1234567890");
        assertEquals("password12345678", pwd.getText().toString()); // 16 at most
        ssid.setText("ABCDEFGHIJKLMNOPQRSTUVWXY"); // pasted: cut to the same limits
        assertEquals("ABCDEFGHIJKLMNOPQRST", ssid.getText().toString());
        pwd.setText("abcdefghij0123456789");
        assertEquals("abcdefghij012345", pwd.getText().toString());
        assertTrue(update.isEnabled());

        // `isPwd` accepts ".", ",", "-" and "_". It rejects a space and any length over 16, as the
        // 17-character example shows.
        assertTrue(StringUtil.isPwd("a.b,c-d_"));
        assertFalse(StringUtil.isPwd("abc defg"));
        assertFalse(StringUtil.isPwd("abcdefghijklmnopq"));

        // With too short a password the button is disabled. A forced click must still be refused,
        // with a toast, and the same holds for an empty name.
        pwd.setText("short12");
        assertFalse(update.isEnabled());
        update.performClick(); // the click handler checks again
        assertEquals("The password needs at least 8 characters", ShadowToast.getTextOfLatestToast());
        pwd.setText("longenough");
        ssid.setText("");
        assertFalse(update.isEnabled());
        update.performClick();
        assertEquals("Please enter the Wi-Fi name", ShadowToast.getTextOfLatestToast());
        // After a second, nothing may be pending for the camera and its stored key must be
        // unchanged.
        Harness.pass(Duration.ofSeconds(1));
        assertNull(standIn.pendingWifi.get("Net.WIFI_AP.SSID"));
        assertEquals("12345678", standIn.values.get("Net.WIFI_AP.CryptoKey"));
    }

    /** The clear icon at a field's end shows only while it has focus; a tap there clears only then. */
    @Test
    public void clearIconClearsOnlyWhileShown() {
        NetConfigActivity config = Robolectric.buildActivity(NetConfigActivity.class).setup().get();
        EditText ssid = config.findViewById(R.id.edt_wifi_ssid), pwd = config.findViewById(R.id.edt_wifi_pwd);
        Harness.waitFor(() -> pwd.getText().toString().equals("12345678"));
        // Focus goes to the name field first, so the password field starts without focus and
        // without its icon.
        ssid.requestFocus();
        tapEnd(pwd); // no icon shown: the tap only focuses the field
        assertEquals("12345678", pwd.getText().toString());
        assertTrue(pwd.hasFocus());
        tapEnd(pwd);
        assertEquals("", pwd.getText().toString());
    }

    private static void tapEnd(EditText edit) {
        // Touches 5 px inside the right padding, where the end icon sits, at half the field's
        // height.
        float x = edit.getWidth() - edit.getPaddingRight() - 5, y = edit.getHeight() / 2f;
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Types one key at a time, as a keyboard does. */
    private static void type(EditText edit, String keys) {
        // `append` per character lets the input filters act on each key in turn, unlike one
        // `setText` call.
        for (char c : keys.toCharArray()) edit.append(String.valueOf(c));
    }
}
