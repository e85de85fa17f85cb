/*
 * Decides whether this app may post mock locations and throws MockLocationNotAllowedException when
 * it may not. From API 23 it asks AppOpsManager about the mock-location op for this app's uid and
 * package. Before API 23 it reads the secure allow-mock-location setting, where any value other
 * than "0" counts as allowed.
 */
package com.cyrarix.sdk.monitors.location.tracker;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

class MockLocationChecker {

    /**
     * Throws MockLocationNotAllowedException (unchecked), so callers must
     * catch it explicitly.
     */
    static void ensureMockAllowed(Context context) {
        if (!isMockAllowed(context)) {
            // sneakyThrow never returns, so the throw keyword only satisfies the compiler.
            throw sneakyThrow(new MockLocationNotAllowedException());
        }
    }

    private static boolean isMockAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkAppOps(context);
        } else {
            return checkLegacySetting(context);
        }
    }

    private static boolean checkAppOps(Context context) {
        boolean isMockAllowed = false;
        try {
            AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Only MODE_ALLOWED passes; ignored, errored and default modes all count as denied.
            isMockAllowed = opsManager.checkOp(
                    AppOpsManager.OPSTR_MOCK_LOCATION,
                    android.os.Process.myUid(),
                    context.getPackageName()
            ) == AppOpsManager.MODE_ALLOWED;
        } catch (SecurityException ignored) {
            // treated as not allowed
        }
        return isMockAllowed;
    }

    @SuppressWarnings("deprecation")
    private static boolean checkLegacySetting(Context context) {
        return !Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
