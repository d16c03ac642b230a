/*
 * Stand-in for org.videolan.libvlc.MediaPlayer (native in the real libvlc, see LibVLC). It holds
 * the media; com.vlc.lib.VlcVideoView plays it and reports the events.
 */
package org.videolan.libvlc;

public class MediaPlayer {
    private final Media media;
    private final VLCVout vout = new VLCVout();
    private boolean released;

    public MediaPlayer(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /** Nothing is rendered, so the aspect ratio is not used. */
    public void setAspectRatio(String aspect) {
    }

    /** Nothing is rendered, so the scale is not used. */
    public void setScale(float scale) {
    }

    /** No view is attached to a stand-in output, so there is nothing to detach. */
    public void detachViews() {
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;

        public final int type;
        private final float buffering;

        public Event(int type, float buffering) {
            this.type = type;
            this.buffering = buffering;
        }

        public float getBuffering() {
            return buffering;
        }
    }

    /** Nothing is rendered, so the window size is not used. */
    private static class VLCVout implements IVLCVout {
        @Override
        public void setWindowSize(int width, int height) {
        }
    }
}
