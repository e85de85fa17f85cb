/*
 * Uploads unsynced pin photos to the server one at a time, then sends the ids of locally deleted
 * photos for deletion. startSync checks isTimeAutomatic, clears the stop flag and calls savePhoto.
 * savePhoto takes one unsynced photo from SyncDao, narrowed to drawingId when that is set, and
 * uploads it. The success callback writes back the server id and image URL, then calls savePhoto
 * again while getUnSyncPhoto still finds a photo. When none remain, or the server returns an empty
 * packet, deletePhoto runs; a failed upload ends the run. Except after a stop, the chain ends by
 * hiding the progress dialog and calling onDataSync when a callback is present.
 */
package com.galtavio.sync

import android.util.Log
import com.galtavio.base.ICommonViewCallbacks
import com.galtavio.client_list.ISyncCallback
import com.galtavio.database.pin.PhotosModel
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.webservice.ApiCallbacks
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Date
import org.json.JSONObject

class PhotoSyncRepository(private val syncDao: SyncDao, private val iSyncCallback: ISyncCallback?, private val iCommonViewCallbacks: ICommonViewCallbacks, private val drawingId: Long?) {

    /**
     * Decides only whether savePhoto shows the dialog; the dialog is hidden at the end whether or
     * not it was shown.
     */
    private var shouldShowProgress: Boolean = false
    /**
     * Read only at the start of savePhoto. A stop therefore lets an upload in flight finish and
     * its callback run, and deletePhoto does not check the flag. The next savePhoto then returns
     * without hiding the dialog or calling onDataSync.
     */
    private var stopSyncing: Boolean = false
    fun startSync(shouldShowProgress: Boolean) {
        if (!iCommonViewCallbacks.isTimeAutomatic()) {
            return
        }
        this.shouldShowProgress = shouldShowProgress
        // Cleared so that a run stopped earlier can start again.
        stopSyncing = false
        savePhoto()
    }

    private fun savePhoto() {
        if (stopSyncing)
            return
        // With drawingId set, only photos of synced, non-deleted pins on that drawing qualify.
        // Otherwise any photo with roomPinId 0 on a synced, non-deleted pin qualifies. Both
        // queries return at most one row.
        val photosModel = if (null != drawingId) syncDao.getDrawingUnSyncPhoto(drawingId) else syncDao.getUnSyncPhoto()
        System.gc()
        if (photosModel != null) {

            if (shouldShowProgress) {
                iCommonViewCallbacks.showProgressDialog()
            }

            Log.e("Photoname", Gson().toJson(photosModel))

            Log.e(ConstantVariablesStatic.IMAGE_TEST, "Photo syncing started Local id : ${photosModel.localId} Live id : ${photosModel.id}  IsDelete ${photosModel.isDeleted} IsSync ${photosModel.isSync} on ${Date(System.currentTimeMillis())}")


            WebServiceCaller.uploadPhotosMultipart(photosModel, "DrawingPin/SaveDrawingPinPhoto",
                    object : ApiCallbacks {
                        override fun onSuccess(jsonObject: JsonObject, apiName: String) {
                            // This runs before this photo's row is updated, so the photo just
                            // uploaded can still count as unsynced here if it matches
                            // getUnSyncPhoto.
                            if (syncDao.getUnSyncPhoto() == null)
                                iCommonViewCallbacks.hideProgressDialog()
                            // An empty packet array means no server id came back; the stored row
                            // stays unsynced and the chain moves on to deletePhoto.
                            if (WebServiceCaller.getResponsePacketArray(jsonObject).size()>0) {
                                // Element 0 must carry DrawingPinPhotoId and ImageUrl; the image
                                // URL overwrites base64, and auditId is cleared.
                                photosModel.id = WebServiceCaller.getResponsePacketArray(jsonObject)[0].asJsonObject["DrawingPinPhotoId"].asLong
                                photosModel.base64 = WebServiceCaller.getResponsePacketArray(jsonObject)[0].asJsonObject["ImageUrl"].asString
                                photosModel.isSync = true
                                photosModel.auditId = ""

                                Log.e(ConstantVariablesStatic.IMAGE_TEST, "Photo syncing response Local id : ${photosModel.localId} Live id : ${photosModel.id}  IsDelete ${photosModel.isDeleted} IsSync ${photosModel.isSync} on ${Date(System.currentTimeMillis())}")

                                // getPinPhoto(id) finds only a row with this server id that is
                                // already synced and deleted. If this upload is not itself a
                                // deletion, that old row is removed and this model inserted. If it
                                // is a deletion, nothing is written here.
                                if (syncDao.getPinPhoto(photosModel.id) != null) {
                                    Log.e(ConstantVariablesStatic.IMAGE_TEST, "Photo already synced ${photosModel.id}")
                                    if (!(photosModel.isDeleted ?: false)) {
                                        Log.e(ConstantVariablesStatic.IMAGE_TEST, "Photo deleted old ${syncDao.deleteLocalPhoto(syncDao.getPinPhoto(photosModel.id)!!)}")
                                        Log.e(ConstantVariablesStatic.IMAGE_TEST, "Photo inserted ${syncDao.saveSinglePhoto(photosModel)}")
                                    }
                                } else {
                                    // saveSinglePhoto replaces the row of the same LocalId with the
                                    // updated model.
                                    Log.e(ConstantVariablesStatic.IMAGE_TEST, "After response Photo saved with Local id ${syncDao.saveSinglePhoto(photosModel)} , live id ${photosModel.id} on ${Date(System.currentTimeMillis())}")

                                }

                                // onSuccess is reported once per uploaded photo, before the next
                                // upload or the deletions start.
                                if (iSyncCallback != null) {
                                    iSyncCallback.onSuccess()
                                }


                                // The next step is chosen with the unfiltered query even when
                                // drawingId is set. If savePhoto then finds no photo for the
                                // drawing, it goes on to deletePhoto.
                                if (syncDao.getUnSyncPhoto() != null) {
                                    savePhoto()
                                } else {
                                    deletePhoto()
                                }
                            } else {
                                deletePhoto()
                            }

                        }

                        override fun onError(jsonObject: String, apiName: String) {
                            // The error body is parsed only to tell JSON from other text. Both
                            // outcomes hide the dialog and call onDataSync, and neither runs
                            // deletePhoto.
                            try {
                                val obj = JSONObject(jsonObject)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                iCommonViewCallbacks.hideProgressDialog()
                                // a transport failure (not a JSON answer) ends the run
                                iSyncCallback?.onDataSync()
                                return
                            }
                            // A server error answer also ends the run.
                            iCommonViewCallbacks.hideProgressDialog()
                            iSyncCallback?.onDataSync()

                        }

                        // A network failure ends the chain without the deletions.
                        override fun networkError(message: String) {
                            iCommonViewCallbacks.hideProgressDialog()
                            iSyncCallback?.onDataSync()
                        }
                    })
        } else {
            deletePhoto()
        }
    }


    /**
     * Sets the flag that savePhoto reads; a request already sent is not cancelled.
     */
    fun stopSyncing() {
        stopSyncing = true
    }

    private fun deletePhoto() {
        val deletedPhotos = syncDao.getDeletedPhotos()
        // With nothing to delete, the run ends here, which is also where a run with no unsynced
        // photos finishes.
        if (deletedPhotos.isEmpty()) {
            if (iSyncCallback != null) {
                iSyncCallback.onDataSync()
            }
            iCommonViewCallbacks.hideProgressDialog()
            return
        }

        val photoList: MutableList<Long> = ArrayList()

        // Each photo's id is both what lstPhotoIds sends and what deleteLivePhoto later matches.
        for (deletedPhoto in deletedPhotos) {
            photoList.add(deletedPhoto.id)
        }

        // ProjectId, DrawingId and DrawingPinId are always 0; only lstPhotoIds varies. The list
        // goes through Gson and back into a JsonArray, so ids 12 and 15 become [12,15].
        val deletePhotoRequest = JsonObject().apply {
            addProperty("ProjectId", 0)
            addProperty("DrawingId", 0)
            addProperty("DrawingPinId", 0)
            add("lstPhotoIds", Gson().fromJson(Gson().toJson(photoList), JsonArray::class.java))
        }
        Log.e(ConstantVariablesStatic.IMAGE_TEST, "photos delete api call " + deletePhotoRequest.toString() + " on ${Date(System.currentTimeMillis())}")
        WebServiceCaller.callWebApi(deletePhotoRequest, "DrawingPin/DeleteDrawingPinPhoto",
                object : ApiCallbacks {
                    // Local rows are removed by server id only after the server accepts the
                    // request, then the sync is reported finished; on an error or network failure
                    // nothing changes and the sync is reported finished too.
                    override fun onSuccess(jsonObject: JsonObject, apiName: String) {
                        for (photoId in photoList) {
                            syncDao.deleteLivePhoto(photoId)
                        }
                        if (iSyncCallback != null) {
                            iSyncCallback.onSuccess()
                            iSyncCallback.onDataSync()
                        }
                        iCommonViewCallbacks.hideProgressDialog()
                    }


                    override fun onError(jsonObject: String, apiName: String) {
                        iCommonViewCallbacks.hideProgressDialog()
                        iSyncCallback?.onDataSync()
                    }

                    override fun networkError(message: String) {
                        iCommonViewCallbacks.hideProgressDialog()
                        iSyncCallback?.onDataSync()
                    }
                })
    }

}
