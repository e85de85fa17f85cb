package com.cyrarix.sdk.install;

public interface StoreCheck {
    boolean isStoreInstall();
}
