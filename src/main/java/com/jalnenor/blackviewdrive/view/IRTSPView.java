/*
 * Contract for a live RTSP stream view that places itself in a host container and reports taps on
 * its controls to one listener by view id. It also lets the host drive playback, full screen, the
 * connected or disconnected look, recording, SD card and audio state.
 */
package com.jalnenor.blackviewdrive.view;

import android.widget.FrameLayout;

public interface IRTSPView {

	public interface OnRTSPViewClickListener {
		/**
		 * Receives the resource id of the control that was tapped.
		 */
		public void onClick(int viewId);
	}

	public abstract void setOnViewClickListener(OnRTSPViewClickListener listener);
	public abstract void setSpaceView(FrameLayout container);
	public abstract void resumePlay();
	public abstract void startForcePlay();
	public abstract void releasePlay();
	public abstract boolean isResumePlay();
	public abstract boolean isFullScreen();
	public abstract void exitFullScreen();
	public abstract void showDisConnectView();
	public abstract void showConnectView();
	public abstract void setRecordState(boolean recording);
	public abstract void setSDCardState(boolean enable);
	public abstract void startPlay();
	public abstract void stopPlay(boolean over);
	public abstract int getPlayState();
	public abstract boolean isPlaying();
	public abstract boolean isBuffering();
	public abstract void changeAudioState(boolean open);
	public abstract void onStreamViewEvent(final int event);
}
