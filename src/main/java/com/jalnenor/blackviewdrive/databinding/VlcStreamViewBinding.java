/*
 * Gives typed access to the eleven views of the vlc_stream_view layout: a VlcVideoView player,
 * several ImageView and TextView controls, a FrameLayout, and the root RelativeLayout. The static
 * inflate and bind methods route through ViewDataBinding with the vlc_stream_view layout id. The
 * subclass created there looks up the views and passes them into the protected constructor, after
 * which every field stays fixed.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.vlc.lib.VlcVideoView;

public abstract class VlcStreamViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioStateBtn;

  @NonNull
  public final TextView deviceTimeTv;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView ivFR;

  @NonNull
  public final FrameLayout noDeviceView;

  @NonNull
  public final ImageView noSdcardIv;

  @NonNull
  public final TextView playBtn;

  /**
   * Declared as VlcVideoView from com.vlc.lib rather than a framework view, so the layout must use
   * that class for the cast that fills this field to succeed.
   */
  @NonNull
  public final VlcVideoView player;

  @NonNull
  public final ImageView rbRec;

  @NonNull
  public final TextView recordingView;

  /**
   * The layout's root view; the other ten fields are descendants found by id.
   */
  @NonNull
  public final RelativeLayout videoRootView;

  /**
   * Parameters follow the alphabetical field order, not the order of views in the layout, so
   * subclasses must pass each view in the slot whose name matches it.
   */
  protected VlcStreamViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioStateBtn, TextView deviceTimeTv, ImageView fullScreen, ImageView ivFR,
      FrameLayout noDeviceView, ImageView noSdcardIv, TextView playBtn, VlcVideoView player,
      ImageView rbRec, TextView recordingView, RelativeLayout videoRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioStateBtn = audioStateBtn;
    this.deviceTimeTv = deviceTimeTv;
    this.fullScreen = fullScreen;
    this.ivFR = ivFR;
    this.noDeviceView = noDeviceView;
    this.noSdcardIv = noSdcardIv;
    this.playBtn = playBtn;
    this.player = player;
    this.rbRec = rbRec;
    this.recordingView = recordingView;
    this.videoRootView = videoRootView;
  }

  @NonNull
  public static VlcStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, matching the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VlcStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is true, the returned binding wraps the inflated layout, not the
    // parent root.
    return ViewDataBinding.<VlcStreamViewBinding>inflateInternal(inflater, R.layout.vlc_stream_view, root, attachToRoot, component);
  }

  @NonNull
  public static VlcStreamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VlcStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VlcStreamViewBinding>inflateInternal(inflater, R.layout.vlc_stream_view, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from vlc_stream_view; no new views are created.
   */
  public static VlcStreamViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VlcStreamViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (VlcStreamViewBinding)bind(component, view, R.layout.vlc_stream_view);
  }
}
