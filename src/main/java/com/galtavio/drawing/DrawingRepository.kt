/*
 * Links the drawing screen to local storage through DrawingDao and to the server through
 * WebServiceCaller. Server calls return nothing directly; they post results into MutableLiveData
 * objects the caller supplies, and they toggle the progress dialog through ICommonViewCallbacks.
 * DAO reads and writes run on the calling thread, except the sync flag update, which is queued on
 * AsyncTask's executor.
 */
package com.galtavio.drawing

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galtavio.base.ICommonViewCallbacks
import com.galtavio.base.ProjectStatus
import com.galtavio.constants.ApiUtils
import com.galtavio.database.client.DrawingDao
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.pin.PinModel
import com.galtavio.webservice.ApiCallbacks
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.JsonObject

class DrawingRepository(val iCommonViewCallbacks: ICommonViewCallbacks, val drawingDao: DrawingDao) {

    /**
     * Does nothing and posts no error when isOnline(true) reports offline. On success the held
     * model gets the returned Suffix, status 1 and isAssigned; a network error only hides the
     * progress dialog.
     */
    fun assignDrawingToOperative(mDrawingModel: MutableLiveData<DrawingModel>, companyUserId: Long?, errorMessage: MutableLiveData<String>, mutableJsonObject: MutableLiveData<JsonObject>) {
        if (iCommonViewCallbacks.isOnline(true)) {
            iCommonViewCallbacks.showProgressDialog()

            val request = JsonObject()
            request.addProperty("OperativeId", companyUserId)
            request.addProperty("DrawingId", mDrawingModel.value?.drawingId)
            WebServiceCaller.callWebApi(
                request,
                "Drawing/DrawingAssignToOperative",
                object : ApiCallbacks {
                    override fun onSuccess(jsonObject: JsonObject, apiName: String) {
                        iCommonViewCallbacks.hideProgressDialog()
                        mDrawingModel.value?.let {
                            it.suffix = WebServiceCaller.getResponseData(jsonObject)["Suffix"].asString
                        }
                        mDrawingModel.value?.drawingStatus = 1L
                        mDrawingModel.value?.isAssigned = true
                        // The fields were changed on the existing instance, so posting that same
                        // object is what makes observers run; postValue can be called from any
                        // thread.
                        mDrawingModel.postValue(mDrawingModel.value)
                        mutableJsonObject.postValue(jsonObject)
                    }

                    override fun onError(jsonObject: String, apiName: String) {
                        iCommonViewCallbacks.hideProgressDialog()
                        errorMessage.postValue(jsonObject)
                    }

                    override fun networkError(message: String) {
                        iCommonViewCallbacks.hideProgressDialog()
                    }
                })
        }
    }

    /**
     * Stores the whole model through the DAO on the caller's thread, not only its status.
     */
    fun updateDrawingStatus(drawingModel: DrawingModel) {
        drawingDao.updateDrawing(drawingModel)
    }

    fun getDrawingDetail(drawingId: Long?): DrawingModel? {
        return drawingDao.getDrawing(drawingId)
    }

    fun updateProjectSyncStatus() {
        // Precondition: the callbacks object must itself be a Context, or this cast throws
        // ClassCastException.
        ProjectStatus.update(iCommonViewCallbacks as Context)
    }

    fun getAllPins(drawingId: Long?): List<PinModel> {
        return drawingDao.getAllPins(drawingId)
    }

    fun getAllMutablePins(drawingId: Long?): LiveData<List<PinModel>> {
        return drawingDao.getAllMutablePins(drawingId)
    }

    /**
     * Unlike assignDrawingToOperative, this makes no connectivity check and shows no progress
     * dialog, yet every callback hides it. On success the raw response is posted first; then the
     * model takes its status from the response's DrawingStatusId and is posted again.
     */
    fun completeDrawing(mDrawingModel: MutableLiveData<DrawingModel>, errorMessage: MutableLiveData<String>, mutableJsonObject: MutableLiveData<JsonObject>) {
        val request = JsonObject()
        request.addProperty("DrawingId", mDrawingModel.value?.drawingId)

        WebServiceCaller.callWebApi(
            request, "Drawing/DrawingCompleteByOperative",
            object : ApiCallbacks {
                override fun onSuccess(jsonObject: JsonObject, apiName: String) {
                    iCommonViewCallbacks.hideProgressDialog()
                    mutableJsonObject.postValue(jsonObject)
                    mDrawingModel.value?.drawingStatus = WebServiceCaller.getResponseData(jsonObject)["DrawingStatusId"].asLong
                    mDrawingModel.postValue(mDrawingModel.value)
                    ApiUtils.checkApiStatus(jsonObject, 1, null)
                }

                override fun onError(jsonObject: String, apiName: String) {
                    iCommonViewCallbacks.hideProgressDialog()
                    errorMessage.postValue(jsonObject)
                }

                override fun networkError(message: String) {
                    iCommonViewCallbacks.hideProgressDialog()
                }
            })
    }

    /**
     * This count and the two photo counts below are synchronous DAO queries that feed the view
     * model's upload estimates.
     */
    fun getUnSyncPinCount(drawingId: Long): Long {
        return drawingDao.getUnSyncPinCount(drawingId)
    }

    fun getUnSyncPhotoCount(drawingId: Long): Long {
        return drawingDao.getUnSyncPhotoCount(drawingId)
    }

    fun getDeletedPhotoCount(drawingId: Long): Long {
        return drawingDao.getDeletedPhotoCount(drawingId)
    }

    fun updateSyncVariable(drawingId: Long) {
        // Fire-and-forget: the DAO update runs on AsyncTask's shared background executor, and the
        // caller gets no signal when it ends.
        AsyncTask.execute(Runnable {
            drawingDao.updateSync(drawingId)
        })
    }
}
