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
import com.galtavio.database.client.ListInstallationGuide;

/**
 * Binding for one installation guide row; the row shows the guide's name.
 */
public abstract class ItemInstallationGuideBinding extends ViewDataBinding {

  @Bindable
  protected ListInstallationGuide mListInstallationGuide;

  protected ItemInstallationGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListInstallationGuide(@Nullable ListInstallationGuide listInstallationGuide);

  @Nullable
  public ListInstallationGuide getListInstallationGuide() {
    return mListInstallationGuide;
  }

  @NonNull
  public static ItemInstallationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstallationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInstallationGuideBinding>inflateInternal(inflater, R.layout.item_installation_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstallationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstallationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemInstallationGuideBinding>inflateInternal(inflater, R.layout.item_installation_guide, null, false, component);
  }

  public static ItemInstallationGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstallationGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInstallationGuideBinding)bind(component, view, R.layout.item_installation_guide);
  }
}
