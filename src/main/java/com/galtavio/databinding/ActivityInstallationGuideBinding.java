/*
 * Typed access to the activity_installation_guide layout together with one bindable value, size,
 * held as a nullable Integer. The layout exposes a RecyclerView of projects, a no-data text, logos
 * and containers. Setting size is what lets the concrete subclass switch between the list and the
 * no-data text. Instances come from the inflate overloads or from bind on an already inflated
 * view, and the view fields are fixed at construction.
 */
package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityInstallationGuideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RecyclerView rcvProjects;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvNoData;

    /**
     * Backing value for size. It stays null until setSize runs, and the concrete binding reads it
     * when it rebinds.
     */
    @Bindable
    protected Integer mSize;

    protected ActivityInstallationGuideBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView companyLogo, LinearLayout llBottomContainer,
            ImageView logo, RecyclerView rcvProjects, RelativeLayout rlContainer,
            TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyLogo = companyLogo;
        this.llBottomContainer = llBottomContainer;
        this.logo = logo;
        this.rcvProjects = rcvProjects;
        this.rlContainer = rlContainer;
        this.tvNoData = tvNoData;
    }

    /**
     * Abstract so that the concrete binding can store the value, mark it dirty and schedule a
     * rebind in one step.
     */
    public abstract void setSize(@Nullable Integer size);

    /**
     * Returns the last value passed to setSize, or null if none was set.
     */
    @Nullable
    public Integer getSize() {
        return mSize;
    }

    /**
     * Inflates with the default binding component; root only supplies layout parameters unless
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityInstallationGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInstallationGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInstallationGuideBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_installation_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInstallationGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInstallationGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityInstallationGuideBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_installation_guide, null, false, component);
    }

    /**
     * Wraps an existing activity_installation_guide view; size starts null until it is set.
     */
    public static ActivityInstallationGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInstallationGuideBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityInstallationGuideBinding)bind(component, view, com.galtavio.R.layout.activity_installation_guide);
    }
}
