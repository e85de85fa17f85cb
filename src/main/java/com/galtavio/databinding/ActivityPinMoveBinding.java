package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galtavio.R;

/**
 * Binding for activity_pin_move: the drawing, the pin dragged over it and the done button.
 */
public abstract class ActivityPinMoveBinding extends ViewDataBinding {

  @NonNull
  public final SubsamplingScaleImageView imvDrawing;

  @NonNull
  public final ImageView imvPin;

  @NonNull
  public final ImageView imvTest;

  @NonNull
  public final TextView tvDone;

  protected ActivityPinMoveBinding(Object _bindingComponent, View _root, int _localFieldCount, SubsamplingScaleImageView imvDrawing, ImageView imvPin, ImageView imvTest, TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvDrawing = imvDrawing;
    this.imvPin = imvPin;
    this.imvTest = imvTest;
    this.tvDone = tvDone;
  }

  @NonNull
  public static ActivityPinMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPinMoveBinding>inflateInternal(inflater, R.layout.activity_pin_move, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPinMoveBinding>inflateInternal(inflater, R.layout.activity_pin_move, null, false, component);
  }

  public static ActivityPinMoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPinMoveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPinMoveBinding)bind(component, view, R.layout.activity_pin_move);
  }
}
