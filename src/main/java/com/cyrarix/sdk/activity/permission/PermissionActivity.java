/*
 * Runs short permission and settings prompts from any Context by starting itself with an action
 * string and a request in the intent extras. onCreate and onNewIntent both go through
 * handleIntent, which picks a runtime permission request, a settings dialog, or firing a
 * resolution PendingIntent. Permission outcomes go to the PermissionManager singleton, possibly
 * after a rationale dialog that can ask once more. The activity's current intent is shared state:
 * onRequestPermissionsResult reads the active PermissionRequest back from it, so permission
 * requests are written there before the system is asked. The flows call finish() once their
 * outcome is known, for example after a result is reported or settings are opened.
 */
package com.cyrarix.sdk.activity.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.cyrarix.sdk.R;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.internal.common.permission.PermissionManager;

public class PermissionActivity extends Activity {

    /**
     * Extra keys and action values carry the chosen flow and its request from the launch helpers
     * to handleIntent.
     */
    private static final String KEY_ACTIVITY_ACTION = "KEY_ACTIVITY_ACTION";
    private static final String KEY_ACTIVITY_PERMISSION_REQUEST = "KEY_ACTIVITY_PERMISSION_REQUEST";
    private static final String KEY_ACTIVITY_SETTINGS_REQUEST = "KEY_ACTIVITY_SETTINGS_REQUEST";
    private static final String KEY_ACTIVITY_LOCATION_SETTING_INTENT =
            "KEY_ACTIVITY_LOCATION_SETTING_INTENT";
    private static final String ACTION_REQUEST_PERMISSION = "ACTION_REQUEST_PERMISSION";
    private static final String ACTION_REQUEST_LOCATION_SETTINGS =
            "ACTION_REQUEST_LOCATION_SETTINGS";

    private static final String ACTION_SHOW_SETTINGS = "ACTION_SHOW_SETTINGS";
    private static final int RESOLUTION_REQUEST_CODE = 2;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the caller's context need not be an Activity; the
     * request travels as a Serializable extra and is read back in handleIntent.
     */
    public static void launchPermissionRequest(Context context,
                                               PermissionRequest request) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_ACTIVITY_ACTION, ACTION_REQUEST_PERMISSION);
        intent.putExtra(KEY_ACTIVITY_PERMISSION_REQUEST, request);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same pattern for the settings prompt; the SettingsRequest supplies the dialog title, message
     * and preferred settings action.
     */
    public static void launchSettings(Context context,
                                      SettingsRequest request) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_ACTIVITY_ACTION, ACTION_SHOW_SETTINGS);
        intent.putExtra(KEY_ACTIVITY_SETTINGS_REQUEST, request);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The PendingIntent is fired later with startIntentSenderForResult, so its outcome arrives in
     * onActivityResult.
     */
    public static void launchLocationSettings(Context context,
                                              PendingIntent resolutionIntent) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_ACTIVITY_ACTION, ACTION_REQUEST_LOCATION_SETTINGS);
        intent.putExtra(KEY_ACTIVITY_LOCATION_SETTING_INTENT, resolutionIntent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pemission_activity);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the newest request; onRequestPermissionsResult reads the
        // PermissionRequest from getIntent(), so without this a reused instance would match
        // results against the previous request.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request comes from the intent rather than a field because requestPermission stores
        // the currently active request there.
        PermissionRequest permissionRequest = (PermissionRequest)
                getIntent().getSerializableExtra(KEY_ACTIVITY_PERMISSION_REQUEST);
        // Results for any other request code skip the manager and just close the activity.
        if (requestCode == permissionRequest.requestCode) {
            // The dialog appears only when the request asks for it, the first permission came back
            // denied and the system still allows a rationale (it does not once the user chose not
            // to be asked again). Only index 0 is checked: grantResults {DENIED} with rationale
            // allowed shows the dialog, {GRANTED} is reported at once.
            if (permissionRequest.showRationale
                    && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_DENIED
                    && shouldShowRequestPermissionRationale(permissions[0])) {
                showRationaleDialog(permissionRequest, requestCode, permissions, grantResults);
                // Don't call finish() here
                return;
            }
            PermissionManager.getInstance().onRequestPermissionsResult(permissionRequest.requestCode, permissions, grantResults);
        }

        finish();
    }

    private void handleIntent(Intent intent) {
        // An unrecognised action closes the activity immediately.
        String action = intent.getStringExtra(KEY_ACTIVITY_ACTION);
        switch (action) {
            case ACTION_REQUEST_PERMISSION:
                requestPermission((PermissionRequest)
                        intent.getSerializableExtra(KEY_ACTIVITY_PERMISSION_REQUEST));
                break;
            case ACTION_SHOW_SETTINGS:
                showSettings((SettingsRequest)
                        intent.getSerializableExtra(KEY_ACTIVITY_SETTINGS_REQUEST));
                break;
            case ACTION_REQUEST_LOCATION_SETTINGS:
                startLocationSettings((PendingIntent)
                        intent.getParcelableExtra(KEY_ACTIVITY_LOCATION_SETTING_INTENT));
                break;
            default:
                finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the resolution started by startLocationSettings finishes here; its resultCode and
        // data are not passed on.
        if (requestCode == RESOLUTION_REQUEST_CODE) {
            finish();
        }
    }

    private void requestPermission(PermissionRequest request) {
        // Writing the request back matters for the rationale retry: the re-request carries
        // withRationale(false), so the next result finds showRationale off and is reported instead
        // of showing the dialog again.
        getIntent().putExtra(KEY_ACTIVITY_PERMISSION_REQUEST, request);
        requestPermissions(request.permissions, request.requestCode);
    }

    private void showRationaleDialog(final PermissionRequest request,
                                     final int requestCode,
                                     final String[] permissions,
                                     final int[] grantResults) {
        // Cancel reports the original denied results and closes; Request asks again with the
        // rationale turned off and keeps the activity open for the next onRequestPermissionsResult
        // call.
        new AlertDialog.Builder(this)
                .setTitle("Permission Denied")
                .setMessage(request.rationale)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
                        finish();
                    }
                })
                .setPositiveButton("Request", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermission(request.withRationale(false));
                    }
                })
                .show();
    }

    private void showSettings(final SettingsRequest request) {
        showSettingsDialog(request);
    }

    private void showSettingsDialog(final SettingsRequest request) {
        // Cancelling the dialog and pressing Cancel both close the activity without opening
        // settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(request.title)
                .setMessage(request.message)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        // The Settings button is added only if some activity handles the requested action or the
        // general settings screen; otherwise the dialog offers Cancel alone.
        final String settingsAction = resolveSettingsAction(request.action);
        if (settingsAction != null) {
            builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openSettings(settingsAction);
                }
            });
        }
        builder.show();
    }

    /**
     * Prefers the caller's action, falls back to Settings.ACTION_SETTINGS, and returns null when
     * neither resolves.
     */
    private String resolveSettingsAction(String action) {
        if (isActionResolvable(action)) {
            return action;
        } else if (isActionResolvable(Settings.ACTION_SETTINGS)) {
            return Settings.ACTION_SETTINGS;
        }
        return null;
    }

    private void openSettings(String action) {
        Intent intent = new Intent(action);
        // The app details screen needs a package: URI naming this app, built from
        // getPackageName(), to know which app to show.
        if (action.equals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
        // The activity closes as soon as settings are launched; it does not wait for the user to
        // come back.
        finish();
    }

    private void startLocationSettings(PendingIntent resolutionIntent) {
        try {
            // Request code 2 is what onActivityResult matches to finish; the null fill-in intent
            // and zero flag values send the PendingIntent as it is.
            startIntentSenderForResult(resolutionIntent.getIntentSender(), RESOLUTION_REQUEST_CODE,
                    null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // On failure the error is logged and the activity closes with no result.
            CyrarixLogger.e(e);
            finish();
        }
    }

    private boolean isActionResolvable(String action) {
        Intent intent = new Intent(action);
        // MATCH_DEFAULT_ONLY mirrors startActivity, which adds CATEGORY_DEFAULT to implicit
        // intents, so a non-zero count means startActivity would find a target.
        return getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

}
