package com.galtavio.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.work.WorkManager;

import com.galtavio.GaltaVioApplication;
import com.galtavio.R;
import com.galtavio.client_list.ClientListActivity;
import com.galtavio.client_list.ISyncCallback;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.pin.PinModel;
import com.galtavio.database.user.OperativeDto;
import com.galtavio.dto.AppConfigDto;
import com.galtavio.dto.LoginRequestDto;
import com.galtavio.login.LoginActivity;
import com.galtavio.sync.SyncRepository;
import com.galtavio.util.ConstantVariablesStatic;
import com.galtavio.util.Prefs;
import com.galtavio.util.Utills;
import com.galtavio.webservice.ApiCallbacks;
import com.galtavio.webservice.WebApiUrls;
import com.galtavio.webservice.WebServiceCaller;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.concurrent.TimeUnit;

/**
 * Base of every screen: progress, toasts, dialogs, permissions, the company logo, the first sync,
 * logout and the trial check. Subclasses call initialize() themselves once their binding is set.
 */
public class BaseActivity extends GaltaVioObserverActivity implements ICommonViewCallbacks {

    private static final int LOCATION_PERMISSION_REQUEST = 301;
    private static final int STORAGE_PERMISSION_REQUEST = 302;
    private static final String TRIAL_START = "TrialStart";

    public BaseActivity mActivity;
    public ImageLoader uniImageLoader;
    public ProgressBar progressBar;
    public final AppData app = new AppData();
    private Location location;
    private Dialog progressDialog;
    private IPermissionCheckListener locationListener;
    private IPermissionCheckListener storageListener;

    /**
     * Counters of the drawing completion flow, kept for the screen's lifetime.
     */
    public static class AppData {
        public int finalInspecteVisits;
        public int finalInspecteVisitsMax;
        public int finalTotalActivePin;
        public int finalCompletePins;
        public int finalInProgressPins;
        public DrawingModel drawingModelCompleted;
        public PinModel pinModelCompleted;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        uniImageLoader = imageLoader;
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // added after the subclass has set and bound its layout
        addContentView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onResume() {
        super.onResume();
        GaltaVioApplication.Companion.setCurrentActivity(this);
        initReceiver();
    }

    @Override
    protected void onDestroy() {
        if (GaltaVioApplication.Companion.getCurrentActivity() == this) {
            GaltaVioApplication.Companion.setCurrentActivity(null);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    public BaseActivity getMActivity() {
        return mActivity;
    }

    public ImageLoader getUniImageLoader() {
        return uniImageLoader;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void initialize() {
        Utills.INSTANCE.setContexts(this);
    }

    public void initReceiver() {
    }

    public void showProgress() {
        runOnUiThread(() -> {
            if (isFinishing()) return;
            if (progressDialog == null) {
                progressDialog = new Dialog(this);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.progress_dialog_layout);
                progressDialog.setCancelable(false);
                if (progressDialog.getWindow() != null) {
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            if (!progressDialog.isShowing()) progressDialog.show();
        });
    }

    public void hideProgress() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        });
    }

    @Override
    public void showProgressDialog() {
        showProgress();
    }

    @Override
    public void hideProgressDialog() {
        hideProgress();
    }

    @NonNull
    @Override
    public String getStrings(int id) {
        return getString(id);
    }

    public String getStr(int id) {
        return getString(id);
    }

    @Override
    public boolean isTimeAutomatic() {
        return Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 1) == 1;
    }

    @Override
    public boolean isOnline(boolean shouldShowMessage) {
        return Utills.INSTANCE.isOnline(this, shouldShowMessage);
    }

    public void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showToast(String message, int duration) {
        runOnUiThread(() -> Toast.makeText(this, message, duration).show());
    }

    public void showAlertSimple(String message) {
        Utills.INSTANCE.showDialog(this, getString(R.string.app_name), message).show();
    }

    public void loadCompanyLogo(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            uniImageLoader.displayImage(url, imageView);
        }
    }

    /**
     * Calls the listener at once when the permission is held, else after the user grants it.
     */
    public boolean isLocationPermissionEnabled(IPermissionCheckListener listener) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionCheck();
            return true;
        }
        locationListener = listener;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        return false;
    }

    /**
     * True when the storage permission is held (the manifest needs it only up to API 28); else it
     * asks for it when shouldRequest is set and calls the listener once granted.
     */
    public boolean isStoragePermissionEnabled(IPermissionCheckListener listener, boolean shouldRequest) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (shouldRequest) {
            storageListener = listener;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == LOCATION_PERMISSION_REQUEST && granted && locationListener != null) {
            locationListener.onPermissionCheck();
        } else if (requestCode == STORAGE_PERMISSION_REQUEST && granted && storageListener != null) {
            storageListener.onPermissionCheck();
        }
    }

    /**
     * Runs a full sync with the saved operative, then opens the client list.
     */
    public void syncData(boolean shouldShowProgress) {
        OperativeDto operativeDto = new Gson().fromJson(
                Prefs.INSTANCE.getString(this, OperativeDto.class.getSimpleName()), OperativeDto.class);
        AppDatabase database = AppDatabase.Companion.invoke(getApplicationContext());
        SyncRepository syncRepository = new SyncRepository(this, database.syncDao(), new ISyncCallback() {
            @Override
            public void onDataSync() {
                Prefs.INSTANCE.setBoolean(getApplicationContext(), ConstantVariablesStatic.IS_SYNC, false);
                runOnUiThread(() -> {
                    hideProgress();
                    startActivity(new Intent(BaseActivity.this, ClientListActivity.class));
                    finish();
                });
            }

            @Override
            public void appConfing(@NonNull AppConfigDto appConfigDto) {
                Prefs.INSTANCE.putObjectIntoPref(getApplicationContext(), appConfigDto, AppConfigDto.class.getSimpleName());
            }

            @Override
            public void onSuccess() {
            }
        }, operativeDto, database.auditDao());
        Prefs.INSTANCE.setBoolean(getApplicationContext(), ConstantVariablesStatic.IS_SYNC, true);
        // the splash's stop request is for an earlier run, not for this one
        ConstantVariablesStatic.INSTANCE.setStopSyncing(false);
        syncRepository.startSync(shouldShowProgress, 0, true, null, false);
    }

    /**
     * Tells the server, then forgets the operative and the saved login and opens sign-in.
     */
    public void callLogout() {
        if (!isOnline(false)) {
            logoutLocally();
            return;
        }
        showProgress();
        WebServiceCaller.INSTANCE.callWebApi(new JsonObject(), WebApiUrls.LOGOUT, new ApiCallbacks() {
            @Override
            public void onSuccess(@NonNull JsonObject jsonObject, @NonNull String apiName) {
                logoutLocally();
            }

            @Override
            public void onError(@NonNull String jsonObject, @NonNull String apiName) {
                logoutLocally();
            }

            @Override
            public void networkError(@NonNull String message) {
                logoutLocally();
            }
        });
    }

    private void logoutLocally() {
        Prefs.INSTANCE.setString(getApplicationContext(), OperativeDto.class.getSimpleName(), "");
        Prefs.INSTANCE.setString(getApplicationContext(), LoginRequestDto.class.getSimpleName(), "");
        Prefs.INSTANCE.setBoolean(getApplicationContext(), ConstantVariablesStatic.IS_SYNC, false);
        WorkManager.getInstance(getApplicationContext()).cancelAllWork();
        runOnUiThread(() -> {
            hideProgress();
            startActivity(new Intent(this, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }

    /**
     * The trial runs trialDays from the first day this operative used a drawing; once it is over the
     * operative is told so and signed out. trialDays 0 means no trial limit.
     */
    public void initTrial(int trialDays, String operative) {
        if (trialDays <= 0) return;
        OperativeDto operativeDto = new Gson().fromJson(operative, OperativeDto.class);
        String key = TRIAL_START + (operativeDto == null ? "" : operativeDto.getCompanyUserId());
        String start = Prefs.INSTANCE.getString(this, key);
        if (TextUtils.isEmpty(start)) {
            start = String.valueOf(System.currentTimeMillis());
            Prefs.INSTANCE.setString(this, key, start);
        }
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - Long.parseLong(start));
        if (days >= trialDays) {
            Utills.INSTANCE.showDialog(this, getString(R.string.app_name), getString(R.string.trial_expired),
                    (dialog, which) -> callLogout()).show();
        }
    }

    /**
     * Called after a drawing's status changed: refreshes which projects still have work.
     */
    public void updateProjectStatus() {
        ProjectStatus.INSTANCE.update(getApplicationContext());
    }
}
