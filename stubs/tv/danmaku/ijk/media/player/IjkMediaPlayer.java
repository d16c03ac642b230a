/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player.IjkMediaPlayer), which is not served and is
 * native code that cannot load on the JVM. Only the members the app's JZMediaIjkplayer calls. It
 * takes the source and plays it on a clock without decoding: prepareAsync reports prepared (or an
 * IO error when a local file is missing); the duration is what MediaMetadataRetriever reads from
 * the source (0 when unknown); once started, the position runs with the clock and completion is
 * reported when it reaches a known duration. Listeners are called on the looper of the thread that
 * called prepareAsync, as ijkplayer does.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class IjkMediaPlayer implements IMediaPlayer {
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private Handler handler;
    private String source;
    private Surface surface;
    private boolean looping;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private long duration;
    /** Position when playback last started, paused or sought. */
    private long basePosition;
    private long startedAt;
    private float speed = 1f;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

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
            if (onCompletionListener != null) onCompletionListener.onCompletion(IjkMediaPlayer.this);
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

    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("no data source");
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
                Uri uri = Uri.parse(source);
                String scheme = uri.getScheme();
                boolean local = scheme == null || "file".equals(scheme);
                if (local && !new File(scheme == null ? source : uri.getPath()).isFile()) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    }
                    return;
                }
                duration = readDuration(local);
                prepared = true;
                if (onPreparedListener != null) onPreparedListener.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    private long readDuration(boolean local) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (local) {
                retriever.setDataSource(source.startsWith("file:") ? Uri.parse(source).getPath() : source);
            } else {
                retriever.setDataSource(source, new HashMap<String, String>());
            }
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

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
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
        surface = null;
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (duration > 0) {
            handler.postDelayed(completion, (long) ((duration - basePosition) / speed));
        }
    }
}
