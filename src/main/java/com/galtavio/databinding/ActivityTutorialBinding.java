package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_tutorial layout.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imvPressHold;

    @NonNull
    public final ImageView imvZoomIn;

    @NonNull
    public final ImageView imvZoomOut;

    protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imvPressHold, ImageView imvZoomIn, ImageView imvZoomOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvPressHold = imvPressHold;
        this.imvZoomIn = imvZoomIn;
        this.imvZoomOut = imvZoomOut;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_tutorial, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_tutorial, null, false, component);
    }

    public static ActivityTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTutorialBinding)bind(component, view, com.galtavio.R.layout.activity_tutorial);
    }
}
