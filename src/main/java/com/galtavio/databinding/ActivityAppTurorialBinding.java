/*
 * Abstract binding for the tutorial layout that exposes its bottom LinearLayout and WebView. Every
 * static factory ends in a library call that uses R.layout.activity_app_turorial; the overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavio.R;

public abstract class ActivityAppTurorialBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final WebView webView;

  /**
   * Receives the views already cast by a subclass and keeps them in public final fields.
   */
  protected ActivityAppTurorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.webView = webView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root.
   */
  public static ActivityAppTurorialBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the explicit component through to inflateInternal with this layout's id.
   */
  @Deprecated
  public static ActivityAppTurorialBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAppTurorialBinding>inflateInternal(inflater, R.layout.activity_app_turorial, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  public static ActivityAppTurorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppTurorialBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityAppTurorialBinding>inflateInternal(inflater, R.layout.activity_app_turorial, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated, using the default component.
   */
  public static ActivityAppTurorialBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppTurorialBinding bind(View view, Object component) {
    return (ActivityAppTurorialBinding)bind(component, view, R.layout.activity_app_turorial);
  }
}
