/*
 * Stand-in for org.videolan.libvlc.Media (native in the real libvlc, see LibVLC). It keeps the
 * media address; com.vlc.lib.VlcVideoView checks it before it plays.
 */
package org.videolan.libvlc;

import android.net.Uri;

public class Media {
    private final Uri uri;
    private boolean released;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    /** Decoding does not happen in the stand-in, so the choice is not used. */
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    /** Options are for the native decoder, which the stand-in has not. */
    public void addOption(String option) {
    }

    public Uri getUri() {
        return uri;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
