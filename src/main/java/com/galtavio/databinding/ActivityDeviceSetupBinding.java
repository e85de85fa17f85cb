package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_device_setup layout.
 */
public abstract class ActivityDeviceSetupBinding extends ViewDataBinding {

    @NonNull
    public final EditText edDeviceName;

    @Bindable
    protected com.galtavio.model.DeviceRegisterResponseModel mSetupDeviceRequestModel;

    protected ActivityDeviceSetupBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edDeviceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edDeviceName = edDeviceName;
    }

    public abstract void setSetupDeviceRequestModel(@Nullable com.galtavio.model.DeviceRegisterResponseModel setupDeviceRequestModel);

    @Nullable
    public com.galtavio.model.DeviceRegisterResponseModel getSetupDeviceRequestModel() {
        return mSetupDeviceRequestModel;
    }

    @NonNull
    public static ActivityDeviceSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeviceSetupBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_device_setup, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeviceSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeviceSetupBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_device_setup, null, false, component);
    }

    public static ActivityDeviceSetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceSetupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDeviceSetupBinding)bind(component, view, com.galtavio.R.layout.activity_device_setup);
    }
}
