/*
 * Serializable holder of a settings dialog's title, message and preferred action, so
 * PermissionActivity can receive it through intent extras.
 */
package com.cyrarix.sdk.activity.permission;

import java.io.Serializable;

public class SettingsRequest implements Serializable {
    final String title;
    final String message;
    final String action;

    public SettingsRequest(String title, String message, String action) {
        this.title = title;
        this.message = message;
        this.action = action;
    }
}
