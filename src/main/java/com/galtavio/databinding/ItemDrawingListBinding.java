package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_drawing_list layout.
 */
public abstract class ItemDrawingListBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvRiskAssessment;

    @Bindable
    protected String mItemName;

    protected ItemDrawingListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRiskAssessment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRiskAssessment = tvRiskAssessment;
    }

    public abstract void setItemName(@Nullable String itemName);

    @Nullable
    public String getItemName() {
        return mItemName;
    }

    @NonNull
    public static ItemDrawingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDrawingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDrawingListBinding>inflateInternal(inflater, com.galtavio.R.layout.item_drawing_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDrawingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDrawingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDrawingListBinding>inflateInternal(inflater, com.galtavio.R.layout.item_drawing_list, null, false, component);
    }

    public static ItemDrawingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDrawingListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDrawingListBinding)bind(component, view, com.galtavio.R.layout.item_drawing_list);
    }
}
