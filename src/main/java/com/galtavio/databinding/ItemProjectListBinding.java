package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_project_list layout.
 */
public abstract class ItemProjectListBinding extends ViewDataBinding {

    @Bindable
    protected com.galtavio.database.client.ProjectModel mProjectModel;

    protected ItemProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProjectModel(@Nullable com.galtavio.database.client.ProjectModel projectModel);

    @Nullable
    public com.galtavio.database.client.ProjectModel getProjectModel() {
        return mProjectModel;
    }

    @NonNull
    public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProjectListBinding>inflateInternal(inflater, com.galtavio.R.layout.item_project_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemProjectListBinding>inflateInternal(inflater, com.galtavio.R.layout.item_project_list, null, false, component);
    }

    public static ItemProjectListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProjectListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemProjectListBinding)bind(component, view, com.galtavio.R.layout.item_project_list);
    }
}
