/*
 * Holds the drawing being shown and passes it, with the jsonObject and errorMessage LiveData, to
 * DrawingRepository, which fills them from server replies. Local reads refresh or annotate the
 * held model. Two derived counts estimate pending upload work from unsynced pins, unsynced photos
 * and deleted photos. Members that use !! on the held drawing need it loaded first.
 */
package com.galtavio.drawing

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.pin.PinModel
import com.google.gson.JsonObject

class DrawingViewModel(val drawingRepository: DrawingRepository) : ViewModel() {

    /**
     * The repository edits this same instance and posts it again after the assign and complete
     * calls.
     */
    var mDrawingModel: MutableLiveData<DrawingModel> = MutableLiveData()
    var jsonObject = MutableLiveData<JsonObject>()
    var errorMessage = MutableLiveData<String>()

    fun assignDrawingToOperative(companyUserId: Long?) {
        drawingRepository.assignDrawingToOperative(mDrawingModel, companyUserId, errorMessage, jsonObject)
    }

    fun updateDrawing(drawingModel: DrawingModel) {
        drawingRepository.updateDrawingStatus(drawingModel)
    }

    /**
     * Also keeps the drawing's pin counts (all pins, completed pins) that complete-and-submit checks.
     */
    fun getAllPins(drawingId: Long?): List<PinModel> {
        val pins = drawingRepository.getAllPins(drawingId)
        // The counts are written into the held model without notifying observers: 5 pins with 3
        // complete give totalPins 5 and pinCount 3. With no model held, the counts are dropped and
        // the list is still returned.
        mDrawingModel.value?.totalPins = pins.size
        mDrawingModel.value?.pinCount = pins.count { it.isPinComplete }
        return pins
    }

    /**
     * Reloads the stored drawing; it is emitted again only when a sync changed its status.
     */
    fun getDrawingDetail(drawingId: Long?, screenName: String) {
        val drawing = drawingRepository.getDrawingDetail(drawingId) ?: return
        Log.d(screenName, "drawing status " + drawing.drawingStatus)
        // Only a change of status triggers setValue, which must run on the main thread; changes to
        // other fields are not sent on.
        if (drawing.drawingStatus != mDrawingModel.value?.drawingStatus) mDrawingModel.value = drawing
    }

    /**
     * Stores the new status of the drawing; the result turns true once it is saved.
     */
    fun updateDrawingStatus(status: Long): LiveData<Boolean> {
        val drawing = mDrawingModel.value!!
        drawing.drawingStatus = status
        drawingRepository.updateDrawingStatus(drawing)
        // The save above is synchronous, so the returned LiveData already holds true when the
        // caller gets it.
        return MutableLiveData(true)
    }

    /**
     * Refreshes which projects still have drawings to work on.
     */
    fun updateProjectSyncStatus() {
        drawingRepository.updateProjectSyncStatus()
    }

    fun getAllMutablePins(drawingId: Long?): LiveData<List<PinModel>> {
        return drawingRepository.getAllMutablePins(drawingId)
    }

    fun completeSubmitDrawing() {
        drawingRepository.completeDrawing(mDrawingModel, errorMessage, jsonObject)
    }

    /**
     * Returns pending items, not calls: 23 unsynced pins, 4 unsynced photos and 2 deleted photos
     * give 29. The call estimate is only logged.
     */
    val unSyncDataCount: Long get() {
        val unSyncPinCount = drawingRepository.getUnSyncPinCount(mDrawingModel.value!!.drawingId!!)
        // pins are uploaded in batches of 10
        var apiCount = (unSyncPinCount / 10)
        // Rounds up to whole batches: 23 pins give 23 / 10 = 2 with remainder 3, so 3 calls.
        apiCount = if (unSyncPinCount % 10 == 0L) apiCount else apiCount + 1
        var count = unSyncPinCount + drawingRepository.getUnSyncPhotoCount(mDrawingModel.value!!.drawingId!!)
        apiCount += drawingRepository.getUnSyncPhotoCount(mDrawingModel.value!!.drawingId!!)
        count += drawingRepository.getDeletedPhotoCount(mDrawingModel.value!!.drawingId!!)
        apiCount = if (drawingRepository.getDeletedPhotoCount(mDrawingModel.value!!.drawingId!!) != 0L) apiCount + 1 else apiCount
        Log.d("api count", apiCount.toString())
        return count
    }

    /**
     * Estimates upload calls as pin batches rounded up, plus one per unsynced photo, plus one if
     * any photo was deleted. With 23, 4 and 2 this is 3 + 4 + 1 = 8, and all zeros give 0.
     */
    val apiCount: Long get() {
        val unSyncPinCount = drawingRepository.getUnSyncPinCount(mDrawingModel.value!!.drawingId!!)
        // pins are uploaded in batches of 10
        var apiCount = (unSyncPinCount / 10)
        apiCount = if (unSyncPinCount % 10 == 0L) apiCount else apiCount + 1
        drawingRepository.getUnSyncPhotoCount(mDrawingModel.value!!.drawingId!!)
        apiCount += drawingRepository.getUnSyncPhotoCount(mDrawingModel.value!!.drawingId!!)
        drawingRepository.getDeletedPhotoCount(mDrawingModel.value!!.drawingId!!)
        apiCount = if (drawingRepository.getDeletedPhotoCount(mDrawingModel.value!!.drawingId!!) != 0L) apiCount + 1 else apiCount
        Log.d("api count", apiCount.toString())
        return apiCount
    }

    fun updateSync(needSync: Boolean, drawingId: Long) {
        drawingRepository.updateSyncVariable(drawingId)
    }
}
