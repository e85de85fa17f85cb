/*
 * Abstract binding for the audit layout that exposes its RecyclerView. The static inflate and bind
 * overloads all pass R.layout.activity_audit to the library, using DataBindingUtil's default
 * component unless one is given.
 */
package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavio.R;

public abstract class ActivityAuditBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvAudit;

  /**
   * Stores the RecyclerView handed up by a subclass.
   */
  protected ActivityAuditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAudit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAudit = rvAudit;
  }

  /**
   * With attachToRoot true the inflated view is added to root.
   */
  public static ActivityAuditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAuditBinding>inflateInternal(inflater, R.layout.activity_audit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  public static ActivityAuditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityAuditBinding>inflateInternal(inflater, R.layout.activity_audit, null, false, component);
  }

  /**
   * Binds an audit view tree that is already inflated, using the default component.
   */
  public static ActivityAuditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of bind is cast to this type.
   */
  @Deprecated
  public static ActivityAuditBinding bind(View view, Object component) {
    return (ActivityAuditBinding)bind(component, view, R.layout.activity_audit);
  }
}
