package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavio.R;
import com.galtavio.drawing.PinView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Binding for activity_drawing: the drawing with its pins, the floating menu and the hint overlay.
 */
public abstract class ActivityDrawingBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton fabAudit;

  @NonNull
  public final FloatingActionButton fabCompleteSubmit;

  @NonNull
  public final FloatingActionButton fabHints;

  @NonNull
  public final FloatingActionButton fabSync;

  @NonNull
  public final FloatingActionButton fabViewPhotos;

  @NonNull
  public final FrameLayout flGif;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final PinView imageView;

  @NonNull
  public final ImageView imageViewGone;

  @NonNull
  public final FloatingActionMenu menuYellow;

  @NonNull
  public final ProgressBar pbLoading;

  protected ActivityDrawingBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fabAudit, FloatingActionButton fabCompleteSubmit, FloatingActionButton fabHints, FloatingActionButton fabSync, FloatingActionButton fabViewPhotos, FrameLayout flGif, ImageView gifImage, PinView imageView, ImageView imageViewGone, FloatingActionMenu menuYellow, ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAudit = fabAudit;
    this.fabCompleteSubmit = fabCompleteSubmit;
    this.fabHints = fabHints;
    this.fabSync = fabSync;
    this.fabViewPhotos = fabViewPhotos;
    this.flGif = flGif;
    this.gifImage = gifImage;
    this.imageView = imageView;
    this.imageViewGone = imageViewGone;
    this.menuYellow = menuYellow;
    this.pbLoading = pbLoading;
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrawingBinding>inflateInternal(inflater, R.layout.activity_drawing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrawingBinding>inflateInternal(inflater, R.layout.activity_drawing, null, false, component);
  }

  public static ActivityDrawingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDrawingBinding)bind(component, view, R.layout.activity_drawing);
  }
}
