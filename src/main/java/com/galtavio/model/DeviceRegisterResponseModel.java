package com.galtavio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The device registration state; the setup screen binds it and edits the device name in it.
 */
public class DeviceRegisterResponseModel {

    @SerializedName("IsDeviceRegistered")
    private boolean isDeviceRegistered;

    @SerializedName("CustomDeviceIdentifier")
    private String customDeviceIdentifier;

    public boolean getIsDeviceRegistered() {
        return isDeviceRegistered;
    }

    public void setIsDeviceRegistered(boolean isDeviceRegistered) {
        this.isDeviceRegistered = isDeviceRegistered;
    }

    public String getCustomDeviceIdentifier() {
        return customDeviceIdentifier;
    }

    public void setCustomDeviceIdentifier(String customDeviceIdentifier) {
        this.customDeviceIdentifier = customDeviceIdentifier;
    }
}
