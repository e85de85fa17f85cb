/*
 * Declares the typed binding for the activity_add_pin layout: it holds final references to the
 * layout's views, four bindable variables with getters, and static factories that inflate the
 * layout or bind an existing view. The setters are abstract, so ActivityAddPinBindingImpl supplies
 * the dirty-flag tracking and the view updates. Each inflate or bind overload without a component
 * passes the DataBindingUtil default component to the overload that takes one. That overload then
 * hands R.layout.activity_add_pin to the ViewDataBinding helpers.
 */
package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavio.R;
import com.galtavio.add_pin.AddPinViewModel;
import com.galtavio.database.pin.LocationModel;
import com.galtavio.database.pin.NotesModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ActivityAddPinBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoMaterial;

  @NonNull
  public final EditText edDiameter;

  /**
   * ActivityAddPinBindingImpl passes null for this view, so code that touches edFireRating through
   * that binding must expect null.
   */
  @NonNull
  public final TextView edFireRating;

  @NonNull
  public final EditText edHeight;

  @NonNull
  public final TextView edHoleType;

  @NonNull
  public final EditText edLocationDescription;

  @NonNull
  public final EditText edNotesDescription;

  @NonNull
  public final EditText edWidth;

  @NonNull
  public final FlexboxLayout flMaterial;

  @NonNull
  public final LinearLayout llDiameter;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llHoleTypeContainer;

  @NonNull
  public final LinearLayout llWidth;

  @NonNull
  public final RadioButton rbComplete;

  @NonNull
  public final RadioButton rbToBeComplete;

  @NonNull
  public final RadioGroup rgDrawingStatus;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * These four variables are written by the setters in ActivityAddPinBindingImpl and read back by
   * the getters below. The getters return the last value set even before a pending rebind has
   * pushed it to the views.
   */
  @Bindable
  protected NotesModel mNotesModel;

  @Bindable
  protected LocationModel mLocationModel;

  @Bindable
  protected AddPinViewModel mAddPinViewModel;

  /**
   * Null is allowed; the implementation unboxes it as 0 when it chooses which size rows to show.
   */
  @Bindable
  protected Integer mHoleUnitMeasure;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources this binding can register;
   * the subclass passes 1, for the pin model LiveData. The views are stored in parameter order, so
   * the subclass must pass them in exactly this order.
   */
  protected ActivityAddPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoMaterial, EditText edDiameter, TextView edFireRating, EditText edHeight,
      TextView edHoleType, EditText edLocationDescription, EditText edNotesDescription,
      EditText edWidth, FlexboxLayout flMaterial, LinearLayout llDiameter, LinearLayout llHeight,
      LinearLayout llHoleTypeContainer, LinearLayout llWidth, RadioButton rbComplete,
      RadioButton rbToBeComplete, RadioGroup rgDrawingStatus, TextView tvSave,
      TextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoMaterial = autoMaterial;
    this.edDiameter = edDiameter;
    this.edFireRating = edFireRating;
    this.edHeight = edHeight;
    this.edHoleType = edHoleType;
    this.edLocationDescription = edLocationDescription;
    this.edNotesDescription = edNotesDescription;
    this.edWidth = edWidth;
    this.flMaterial = flMaterial;
    this.llDiameter = llDiameter;
    this.llHeight = llHeight;
    this.llHoleTypeContainer = llHoleTypeContainer;
    this.llWidth = llWidth;
    this.rbComplete = rbComplete;
    this.rbToBeComplete = rbToBeComplete;
    this.rgDrawingStatus = rgDrawingStatus;
    this.tvSave = tvSave;
    this.tvTakePhoto = tvTakePhoto;
  }

  /**
   * Each abstract setter is implemented in ActivityAddPinBindingImpl, which stores the value,
   * marks it dirty and schedules a rebind.
   */
  public abstract void setNotesModel(@Nullable NotesModel notesModel);

  @Nullable
  public NotesModel getNotesModel() {
    return mNotesModel;
  }

  public abstract void setLocationModel(@Nullable LocationModel locationModel);

  @Nullable
  public LocationModel getLocationModel() {
    return mLocationModel;
  }

  public abstract void setAddPinViewModel(@Nullable AddPinViewModel addPinViewModel);

  @Nullable
  public AddPinViewModel getAddPinViewModel() {
    return mAddPinViewModel;
  }

  public abstract void setHoleUnitMeasure(@Nullable Integer holeUnitMeasure);

  @Nullable
  public Integer getHoleUnitMeasure() {
    return mHoleUnitMeasure;
  }

  @NonNull
  public static ActivityAddPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil as the default, then defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_pin into root, attaching it when attachToRoot
    // is true, and returns the binding created for that layout.
    return ViewDataBinding.<ActivityAddPinBinding>inflateInternal(inflater, R.layout.activity_add_pin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns the inflated tree detached, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ActivityAddPinBinding>inflateInternal(inflater, R.layout.activity_add_pin, null, false, component);
  }

  public static ActivityAddPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_add_pin layout; the three-argument
    // bind comes from ViewDataBinding.
    return (ActivityAddPinBinding)bind(component, view, R.layout.activity_add_pin);
  }
}
