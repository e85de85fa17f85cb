/*
 * Screen for setting up this device. On creation it binds the device setup layout, asks at runtime
 * for the phone-state permission, and binds a fresh DeviceRegisterResponseModel to the layout.
 * When isDeviceRegistered or onDeviceRegistered is called, the model's custom device identifier is
 * saved to Prefs under Args.DEVICE_NAME and the screen closes. The exception is onDeviceRegistered
 * in edit-name mode, signalled by the Args.IS_EDIT_DEVICE_NAME intent extra, which keeps the
 * screen open. redirectUserToAppSettings offers a dialog that opens this app's page in the system
 * settings.
 */
package com.galtavio.setup_device

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.databinding.ActivityDeviceSetupBinding
import com.galtavio.model.DeviceRegisterResponseModel
import com.galtavio.model.IsDeviceRegisterRequestModel
import com.galtavio.util.Args
import com.galtavio.util.Prefs

class SetupDeviceActivity : BaseActivity() {
    lateinit var mBinding: ActivityDeviceSetupBinding
    lateinit var mDeviceRegisterResponseModel: DeviceRegisterResponseModel
    private var permissionToReadPhoneState = false
    private val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
    /**
     * Request code attached to the phone-state permission request made in onCreate.
     */
    private val REQUEST_RUNTIME_PERMISSIONS = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_device_setup)
        // The permission request is asynchronous, so initialize runs at once without waiting for
        // the user's answer.
        ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_RUNTIME_PERMISSIONS)
        initialize()
    }


    override fun initialize() {
        super.initialize()
        mDeviceRegisterResponseModel = DeviceRegisterResponseModel()
        // onDeviceRegistered later reads the identifier back from the model bound here, so this
        // binding must exist before any registration callback.
        mBinding.setupDeviceRequestModel = mDeviceRegisterResponseModel


        if (!intent.getBooleanExtra(Args.IS_EDIT_DEVICE_NAME, false)) {
            IsDeviceRegisterRequestModel()
        }
    }

    fun isDeviceRegistered(deviceRegisterResponseModel: DeviceRegisterResponseModel) {
        if (deviceRegisterResponseModel.getIsDeviceRegistered()) {
            // The identifier is stored and the screen finished only when the model reports the
            // device as registered. Otherwise nothing happens and the screen stays open.
            Prefs.setString(this, Args.DEVICE_NAME, deviceRegisterResponseModel.getCustomDeviceIdentifier())
            finish()
        }
    }


    fun onDeviceRegistered(deviceID: Int) {
        // The !! relies on initialize having bound a model, which onCreate does before any later
        // call can arrive.
        Prefs.setString(this, Args.DEVICE_NAME, mBinding.setupDeviceRequestModel!!.getCustomDeviceIdentifier())
        // In edit-name mode the activity stays open after saving. Otherwise it finishes.
        if (!intent.getBooleanExtra(Args.IS_EDIT_DEVICE_NAME, false)) {
            finish()
        }
    }

    fun redirectUserToAppSettings(message: String) {
        val builder = AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getStr(R.string.yes), DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                    val intent = Intent()
                    // Targets the app-details settings page for this package, addressed by a
                    // package: URI built from the application's package name.
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", applicationContext.packageName, null)
                    intent.data = uri
                    try {
                        this@SetupDeviceActivity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Falls back to a plain alert when no activity can handle the settings
                        // intent.
                        showAlertSimple(getStr(R.string.go_to_device_settings))
                    }
                })
                .setNegativeButton(getStr(R.string.cancel), DialogInterface.OnClickListener { dialog, id -> dialog.dismiss() })
        builder.create()
        builder.show()
    }
}
