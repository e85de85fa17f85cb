/*
 * Typed access to the activity_full_screen_image layout, which holds two image views: imvCross,
 * and imvImage of type TouchImageView1. The static inflate methods inflate that layout and return
 * the concrete binding built by the data binding library. bind wraps a view that was already
 * inflated from it. The two view references are fixed in the constructor.
 */
package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavio.util.TouchImageView1;

public abstract class ActivityFullScreenImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imvCross;

    @NonNull
    public final TouchImageView1 imvImage;

    /**
     * The concrete subclass calls this with both views already located; they are stored once and
     * cannot be reassigned.
     */
    protected ActivityFullScreenImageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imvCross, TouchImageView1 imvImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvCross = imvCross;
        this.imvImage = imvImage;
    }

    /**
     * Inflates with the default binding component; attachToRoot decides whether the hierarchy is
     * added to root or root only supplies layout parameters.
     */
    @NonNull
    public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFullScreenImageBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_full_screen_image, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no layout parameters come from a container.
     */
    @NonNull
    public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFullScreenImageBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_full_screen_image, null, false, component);
    }

    /**
     * Binds an existing view instead of inflating; the view must come from
     * activity_full_screen_image.
     */
    public static ActivityFullScreenImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullScreenImageBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityFullScreenImageBinding)bind(component, view, com.galtavio.R.layout.activity_full_screen_image);
    }
}
