/*
 * Typed handle to the activity_drawing_list layout, exposing its bottom and side button bars, two
 * logo images, a header text and a RecyclerView. Instances come from the static inflate overloads,
 * which inflate the layout and let the data binding library create the concrete subclass. They
 * also come from bind, which wraps a hierarchy already inflated from that layout. The view fields
 * are set once in the protected constructor and never change afterwards.
 */
package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDrawingListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final TextView header;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RecyclerView rcvDrawings;

    @NonNull
    public final LinearLayout sideButtons;

    /**
     * Only the concrete subclass calls this, after it has found every view; the arguments are
     * stored unchanged.
     */
    protected ActivityDrawingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottom, ImageView companyLogo, TextView header, ImageView logo,
            RecyclerView rcvDrawings, LinearLayout sideButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.companyLogo = companyLogo;
        this.header = header;
        this.logo = logo;
        this.rcvDrawings = rcvDrawings;
        this.sideButtons = sideButtons;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only provides layout
     * parameters and the caller must add the returned view itself.
     */
    @NonNull
    public static ActivityDrawingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDrawingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDrawingListBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_drawing_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container, passing the default component to the deprecated overload.
     */
    @NonNull
    public static ActivityDrawingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDrawingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityDrawingListBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_drawing_list, null, false, component);
    }

    /**
     * Expects a view inflated from activity_drawing_list, so the library can pair it with this
     * binding type.
     */
    public static ActivityDrawingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDrawingListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDrawingListBinding)bind(component, view, com.galtavio.R.layout.activity_drawing_list);
    }
}
