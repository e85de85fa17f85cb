package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavio.R;

/**
 * Binding for the location or notes history of a pin.
 */
public abstract class ActivityLocationAndNameBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rcvLocationNotes;

  @NonNull
  public final TextView tvName;

  protected ActivityLocationAndNameBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvLocationNotes, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvLocationNotes = rcvLocationNotes;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityLocationAndNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationAndNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationAndNameBinding>inflateInternal(inflater, R.layout.activity_location_and_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationAndNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationAndNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationAndNameBinding>inflateInternal(inflater, R.layout.activity_location_and_name, null, false, component);
  }

  public static ActivityLocationAndNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationAndNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationAndNameBinding)bind(component, view, R.layout.activity_location_and_name);
  }
}
