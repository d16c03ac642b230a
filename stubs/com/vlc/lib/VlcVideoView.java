/*
 * Stand-in for com.vlc.lib.VlcVideoView (the VLC video view library's player view), which is not
 * served; its player is the org.videolan.libvlc stand-in. A renderer is not rebuilt: the view
 * draws nothing. It plays the MediaPlayer it is given in the sense of keeping the play state and
 * reporting play / stop / error events to the listener on the main thread, like the real view.
 */
package com.vlc.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.vlc.lib.listener.MediaListenerEvent;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public class VlcVideoView extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaListenerEvent mediaListenerEvent;
    private MediaPlayer mediaPlayer;
    private boolean playing;

    public VlcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaListenerEvent(MediaListenerEvent mediaListenerEvent) {
        this.mediaListenerEvent = mediaListenerEvent;
    }

    /** The player that the next startPlay() plays. */
    public void setMedia(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Plays the player from setMedia. A missing or released player or media, or a media address
     * without scheme, cannot be opened: that is reported as an error and a stop with error.
     */
    public void startPlay() {
        // Every event is posted to the main thread, so none reaches the listener before the
        // caller's turn ends.
        report(new Event() {
            public void to(MediaListenerEvent l) {
                l.eventPlayInit(true);
            }
        });
        // A usable player is one that exists, is not released, and has an unreleased media whose
        // address has a scheme.
        if (!canPlay()) {
            playing = false;
            report(new Event() {
                public void to(MediaListenerEvent l) {
                    l.eventError(MediaPlayer.Event.EncounteredError, true);
                    l.eventStop(true);
                }
            });
            return;
        }
        // Playing is set at once and no connection to the address is made. The real view opens the
        // stream through libvlc first.
        playing = true;
        report(new Event() {
            public void to(MediaListenerEvent l) {
                l.eventPlay(true);
            }
        });
    }

    /** Resumes the current player after onStop(). */
    public void start() {
        if (!playing && canPlay()) {
            startPlay();
        }
    }

    public void onStop() {
        // Stop is reported only when playing, so repeated calls send one eventStop.
        if (playing) {
            playing = false;
            report(new Event() {
                public void to(MediaListenerEvent l) {
                    l.eventStop(false);
                }
            });
        }
    }

    /** Stops and lets go of the player (spelt as the app calls it). */
    public void onDestory() {
        onStop();
        // The player is dropped but not released here.
        mediaPlayer = null;
    }

    private boolean canPlay() {
        if (mediaPlayer == null || mediaPlayer.isReleased()) {
            return false;
        }
        Media media = mediaPlayer.getMedia();
        return media != null && !media.isReleased() && media.getUri() != null
                && media.getUri().getScheme() != null;
    }

    private void report(final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the event runs, so one set later still gets events
                // posted before.
                if (mediaListenerEvent != null) {
                    event.to(mediaListenerEvent);
                }
            }
        });
    }

    private interface Event {
        void to(MediaListenerEvent l);
    }
}
