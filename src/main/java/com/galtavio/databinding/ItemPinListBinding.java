package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavio.R;
import com.galtavio.database.pin.PinModel;

/**
 * Binding for one pin row; the row shows the pin's name.
 */
public abstract class ItemPinListBinding extends ViewDataBinding {

  @Bindable
  protected PinModel mPinModel;

  protected ItemPinListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPinModel(@Nullable PinModel pinModel);

  @Nullable
  public PinModel getPinModel() {
    return mPinModel;
  }

  @NonNull
  public static ItemPinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPinListBinding>inflateInternal(inflater, R.layout.item_pin_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPinListBinding>inflateInternal(inflater, R.layout.item_pin_list, null, false, component);
  }

  public static ItemPinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPinListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPinListBinding)bind(component, view, R.layout.item_pin_list);
  }
}
