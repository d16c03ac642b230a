/*
 * Drives one IjkMediaPlayer for the jzvd video view. prepare() builds a fresh player, registers
 * this object as its prepared, completion and error listener, sets looping and the current URL,
 * and starts asynchronous preparation. When the player reports ready it is started at once. Each
 * of the three callbacks is reposted to JZMediaManager's main-thread handler, where it goes to
 * whichever Jzvd is current at that moment, if there is one. start, pause, seekTo, setSurface,
 * setVolume and setSpeed need a player made by prepare(). isPlaying, getCurrentPosition,
 * getDuration and release check for a missing player instead.
 */
package com.jalnenor.blackviewdrive.view;

import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The player engine of the jzvd video view, playing through ijkplayer. The player's events are
 * passed on to the current video view on the main thread.
 */
public class JZMediaIjkplayer extends JZMediaInterface implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    /**
     * Created anew by each prepare() and null until the first call.
     */
    private IjkMediaPlayer ijkMediaPlayer;

    @Override
    public void start() {
        ijkMediaPlayer.start();
    }

    @Override
    public void prepare() {
        ijkMediaPlayer = new IjkMediaPlayer();
        ijkMediaPlayer.setOnPreparedListener(this);
        ijkMediaPlayer.setOnCompletionListener(this);
        ijkMediaPlayer.setOnErrorListener(this);
        ijkMediaPlayer.setLooping(jzDataSource.looping);
        try {
            ijkMediaPlayer.setDataSource(jzDataSource.getCurrentUrl().toString());
            // Preparation runs asynchronously and onPrepared follows when it is done. An exception
            // from setDataSource or prepareAsync is only printed here; it is not passed to the
            // view.
            ijkMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        ijkMediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer != null && ijkMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        ijkMediaPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        return ijkMediaPlayer == null ? 0 : ijkMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return ijkMediaPlayer == null ? 0 : ijkMediaPlayer.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        ijkMediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        ijkMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        ijkMediaPlayer.setSpeed(speed);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        ijkMediaPlayer.start();
        // The view update runs on the main-thread handler. The current Jzvd is looked up only when
        // the runnable runs, and nothing happens if there is none then.
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                if (jzvd != null) {
                    jzvd.onPrepared();
                }
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                if (jzvd != null) {
                    jzvd.onAutoCompletion();
                }
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer mp, final int what, final int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                if (jzvd != null) {
                    jzvd.onError(what, extra);
                }
            }
        });
        // Returning true tells the player the error was handled, so it does not go on to report
        // completion as well.
        return true;
    }
}
