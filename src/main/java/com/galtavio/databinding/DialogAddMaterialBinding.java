package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavio.R;

/**
 * Binding for the material value dialog of the pin screen.
 */
public abstract class DialogAddMaterialBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edMaterialValue;

  @NonNull
  public final TextView tvMaterialText;

  @NonNull
  public final TextView tvNewMaterial;

  protected DialogAddMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, EditText edMaterialValue, TextView tvMaterialText, TextView tvNewMaterial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edMaterialValue = edMaterialValue;
    this.tvMaterialText = tvMaterialText;
    this.tvNewMaterial = tvNewMaterial;
  }

  @NonNull
  public static DialogAddMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddMaterialBinding>inflateInternal(inflater, R.layout.dialog_add_material, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAddMaterialBinding>inflateInternal(inflater, R.layout.dialog_add_material, null, false, component);
  }

  public static DialogAddMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddMaterialBinding)bind(component, view, R.layout.dialog_add_material);
  }
}
