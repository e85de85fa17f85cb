package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the drawing_demo layout: no screen uses it
 */
public abstract class DrawingDemoBinding extends ViewDataBinding {

    protected DrawingDemoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DrawingDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DrawingDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DrawingDemoBinding>inflateInternal(inflater, com.galtavio.R.layout.drawing_demo, root, attachToRoot, component);
    }

    @NonNull
    public static DrawingDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DrawingDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DrawingDemoBinding>inflateInternal(inflater, com.galtavio.R.layout.drawing_demo, null, false, component);
    }

    public static DrawingDemoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawingDemoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DrawingDemoBinding)bind(component, view, com.galtavio.R.layout.drawing_demo);
    }
}
