/*
 * Stand-in for com.vlc.lib.listener.util.VLCOptions (the VLC video view library's option builder),
 * which is not served. It builds the LibVLC options from the app's preferences.
 */
package com.vlc.lib.listener.util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;

public class VLCOptions {

    /**
     * The network caching in ms comes from the "network_caching_value" preference (the app sets
     * it at start); context may be null, then the default applies.
     */
    public static ArrayList<String> getLibOptions(Context context) {
        int networkCaching = 300;
        if (context != null) {
            networkCaching = PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt("network_caching_value", networkCaching);
        }
        ArrayList<String> options = new ArrayList<>();
        options.add("--network-caching=" + networkCaching);
        return options;
    }
}
