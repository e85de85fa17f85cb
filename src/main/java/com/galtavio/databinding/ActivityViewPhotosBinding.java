package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavio.R;

/**
 * Binding for the photo grid; size drives whether the grid or the no-data text shows.
 */
public abstract class ActivityViewPhotosBinding extends ViewDataBinding {

  @NonNull
  public final GridView gvPhotos;

  @Bindable
  protected Integer mSize;

  protected ActivityViewPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gvPhotos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPhotos = gvPhotos;
  }

  public abstract void setSize(@Nullable Integer size);

  @Nullable
  public Integer getSize() {
    return mSize;
  }

  @NonNull
  public static ActivityViewPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewPhotosBinding>inflateInternal(inflater, R.layout.activity_view_photos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewPhotosBinding>inflateInternal(inflater, R.layout.activity_view_photos, null, false, component);
  }

  public static ActivityViewPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityViewPhotosBinding)bind(component, view, R.layout.activity_view_photos);
  }
}
