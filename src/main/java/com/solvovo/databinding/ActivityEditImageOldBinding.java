/*
 * Declares the binding for the activity_edit_image_old layout. It follows the same pattern as
 * ActivityEditImageBinding but has fewer views, no tool type, and only two bindable variables: the
 * colour and filter visibility flags. Views are exposed as public final fields set once by the
 * protected constructor. Instances come from the static inflate and bind factories, which pass
 * R.layout.activity_edit_image_old to ViewDataBinding. The setters are abstract, so storing a
 * value and refreshing the views is left to the concrete subclass, and the getters return the
 * stored value, or null if none was set.
 */
package com.solvovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovo.R;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class ActivityEditImageOldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final LinearLayout llConstraintTools;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final RecyclerView rvConstraintTools;

  @NonNull
  public final RecyclerView rvFilterView;

  @NonNull
  public final TextView txtCurrentTool;

  @Bindable
  protected Boolean mIsColorViewVisible;

  @Bindable
  protected Boolean mIsFilterViewVisible;

  /**
   * Arguments are stored in declared order, so callers must pass each view in its own slot. Here
   * imgClose and imgSave are ImageView, whereas ActivityEditImageBinding declares them as
   * TextView.
   */
  protected ActivityEditImageOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCamera, ImageView imgClose, ImageView imgGallery, ImageView imgRedo,
      ImageView imgSave, ImageView imgUndo, LinearLayout llConstraintTools,
      PhotoEditorView photoEditorView, ConstraintLayout rootView, RecyclerView rvColors,
      RecyclerView rvConstraintTools, RecyclerView rvFilterView, TextView txtCurrentTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCamera = imgCamera;
    this.imgClose = imgClose;
    this.imgGallery = imgGallery;
    this.imgRedo = imgRedo;
    this.imgSave = imgSave;
    this.imgUndo = imgUndo;
    this.llConstraintTools = llConstraintTools;
    this.photoEditorView = photoEditorView;
    this.rootView = rootView;
    this.rvColors = rvColors;
    this.rvConstraintTools = rvConstraintTools;
    this.rvFilterView = rvFilterView;
    this.txtCurrentTool = txtCurrentTool;
  }

  /**
   * An implementation must record the change and schedule a rebind, or the views keep their
   * previous state.
   */
  public abstract void setIsColorViewVisible(@Nullable Boolean isColorViewVisible);

  @Nullable
  public Boolean getIsColorViewVisible() {
    return mIsColorViewVisible;
  }

  public abstract void setIsFilterViewVisible(@Nullable Boolean isFilterViewVisible);

  @Nullable
  public Boolean getIsFilterViewVisible() {
    return mIsFilterViewVisible;
  }

  /**
   * Uses the default component. A null root inflates without parent layout params, and
   * attachToRoot adds the result to root.
   */
  @NonNull
  public static ActivityEditImageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditImageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditImageOldBinding>inflateInternal(inflater, R.layout.activity_edit_image_old, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityEditImageOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditImageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditImageOldBinding>inflateInternal(inflater, R.layout.activity_edit_image_old, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_edit_image_old and casts the result to this type.
   */
  public static ActivityEditImageOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditImageOldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditImageOldBinding)bind(component, view, R.layout.activity_edit_image_old);
  }
}
