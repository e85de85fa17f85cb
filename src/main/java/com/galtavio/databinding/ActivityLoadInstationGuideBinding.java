/*
 * Typed access to the activity_load_instation_guide layout, which holds one Button, btnExit, and a
 * PDFView. The static inflate overloads inflate that layout and return the binding the data
 * binding library creates for it. bind wraps a view already inflated from it. Both fields are
 * assigned once in the protected constructor.
 */
package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityLoadInstationGuideBinding extends ViewDataBinding {

    @NonNull
    public final Button btnExit;

    @NonNull
    public final PDFView pdfView;

    /**
     * Only a concrete subclass calls this, passing the two views it located; they are stored
     * unchanged.
     */
    protected ActivityLoadInstationGuideBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnExit, PDFView pdfView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExit = btnExit;
        this.pdfView = pdfView;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, the caller must add the
     * returned root to a parent itself.
     */
    @NonNull
    public static ActivityLoadInstationGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoadInstationGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoadInstationGuideBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_load_instation_guide, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no layout parameters come from a container.
     */
    @NonNull
    public static ActivityLoadInstationGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoadInstationGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLoadInstationGuideBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_load_instation_guide, null, false, component);
    }

    /**
     * Expects a view inflated from activity_load_instation_guide, bound with the default
     * component.
     */
    public static ActivityLoadInstationGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoadInstationGuideBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityLoadInstationGuideBinding)bind(component, view, com.galtavio.R.layout.activity_load_instation_guide);
    }
}
