/*
 * Reports whether the app was installed by one of four listed store packages, by asking the
 * package manager for the app's installer.
 */
package com.cyrarix.sdk.install;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class InstallerStoreCheck implements StoreCheck {

    private final List<String> storePackages = Arrays.asList(
        "com.android.vending", "com.google.android.feedback", "com.amazon.venezia", "com.sec.android.app.samsungapps"
    );

    private final Context context;

    public InstallerStoreCheck(Context context) {
        this.context = context;
    }

    private String findInstallerPackage() {
        // Any failure, including any Throwable from the package manager, yields null, which
        // isStoreInstall treats as not a store install.
        try {
            return context.getPackageManager().getInstallerPackageName(
                    context.getPackageName()
            );
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public boolean isStoreInstall() {
        String installerPackage = findInstallerPackage();
        // A null installer or one that is not in the list returns false.
        if (installerPackage != null && storePackages.contains(installerPackage)) {
            return true;
        }
        return false;
    }

}
