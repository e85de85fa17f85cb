package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavio.R;

/**
 * Binding for the pin list of a drawing.
 */
public abstract class ActivityPinListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rcvProjects;

  protected ActivityPinListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvProjects) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvProjects = rcvProjects;
  }

  @NonNull
  public static ActivityPinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPinListBinding>inflateInternal(inflater, R.layout.activity_pin_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPinListBinding>inflateInternal(inflater, R.layout.activity_pin_list, null, false, component);
  }

  public static ActivityPinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPinListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPinListBinding)bind(component, view, R.layout.activity_pin_list);
  }
}
