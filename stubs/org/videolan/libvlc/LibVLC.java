/*
 * Stand-in for org.videolan.libvlc.LibVLC: the real one is served but loads native code when
 * created, which ends the JVM under Robolectric. It only keeps its options.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    private final List<String> options;

    public LibVLC(Context context, List<String> options) {
        this.options = options == null ? new ArrayList<String>() : new ArrayList<>(options);
    }

    public List<String> getOptions() {
        return options;
    }
}
