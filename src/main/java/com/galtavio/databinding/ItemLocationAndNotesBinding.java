package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavio.R;

/**
 * Binding for one location or notes history row; the adapters set the texts.
 */
public abstract class ItemLocationAndNotesBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOperativeName;

  protected ItemLocationAndNotesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate, TextView tvDescription, TextView tvOperativeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvOperativeName = tvOperativeName;
  }

  @NonNull
  public static ItemLocationAndNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationAndNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationAndNotesBinding>inflateInternal(inflater, R.layout.item_location_and_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationAndNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationAndNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationAndNotesBinding>inflateInternal(inflater, R.layout.item_location_and_notes, null, false, component);
  }

  public static ItemLocationAndNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationAndNotesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLocationAndNotesBinding)bind(component, view, R.layout.item_location_and_notes);
  }
}
