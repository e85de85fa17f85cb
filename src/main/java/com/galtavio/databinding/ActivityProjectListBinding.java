package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the activity_project_list layout.
 */
public abstract class ActivityProjectListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final RecyclerView rcvProjects;

    @Bindable
    protected Integer mSize;

    protected ActivityProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView companyLogo, RecyclerView rcvProjects) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyLogo = companyLogo;
        this.rcvProjects = rcvProjects;
    }

    public abstract void setSize(@Nullable Integer size);

    @Nullable
    public Integer getSize() {
        return mSize;
    }

    @NonNull
    public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProjectListBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_project_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityProjectListBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_project_list, null, false, component);
    }

    public static ActivityProjectListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProjectListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProjectListBinding)bind(component, view, com.galtavio.R.layout.activity_project_list);
    }
}
