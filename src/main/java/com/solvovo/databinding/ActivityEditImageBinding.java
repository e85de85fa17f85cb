/*
 * Declares the typed binding for the activity_edit_image layout. Each view with an id is exposed
 * as a public final field, and the binding holds three variables: two nullable Boolean flags and a
 * ToolType. Callers get an instance from one of the static inflate or bind factories, which pass
 * the layout id to ViewDataBinding, and then drive the screen through the setters. The setters are
 * abstract, so the concrete subclass decides how a change is recorded and when the views are
 * updated. The getters here only return the stored value, which stays null until a setter is
 * called.
 */
package com.solvovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.solvovo.tools.ToolType;

public abstract class ActivityEditImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBrush;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final TextView imgClose;

  @NonNull
  public final ImageView imgErase;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final TextView imgSave;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final ImageView imvDoneColor;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout llColors;

  @NonNull
  public final LinearLayout llConstraintTools;

  @NonNull
  public final LinearLayout llSize;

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
  public final SeekBar seekBar2;

  @NonNull
  public final TextView txtCurrentTool;

  /**
   * Backing value for the colour panel flag; it is null until set and is read back unchanged by
   * getIsColorViewVisible.
   */
  @Bindable
  protected Boolean mIsColorViewVisible;

  @Bindable
  protected Boolean mIsFilterViewVisible;

  @Bindable
  protected ToolType mToolType;

  /**
   * Views arrive as positional arguments and are stored once, so a subclass must pass each one in
   * exactly this slot. Swapping two views of the same type, such as imgUndo and imgRedo, would
   * still compile but bind the wrong widget. _localFieldCount is handed to the base class as the
   * number of observed fields.
   */
  protected ActivityEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBrush, ImageView imgCamera, TextView imgClose, ImageView imgErase,
      ImageView imgGallery, ImageView imgRedo, TextView imgSave, ImageView imgText, ImageView imgUndo,
      ImageView imvDoneColor, LinearLayout llBottomBar, RelativeLayout llColors,
      LinearLayout llConstraintTools, LinearLayout llSize, PhotoEditorView photoEditorView,
      ConstraintLayout rootView, RecyclerView rvColors, RecyclerView rvConstraintTools,
      RecyclerView rvFilterView, SeekBar seekBar2, TextView txtCurrentTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBrush = imgBrush;
    this.imgCamera = imgCamera;
    this.imgClose = imgClose;
    this.imgErase = imgErase;
    this.imgGallery = imgGallery;
    this.imgRedo = imgRedo;
    this.imgSave = imgSave;
    this.imgText = imgText;
    this.imgUndo = imgUndo;
    this.imvDoneColor = imvDoneColor;
    this.llBottomBar = llBottomBar;
    this.llColors = llColors;
    this.llConstraintTools = llConstraintTools;
    this.llSize = llSize;
    this.photoEditorView = photoEditorView;
    this.rootView = rootView;
    this.rvColors = rvColors;
    this.rvConstraintTools = rvConstraintTools;
    this.rvFilterView = rvFilterView;
    this.seekBar2 = seekBar2;
    this.txtCurrentTool = txtCurrentTool;
  }

  /**
   * Implementations must store the value and trigger a rebind; assigning mIsColorViewVisible
   * directly would leave the views unchanged.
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
   * The tool choice decides which of the brush, eraser and text icons the subclass shows with its
   * selected drawable.
   */
  public abstract void setToolType(@Nullable ToolType toolType);

  @Nullable
  public ToolType getToolType() {
    return mToolType;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root; a null root inflates without layout params from a parent.
   */
  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditImageBinding>inflateInternal(inflater, R.layout.activity_edit_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, leaving the caller to attach the root view itself.
   */
  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditImageBinding>inflateInternal(inflater, R.layout.activity_edit_image, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_edit_image instead of inflating a new hierarchy,
   * and casts the result to this type.
   */
  public static ActivityEditImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditImageBinding)bind(component, view, R.layout.activity_edit_image);
  }
}
