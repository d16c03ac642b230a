/*
 * Stand-in for JPush (cn.jpush.android.api.JPushInterface), which is not served. Only the members
 * the app calls; there is no push service: it keeps the alias and tags it was given so that runs
 * and tests can read them.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushStandIn";

    private static boolean debugMode;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only logs. JPush's init starts its push service here.
     */
    public static void init(Context context) {
        log("init");
    }

    /**
     * Only stored locally, with no server call and no result callback, unlike JPush.
     */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        log("setAlias " + sequence + " " + newAlias);
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags = Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
        log("setTags " + sequence + " " + tags);
    }

    // Stand-in only: what the app set.

    public static synchronized String getCurrentAlias() {
        return alias;
    }

    public static synchronized Set<String> getCurrentTags() {
        return tags;
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
