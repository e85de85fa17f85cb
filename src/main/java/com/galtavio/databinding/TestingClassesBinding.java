package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the testing_classes layout: no screen uses it
 */
public abstract class TestingClassesBinding extends ViewDataBinding {

    protected TestingClassesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TestingClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TestingClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TestingClassesBinding>inflateInternal(inflater, com.galtavio.R.layout.testing_classes, root, attachToRoot, component);
    }

    @NonNull
    public static TestingClassesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TestingClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TestingClassesBinding>inflateInternal(inflater, com.galtavio.R.layout.testing_classes, null, false, component);
    }

    public static TestingClassesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestingClassesBinding bind(@NonNull View view, @Nullable Object component) {
        return (TestingClassesBinding)bind(component, view, com.galtavio.R.layout.testing_classes);
    }
}
