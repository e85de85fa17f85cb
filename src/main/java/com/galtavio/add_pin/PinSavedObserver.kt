/*
 * Watches a save-finished flag. When the flag is true it shows a dialog whose message depends on
 * whether the view model's pin is new or updated. Its button returns that pin to the caller with
 * RESULT_OK and closes the activity, while false is ignored. The pin must be set when true
 * arrives, because it is read with !!.
 */
package com.galtavio.add_pin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

import androidx.lifecycle.Observer

import com.galtavio.R
import com.galtavio.database.pin.PinModel
import com.galtavio.util.Utills

internal class PinSavedObserver<T>(private val activity: AddPinActivity) :
    Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        if(b) {
            val dialog = Utills.showDialog(activity, activity.getString(R.string.app_name),
                activity.getString(if(activity.addPinViewModel.pinModel.value!!.isNew) R.string.pin_created_message else R.string.pin_update_message),
                DialogInterface.OnClickListener { di, i ->
                    val data=Intent()
                    data.putExtra(PinModel::class.java.simpleName,activity.addPinViewModel.pinModel.value)
                    data.putExtra(AddPinActivity::class.java.simpleName,AddPinActivity::class.java.simpleName)
                    activity.setResult(Activity.RESULT_OK,data)
                    activity.finish()
                })
            // The dialog cannot be cancelled, so the result can only be set and the activity
            // finished through the button.
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
