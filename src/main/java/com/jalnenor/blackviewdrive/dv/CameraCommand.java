package com.jalnenor.blackviewdrive.dv;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.jalnenor.blackviewdrive.base.BaseApplication;
import com.jalnenor.blackviewdrive.utils.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Commands of the camera's CGI: http://camera/cgi-bin/Config.cgi?action=get|set|del&property=...[&value=...].
 * A reply starts with a result code line and a status line ("0\nOK\n" on success, e.g. "703\nERROR\n"
 * on failure), followed by "key=value" lines for get.
 */
public class CameraCommand {

    public static final String PROPERTY_SSID = "Net.WIFI_AP.SSID";
    public static final String PROPERTY_ENCRYPTION_KEY = "Net.WIFI_AP.CryptoKey";
    public static final String PROPERTY_HOTSPOT_SSID = "Net.WIFI_STA.AP.SSID";
    public static final String PROPERTY_HOTSPOT_ENCRYPTION_KEY = "Net.WIFI_STA.AP.CryptoKey";

    /**
     * The camera is the gateway of the Wi-Fi network the phone joined; "0.0.0.0" without one.
     */
    public static String getCameraIp() {
        // BaseApplication.instance must already be set before this is called.
        WifiManager wifiManager = (WifiManager) BaseApplication.instance.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        return AppUtils.intToIp(dhcpInfo != null ? dhcpInfo.gateway : 0);
    }

    /**
     * Blocking GET; returns the reply body, or null when the request fails.
     */
    public static String sendRequest(URL url) {
        HttpURLConnection connection = null;
        try {
            // Must not run on the main thread. Android throws NetworkOnMainThreadException there,
            // which is unchecked and not caught below.
            connection = (HttpURLConnection) url.openConnection();
            // The limits are 5 s to connect and 10 s per read, so an unreachable camera fails with
            // null instead of hanging.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            // For an HTTP error status this throws IOException, so the caller gets null rather
            // than an error body.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                // Runs on success and on failure, releasing the connection either way.
                connection.disconnect();
            }
        }
    }

    /**
     * Returns null if the text can't form a URL.
     */
    private static URL buildUrl(String query) {
        try {
            return new URL("http://" + getCameraIp() + "/cgi-bin/Config.cgi?" + query);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String encode(String value) {
        try {
            // UTF-8 is a charset Java always supports, so the catch cannot fire in practice.
            // Example: "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static URL commandGetCameraUrl(String property) {
        // The property is inserted without encoding, so it must hold only URL-safe characters such
        // as the dots and "*" used here.
        return buildUrl("action=get&property=" + property);
    }

    public static URL commandSetCameraUrl(String property, String value) {
        return buildUrl("action=set&property=" + property + "&value=" + encode(value));
    }

    /** Record state, mute state and mode: Camera.Preview.MJPEG.status.record / mute / mode. */
    public static URL commandCameraStautsUrl() {
        return commandGetCameraUrl("Camera.Preview.MJPEG.status.*");
    }

    /** Camera clock: Camera.Preview.MJPEG.TimeStamp.year / month / day / hour / minute / second. */
    public static URL commandTimeStampUrl() {
        return commandGetCameraUrl("Camera.Preview.MJPEG.TimeStamp.*");
    }

    /** Stream kind: Camera.Preview.RTSP.av=1..4. */
    public static URL commandQueryAV1Url() {
        return commandGetCameraUrl("Camera.Preview.RTSP.av");
    }

    /** Shown camera: Camera.Preview.Source.1.Camid=front|rear. */
    public static URL commandCameraGetcamidUrl() {
        return commandGetCameraUrl("Camera.Preview.Source.1.Camid");
    }

    public static URL commandCameraSwitchtoFrontUrl() {
        return commandSetCameraUrl("Camera.Preview.Source.1.Camid", "front");
    }

    public static URL commandCameraSwitchtoRearUrl() {
        return commandSetCameraUrl("Camera.Preview.Source.1.Camid", "rear");
    }

    /** ADAS region: Camera.Preview.Adas.Enable / Height / Yone / Ytwo. */
    public static URL commandAdasEnableUrl() {
        return commandGetCameraUrl("Camera.Preview.Adas.*");
    }

    public static URL commandCameraSnapshotUrl() {
        return commandSetCameraUrl("Video", "capture");
    }

    /** Starts or stops recording. */
    public static URL commandCameraRecordUrl() {
        return commandSetCameraUrl("Video", "record");
    }

    /** Hot-spot switch: Net.WIFI_STA.AP.Switch=ENABLE|DISABLE. */
    public static URL commandHotSpotcheckUrl() {
        return commandGetCameraUrl("Net.WIFI_STA.AP.Switch");
    }

    /** All menu values, one Camera.Menu.&lt;id&gt;=&lt;value&gt; line each. */
    public static URL commandGetMenuSettingsValuesUrl() {
        return commandGetCameraUrl("Camera.Menu.*");
    }

    /** Camera.Menu.FWversion=brand,version,date,dvr rom code,data rom code[,radar code[,radar type]]. */
    public static URL commandGetFwVersionUrl() {
        return commandGetCameraUrl("Camera.Menu.FWversion");
    }

    /** One "code\nstatus\nkey=value" block per property, in this order. */
    public static URL commandWifiInfoUrl() {
        // The constant properties are sent unencoded, each as its own repeated property parameter.
        return buildUrl("action=get&property=" + PROPERTY_SSID + "&property=" + PROPERTY_ENCRYPTION_KEY
                + "&property=" + PROPERTY_HOTSPOT_SSID + "&property=" + PROPERTY_HOTSPOT_ENCRYPTION_KEY);
    }

    /** New Wi-Fi name and password; they take effect with commandReactivateUrl. */
    public static URL commandUpdateUrl(String ssid, String pwd) {
        // Each value is encoded separately, so "&" or spaces in a name or password can't break the
        // query.
        return buildUrl("action=set&property=" + PROPERTY_SSID + "&value=" + encode(ssid)
                + "&property=" + PROPERTY_ENCRYPTION_KEY + "&value=" + encode(pwd));
    }

    public static URL commandReactivateUrl() {
        return commandSetCameraUrl("Net.WIFI_AP", "reset");
    }

    public static URL commandFindCameraUrl() {
        return commandSetCameraUrl("FindCamera", "1");
    }

    /** Sets the camera clock to the phone's local time. */
    public static URL commandCameraTimeSettingsUrl() {
        // Always 14 zero-padded digits; Locale.US keeps the digits ASCII whatever the phone's
        // locale.
        return commandSetCameraUrl("TimeSettings", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
    }

    /** name is the file's path as the dir listing gives it. */
    public static URL commandSetdeletesinglefileUrl(String name) {
        // Encoding turns "/" into "%2F", so "/SD/a.mp4" is sent as "%2FSD%2Fa.mp4".
        return buildUrl("action=del&property=" + encode(name));
    }

    /** camera 0 is the front camera. */
    public static URL commandSetmovieresolutionUrl(int camera, String value) {
        // Any value other than 0 selects RearVideoRes.
        return commandSetCameraUrl(camera == 0 ? "VideoRes" : "RearVideoRes", value);
    }
}
