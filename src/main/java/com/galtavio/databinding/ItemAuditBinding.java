package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavio.R;
import com.galtavio.database.audit.AuditParentDto;

/**
 * Binding for one audit row: the pin it belongs to, the operative and the audit texts.
 */
public abstract class ItemAuditBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvUser;

  @Bindable
  protected AuditParentDto mAuditParentDto;

  protected ItemAuditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvItems, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItems = tvItems;
    this.tvUser = tvUser;
  }

  public abstract void setAuditParentDto(@Nullable AuditParentDto auditParentDto);

  @Nullable
  public AuditParentDto getAuditParentDto() {
    return mAuditParentDto;
  }

  @NonNull
  public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuditBinding>inflateInternal(inflater, R.layout.item_audit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAuditBinding>inflateInternal(inflater, R.layout.item_audit, null, false, component);
  }

  public static ItemAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuditBinding)bind(component, view, R.layout.item_audit);
  }
}
