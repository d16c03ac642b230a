package com.jalnenor.blackviewdrive.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetUtil {

    /**
     * The phone's own IPv4 address on Wi-Fi, "0.0.0.0" when it has none; never null.
     */
    public static String getLocalIpAddress(Context context) {
        // The application context is used so the service does not keep an activity alive.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return AppUtils.intToIp(wifiInfo != null ? wifiInfo.getIpAddress() : 0);
    }
}
