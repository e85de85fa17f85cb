/*
 * Reacts to server JSON responses for a DrawingActivity. When the response has a non-empty
 * ApiStatus array, it stops the activity observing and marks the current drawing deleted if any
 * entry has code 212. Otherwise, for a drawing whose status is 2, it replaces any open dialog with
 * one showing the response message, and that dialog's button finishes the activity.
 */
package com.galtavio.drawing

import androidx.lifecycle.Observer
import com.galtavio.R
import com.galtavio.model.ApiStatusModel
import com.galtavio.util.Utills
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject

internal class ApiStatusObserver(val activity: DrawingActivity) : Observer<JsonObject> {

    override fun onChanged(response: JsonObject) {

        // A missing key and a JSON null both turn into the string "null", so either case skips the
        // array check.
        if (response["ApiStatus"].toString() != "null" && response["ApiStatus"].asJsonArray.size() != 0) {

            activity.isObserve = false
            val gson = Gson()
            val apiStatusModel = gson.fromJson(WebServiceCaller.getApiStatus(response), Array<ApiStatusModel>::class.java).toList()

            for (i in apiStatusModel.indices) {
                if (apiStatusModel[i].responseCode == 212) {
                    // The held model is changed in place and the LiveData value is not set again,
                    // so observers are not told.
                    activity.drawingViewModel.mDrawingModel.value!!.isDeleted = true
                    return
                }
            }
        } else if (activity.drawingViewModel.mDrawingModel.value!!.drawingStatus == 2L) {
            if (activity.dialog != null)
                activity.dialog?.dismiss()
            val statusDialog = Utills.showDialog(activity, activity.getString(R.string.app_name), WebServiceCaller.getResponseMessage(response.toString()), DialogDismissListener(this))
            // Kept on the activity so the next response can dismiss this dialog before showing
            // another.
            activity.dialog = statusDialog
            statusDialog.show()
        }
    }
}
