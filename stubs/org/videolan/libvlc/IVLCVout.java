/*
 * Stand-in for org.videolan.libvlc.IVLCVout (the player's video output, native in the real libvlc,
 * see LibVLC). Only the members the app calls.
 */
package org.videolan.libvlc;

public interface IVLCVout {
    void setWindowSize(int width, int height);

    interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }
}
