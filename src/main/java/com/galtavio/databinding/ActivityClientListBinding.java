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
 * Binding for the activity_client_list layout.
 */
public abstract class ActivityClientListBinding extends ViewDataBinding {

    @NonNull
    public final View button;

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final RecyclerView rcvClients;

    @Bindable
    protected Integer mSize;

    protected ActivityClientListBinding(Object _bindingComponent, View _root, int _localFieldCount, View button, ImageView companyLogo, RecyclerView rcvClients) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.companyLogo = companyLogo;
        this.rcvClients = rcvClients;
    }

    public abstract void setSize(@Nullable Integer size);

    @Nullable
    public Integer getSize() {
        return mSize;
    }

    @NonNull
    public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityClientListBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_client_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityClientListBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_client_list, null, false, component);
    }

    public static ActivityClientListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClientListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityClientListBinding)bind(component, view, com.galtavio.R.layout.activity_client_list);
    }
}
