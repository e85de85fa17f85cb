/*
 * Asks the user to confirm completing and submitting the drawing, and on confirmation starts a
 * full sync while online. It sets isComplete, which SyncRunnable reads to report progress and to
 * submit the drawing once the data has synced. It also raises the shared sync flag.
 */
package com.galtavio.drawing

import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galtavio.R
import com.galtavio.util.CallbackAlertDialog
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.SimpleAlertDialog
import com.galtavio.util.Utills

class FloatingMenuClickListener(private val activity: DrawingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        SimpleAlertDialog(
            activity.mActivity,
            activity.getString(R.string.app_name),
            activity.getString(R.string.complete_and_submit_confirmation),
            object : CallbackAlertDialog() {
                override fun onClickAlertBtn(alertDialog: AlertDialog) {
                    alertDialog.dismiss()
                    // When the check fails nothing else happens; the dialog is already dismissed.
                    if (Utills.isOnline(activity.mActivity, true)) {
                        activity.isComplete = true
                        Log.d(
                            "unsync data",
                            activity.drawingViewModel.unSyncDataCount.toString()
                        )
                        activity.showDialog(
                            activity.mActivity, "Syncing data in progress"
                        )
                        // Raised here before the sync starts; the long-press handler and
                        // SyncRunnable clear it.
                        Prefs.setBoolean(activity.applicationContext, ConstantVariablesStatic.IS_SYNC, true)
                        activity.syncRepository.startSync(
                            false,
                            8,
                            true,
                            activity.drawingViewModel.mDrawingModel.value, true
                        )
                    }
                }
            }, object : CallbackAlertDialog() {
                override fun onClickAlertBtn(alertDialog: AlertDialog) {
                    alertDialog.dismiss()
                }
            }).show()
        // Runs right after the dialog is shown, before the user answers, so the floating menu
        // toggles whatever the choice.
        activity.binding.menuYellow.toggle(true)
    }
}
