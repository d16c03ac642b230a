/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player.IjkMediaPlayer), which is not served and is
 * native code that cannot load on the JVM. Only the members the app's JZMediaIjkplayer calls. It
 * takes the source (a file path: the app plays only videos kept on the phone) and plays it on a
 * clock without decoding: prepareAsync reports prepared (or an IO error when the file is missing);
 * the duration is what MediaMetadataRetriever reads from the file (0 when unknown); once started, the position runs with the clock and completion is
 * reported when it reaches a known duration. Listeners are called on the looper of the thread that
 * called prepareAsync, as ijkplayer does.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;

public class IjkMediaPlayer implements IMediaPlayer {
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private Handler handler;
    private String source;
    private boolean looping;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private long duration;
    /** Position when playback last started, paused or sought. */
    private long basePosition;
    private long startedAt;
    private float speed = 1f;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (!playing || released) return;
            if (looping) {
                basePosition = 0;
                startedAt = SystemClock.uptimeMillis();
                scheduleCompletion();
                return;
            }
            playing = false;
            basePosition = duration;
            onCompletionListener.onCompletion(IjkMediaPlayer.this);
        }
    };

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setDataSource(String path) {
        source = path;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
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
        if (!prepared || released || playing) return;
        if (duration > 0 && basePosition >= duration) basePosition = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        basePosition = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        startedAt = SystemClock.uptimeMillis();
        if (playing) scheduleCompletion();
    }

    public long getCurrentPosition() {
        if (!playing) return basePosition;
        long position = basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public long getDuration() {
        return duration;
    }

    /** Nothing is decoded, so there is nothing to draw on the surface. */
    public void setSurface(Surface surface) {
    }

    /** Nothing is decoded, so there is no sound to set. */
    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setSpeed(float speed) {
        if (speed <= 0) return;
        if (playing) {
            basePosition = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (playing) scheduleCompletion();
    }

    public void release() {
        released = true;
        playing = false;
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (duration > 0) {
            handler.postDelayed(completion, (long) ((duration - basePosition) / speed));
        }
    }
}
