/*
 * A FrameLayout that plays an RTSP stream through LibVLC. It inflates a data-bound layout with a
 * player view and play, audio, full-screen, front/rear and record controls. The host attaches it
 * with setSpaceView and receives control taps through setOnViewClickListener. Toggling full screen
 * moves the view between that container and the activity's content view, switches orientation and
 * rebuilds the media player at the new size. Connection, playback and recording calls switch which
 * controls are visible. While the playing controls show, a TimeHandler rewrites a clock every
 * second. The media player, media and Handler fields are static, so all instances share them.
 */
package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.base.Constants;
import com.jalnenor.blackviewdrive.base.PageManager;
import com.jalnenor.blackviewdrive.databinding.VlcStreamViewBinding;
import com.jalnenor.blackviewdrive.utils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.vlc.lib.listener.util.VLCOptions;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public class VLCRTSPView extends FrameLayout implements IVLCVout.Callback, IRTSPView, View.OnClickListener {

    /**
     * Also used by the static player listener for its log calls.
     */
    private static String TAG = "VideoViewer";
    public static final int MODE_FULL_SCREEN = 1;
    public static final int MODE_NORMAL = 2;
    /**
     * When set, start removes the view from its container before rebuilding, then clears the flag.
     */
    public boolean isPlayError;
    /**
     * Created in init and released in releasePlay; each Media made in createPlayer is built on it.
     */
    LibVLC libVLC;
    RelativeLayout rl;
    public int layoutW;
    public int layoutH;
    /**
     * Flipped by the full-screen button and by a double tap on the player. createPlayer reads this
     * flag, not mCurPlayMode, to choose the output size.
     */
    public boolean isFullscreen;
    /**
     * True after startPlayView shows the playing controls; false after stopPlayView.
     */
    public boolean isStartRTSPing;

    private LibVLC libvlc;
    private SurfaceHolder surfaceHolder;
    private static MediaPlayer mMediaPlayer;
    private static Media mMedia;
    /**
     * Reused by createPlayer while non-null. releasePlayer releases it and sets it to null, so the
     * next createPlayer builds a fresh one.
     */
    public Media media;
    private String path;
    private Context mContext;
    private int mCurPlayMode = MODE_NORMAL;
    private int mSarDen;
    private int mSarNum;
    private int mVideoHeight;
    private int mVideoVisibleHeight;
    private int mVideoVisibleWidth;
    private int mVideoWidth;
    /**
     * Holds this view only weakly, through MyPlayerListener.
     */
    private MediaPlayer.EventListener mPlayerListener = new MyPlayerListener(this);

    public VLCRTSPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();

    }

    public VLCRTSPView(Context context) {
        // The two-argument constructor sets mContext before init runs, so init can inflate with
        // it.
        this(context, null);
        mContext = context;
    }

    public VlcStreamViewBinding binding;

    private void init() {
        libVLC = new LibVLC(getContext(), VLCOptions.getLibOptions(PageManager.getCurrentActivity()));
        // Inflated with no parent and then added as this FrameLayout's only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.vlc_stream_view, null, false);
        addView(binding.getRoot());
        // The handler binds to the looper of the thread that creates the view, so clock updates
        // run there.
        mTimeHandler = new TimeHandler(binding.deviceTimeTv);
        binding.playBtn.setOnClickListener(this);
        binding.audioStateBtn.setOnClickListener(this);

        binding.fullScreen.setOnClickListener(this);
        binding.noDeviceView.setOnClickListener(this);
        binding.ivFR.setOnClickListener(this);
        binding.rbRec.setOnClickListener(this);
        // A double tap toggles full screen like the full-screen button does, but it does not touch
        // keep-screen-on.
        binding.player.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                if (isFullscreen) {
                    isFullscreen = false;
                    exitFullScreen();
                } else {
                    isFullscreen = true;
                    enterFullScreen();
                }
            }
        });
    }

    @Override
    public void changeAudioState(boolean open) {

    }

    @Override
    public void onStreamViewEvent(int event) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.full_screen) {
            isFullscreen = !isFullscreen;
            binding.player.setKeepScreenOn(true);
            if (isFullscreen) {
                enterFullScreen();
            } else {
                exitFullScreen();
            }
        } else if (id == R.id.iv_f_r || id == R.id.play_btn || id == R.id.rb_rec
                || id == R.id.no_device_view || id == R.id.audio_state_btn) {
            // The other controls are forwarded by id. setOnViewClickListener must have been called
            // first, since the listener is not null-checked.
            mRTSPListener.onClick(id);
        }
    }

    /**
     * Releases any previous player, then builds a new MediaPlayer for the shared Media and hands
     * it to the player view. If a Media already exists, url only updates path.
     */
    public void createPlayer(String url, boolean isUsb, int customRatio) {
        path = url;
        releaseMediaPlayer();

        if (media == null) {
            media = new Media(libVLC, Uri.parse(url));
            // Hardware decoding is turned off for this Media.
            media.setHWDecoderEnabled(false, false);

            // 网络缓冲100毫秒
            media.addOption(":network-caching=100");
        }

        //媒体播放器
        mMediaPlayer = new MediaPlayer(media);
        binding.player.setMedia(mMediaPlayer);

        if (isFullscreen) {
            // Full screen uses Constants.DISPLAYH as the width and DISPLAYW as the height, and the
            // same pair as the aspect ratio. A scale of 0 lets VLC fit the video to the window.
            mMediaPlayer.getVLCVout().setWindowSize(Constants.DISPLAYH, Constants.DISPLAYW);
            mMediaPlayer.setAspectRatio(Constants.DISPLAYH + ":" + Constants.DISPLAYW);
            mMediaPlayer.setScale(0);
        } else {
            // Uses the container's current size, so setSpaceView must already have run. For
            // example, a 1080 by 608 container gives the ratio "1080:608".
            mMediaPlayer.getVLCVout().setWindowSize(mContainer.getWidth(), mContainer.getHeight());
            mMediaPlayer.setAspectRatio(mContainer.getWidth() + ":" + mContainer.getHeight());
            mMediaPlayer.setScale(0);
        }


        binding.player.startPlay();
    }

    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer.detachViews();
        }
    }

    /**
     * Always resets the controls through stopPlayView. When there is no Media it stops there;
     * otherwise it also releases the Media and stops and destroys the player view.
     */
    public void releasePlayer() {
        stopPlayView();
        if (media == null) {
            return;
        }
        media.release();
        media = null;
        binding.player.onStop();
        binding.player.onDestory();
    }

    /**
     * With a Media present this only resumes the player view. Otherwise it records url and
     * rebuilds through exitFullScreen, which puts the view back in its container in portrait and
     * calls createPlayer.
     */
    public void start(String url, boolean isUsb, int customRatio) {
        if (media != null) {
            binding.player.start();
        } else {
            path = url;
            if (isPlayError){
                isPlayError = false;
                // exitFullScreen clears the container and adds this view back, so removing it
                // first is harmless.
                mContainer.removeView(this);
                exitFullScreen();
            }else {
                path = url;
                exitFullScreen();
            }
        }
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * These codes travel in Message.arg1, leaving what at its default.
     */
    public static final int MSG_VIDEOVIEWER_STOP = 1001;
    public static final int MSG_VIDEOVIEWER_NEWLAYOUT = 1002;
    public static final int MSG_VIDEOVIEWER_START = 1003;
    /**
     * Static, so one Handler set through setHandler serves every instance and the static listener.
     */
    private static Handler mHandler;

    @Override
    public void onSurfacesCreated(IVLCVout vlcVout) {

    }

    @Override
    public void onSurfacesDestroyed(IVLCVout vlcVout) {

    }

    /**
     * Static nested class, so the listener holds no strong reference that would keep the view
     * alive.
     */
    private static class MyPlayerListener implements MediaPlayer.EventListener {
        private WeakReference<VLCRTSPView> mOwner;

        public MyPlayerListener(VLCRTSPView owner) {
            mOwner = new WeakReference<>(owner);
        }

        @Override
        public void onEvent(MediaPlayer.Event event) {

            VLCRTSPView player = mOwner.get();

            switch (event.type) {
                case MediaPlayer.Event.EndReached:
                    Log.w(VLCRTSPView.TAG, "MediaPlayer EndReached");
                    // The end of the stream releases the Media and restores the stopped controls.
                    player.releasePlayer();
                    break;
                case MediaPlayer.Event.Buffering:
                    Log.e(VLCRTSPView.TAG, "MediaPlayer Buffering:" + event.getBuffering());
                    break;
                case MediaPlayer.Event.Playing:
                    Log.e(VLCRTSPView.TAG, "MediaPlayer Playing");

                    if (mHandler != null) {
                        Log.e(VLCRTSPView.TAG, "MediaPlayer Playing 1");
                        Message message = mHandler.obtainMessage();
                        message.arg1 = MSG_VIDEOVIEWER_START;
                        mHandler.sendMessage(message);
                    }

                    break;
                case MediaPlayer.Event.Stopped:
                    Log.w(VLCRTSPView.TAG, "MediaPlayer STOP");

                    if (mHandler != null) {
                        Message message = mHandler.obtainMessage();
                        message.arg1 = MSG_VIDEOVIEWER_STOP;
                        mHandler.sendMessage(message);
                    }
                    break;
                default:
                    break;
            }

        }


    }

    /**
     * 每秒更新时间显示的Handler
     */
    private static class TimeHandler extends Handler {

        private TextView mTextView;
        private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

        public TimeHandler(TextView tv) {
            this.mTextView = tv;
        }

        /**
         * Each message writes the current time and schedules message 1 again after 1000 ms, so one
         * sendEmptyMessage(1) starts a loop. The loop runs until messages with what 1 are removed,
         * as stopPlayView, showDisConnectView and showConnectView do.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mTextView != null) {
                mTextView.setText(mDateFormat.format(System.currentTimeMillis()));
                sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * Acts only while connected. It swaps the play button for the playing controls, shows the
     * front/rear button only when hasFR is true, and starts the clock loop.
     */
    public void startPlayView() {
        if (isConnected) {
            binding.playBtn.setVisibility(GONE);
            binding.audioStateBtn.setVisibility(VISIBLE);
            binding.deviceTimeTv.setVisibility(View.VISIBLE);
            binding.ivFR.setVisibility(hasFR ? VISIBLE : GONE);
            mTimeHandler.sendEmptyMessage(1);

            binding.fullScreen.setVisibility(View.VISIBLE);
            // A camera id of 0 shows the front icon; any other id shows the rear icon.
            binding.ivFR.setImageResource(mCameraId == 0 ? R.mipmap.icon_view_front : R.mipmap.icon_view_rear);
            binding.rbRec.setVisibility(VISIBLE);
            binding.player.setKeepScreenOn(true);

            isStartRTSPing = true;

        }
    }

    public void switchFR() {
        binding.ivFR.setImageResource(mCameraId == 0 ? R.mipmap.icon_view_front : R.mipmap.icon_view_rear);
    }

    /**
     * Hides the playing controls and stops the clock when connected. isStartRTSPing is cleared
     * even when not connected.
     */
    private void stopPlayView() {
        Log.i(TAG, "stopPlayView isConnected:" + isConnected);
        if (isConnected) {
            binding.playBtn.setVisibility(VISIBLE);
            binding.audioStateBtn.setVisibility(View.GONE);
            binding.deviceTimeTv.setVisibility(View.GONE);
            binding.ivFR.setVisibility(GONE);
            if (mTimeHandler.hasMessages(1)) {
                mTimeHandler.removeMessages(1);
            }
            binding.recordingView.setVisibility(View.GONE);
            binding.fullScreen.setVisibility(View.GONE);
            binding.noSdcardIv.setVisibility(View.GONE);
            binding.rbRec.setVisibility(View.GONE);
            binding.player.setKeepScreenOn(false);
        }
        isStartRTSPing = false;
    }


    /**
     * container holding this view outside of full screen mode
     */
    private FrameLayout mContainer;
    private OnRTSPViewClickListener mRTSPListener;
    public boolean isConnected;
    private TimeHandler mTimeHandler;
    /**
     * Decides whether startPlayView shows the front/rear button.
     */
    public boolean hasFR = true;
    /**
     * Read by setRecordState to show the no-SD-card icon.
     */
    public boolean hasSDCard = true;
    public int mCameraId = 0;

    /**
     * Hides the status bar, forces landscape, moves this view into the activity's content view at
     * full size, then rebuilds the player at that size.
     */
    public void enterFullScreen() {
        ImmersionBar.hideStatusBar(PageManager.getCurrentActivity().getWindow());
        AppUtils.scanForActivity(mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切换成横屏
        ViewGroup vg = AppUtils.scanForActivity(mContext).findViewById(android.R.id.content);//该View装着自己布局的FrameLayout
        // A view can have only one parent, so it must leave mContainer before it is added to the
        // content view.
        mContainer.removeView(this);
        vg.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));   //创建布局参数


        binding.fullScreen.setImageResource(R.mipmap.ic_player_shrink);
        mCurPlayMode = MODE_FULL_SCREEN;
        createPlayer(path, true, 600);
    }

    @Override
    public void setSpaceView(FrameLayout container) {
        // Must run before any full-screen toggle or createPlayer, since both use mContainer.
        mContainer = container;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mContainer.addView(this, layoutParams);
    }

    @Override
    public void setOnViewClickListener(OnRTSPViewClickListener listener) {
        mRTSPListener = listener;
    }


    @Override
    public void resumePlay() {
        if (isResumePlay()) {


        }
    }

    @Override
    public void startForcePlay() {

    }

    /**
     * Releases the LibVLC made in init, when the view is let go for good.
     */
    @Override
    public void releasePlay() {
        libVLC.release();
    }

    @Override
    public boolean isResumePlay() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        // mCurPlayMode follows enterFullScreen and exitFullScreen.
        return mCurPlayMode == MODE_FULL_SCREEN;
    }

    /**
     * Shows the status bar, forces portrait, takes the view out of the content view, empties the
     * container of all its children, re-adds this view and rebuilds the player.
     */
    @Override
    public void exitFullScreen() {
        ImmersionBar.showStatusBar(PageManager.getCurrentActivity().getWindow());
        AppUtils.scanForActivity(mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换成竖屏
        ViewGroup vg = AppUtils.scanForActivity(mContext).findViewById(android.R.id.content);
        vg.removeView(this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mContainer.removeAllViews();
        mContainer.addView(this, layoutParams);

        binding.fullScreen.setImageResource(R.mipmap.ic_player_enlarge);
        mCurPlayMode = MODE_NORMAL;
        createPlayer(path, true, 600);
    }


    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public int getPlayState() {
        return 0;
    }

    @Override
    public void startPlay() {

    }

    @Override
    public void stopPlay(boolean manual) {

    }

    @Override
    public void showDisConnectView() {
        // Acts only on the change from connected to disconnected. It releases the player, stops
        // the clock and hides every control except the no-device view.
        if (isConnected) {
            releasePlayer();
            isConnected = false;
            binding.noSdcardIv.setVisibility(GONE);
            binding.noDeviceView.setVisibility(VISIBLE);
            binding.recordingView.setVisibility(GONE);

            binding.audioStateBtn.setVisibility(View.GONE);
            binding.deviceTimeTv.setVisibility(View.GONE);
            if (mTimeHandler.hasMessages(1)) {
                mTimeHandler.removeMessages(1);
            }
            binding.playBtn.setVisibility(View.GONE);
            binding.rbRec.setVisibility(GONE);
            binding.fullScreen.setVisibility(View.GONE);
            binding.ivFR.setVisibility(GONE);
        }
    }

    @Override
    public void showConnectView() {
        // Acts only on the change from disconnected to connected. Only the play button is shown,
        // and the clock is stopped.
        if (!isConnected) {
            isConnected = true;
            binding.noDeviceView.setVisibility(GONE);
            binding.playBtn.setVisibility(View.VISIBLE);
            binding.rbRec.setVisibility(GONE);
            binding.noSdcardIv.setVisibility(GONE);
            binding.audioStateBtn.setVisibility(View.GONE);
            binding.deviceTimeTv.setVisibility(View.GONE);
            if (mTimeHandler.hasMessages(1)) {
                mTimeHandler.removeMessages(1);
            }
            binding.recordingView.setVisibility(View.GONE);
            binding.fullScreen.setVisibility(GONE);
            binding.ivFR.setVisibility(GONE);
            invalidate();
        }
    }

    public boolean isRecord = true;

    @Override
    public void setRecordState(boolean recordState) {
        // Shows the recording indicator while recording, and shows the no-SD icon when hasSDCard
        // is false. The record button is always shown, with the stop image while recording and the
        // record image otherwise.
        isRecord = recordState;
        binding.recordingView.setVisibility(recordState ? VISIBLE : GONE);
        binding.noSdcardIv.setVisibility(hasSDCard ? GONE : VISIBLE);
        binding.rbRec.setVisibility(VISIBLE);
        if (recordState) {
            binding.rbRec.setImageResource(R.drawable.sel_rec_stop_pic);
        } else {
            binding.rbRec.setImageResource(R.drawable.sel_rec_recording_pic);
        }
    }

    @Override
    public void setSDCardState(boolean enable) {

    }

    public void setHasSDCardState(boolean enable) {
        // Assigned before setRecordState runs, so a missing card shows the no-SD icon and the
        // not-recording state together.
        hasSDCard = enable;
        if (!enable) {
            setRecordState(false);
        } else {
            binding.noSdcardIv.setVisibility(GONE);
        }
    }

    public void setVoiceState(boolean open) {
        // The activated state of the audio button stands for audio being on.
        binding.audioStateBtn.setActivated(open);
    }

}
