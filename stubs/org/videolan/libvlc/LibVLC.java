/*
 * Stand-in for org.videolan.libvlc.LibVLC: the real one is served but loads native code when
 * created, which ends the JVM under Robolectric. Its options are for the native player, which
 * the stand-in has not, so they are not kept.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

public class LibVLC {

    public LibVLC(Context context, List<String> options) {
    }

    /** Nothing native is held, so there is nothing to free. */
    public void release() {
    }
}
