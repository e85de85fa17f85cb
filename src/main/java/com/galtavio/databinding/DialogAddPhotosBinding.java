package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dialog_add_photos layout: no screen uses it
 */
public abstract class DialogAddPhotosBinding extends ViewDataBinding {

    protected DialogAddPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogAddPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAddPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAddPhotosBinding>inflateInternal(inflater, com.galtavio.R.layout.dialog_add_photos, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAddPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAddPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAddPhotosBinding>inflateInternal(inflater, com.galtavio.R.layout.dialog_add_photos, null, false, component);
    }

    public static DialogAddPhotosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAddPhotosBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAddPhotosBinding)bind(component, view, com.galtavio.R.layout.dialog_add_photos);
    }
}
