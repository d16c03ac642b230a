/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player.IjkMediaPlayer), which is not served and is
 * native code that cannot load on the JVM. Only the members the app's JZMediaIjkplayer calls. A
 * renderer is not rebuilt: nothing is decoded or drawn. It takes the source (a file path: the app
 * plays only videos kept on the phone); prepareAsync reports prepared, or an IO error when the file
 * is missing, on the looper of the thread that called it, as ijkplayer does. The duration is what
 * MediaMetadataRetriever reads from the file (0 when unknown); start and pause keep the play state.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.File;

public class IjkMediaPlayer implements IMediaPlayer {
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private Handler handler;
    private String source;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private long duration;
    private long position;

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /** Nothing is played through, so completion is never reported. */
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setDataSource(String path) {
        source = path;
    }

    public void setLooping(boolean looping) {
    }

    public void prepareAsync() {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        handler = new Handler(looper);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) return;
                if (!new File(source).isFile()) {
                    onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    return;
                }
                duration = readDuration();
                prepared = true;
                onPreparedListener.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    private long readDuration() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void start() {
        playing = prepared && !released;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        // Only seeks move the position in this stub, whereas ijkplayer's position also advances
        // while it plays.
        position = msec;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Surface, volume and speed are ignored here, whereas ijkplayer draws to the surface and
     * applies the volume and speed.
     */
    public void setSurface(Surface surface) {
    }

    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setSpeed(float speed) {
    }

    public void release() {
        released = true;
        playing = false;
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }
}
