package com.galtavio.sync

import android.os.AsyncTask

import com.galtavio.database.pin.PinModel
import com.galtavio.database.timestamp.TimeStamp
import com.galtavio.database.timestamp.TimeStampId
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Stores one page of a drawing's pins from the server (pin ids + LIVE) with their location,
 * notes, materials and photos, replacing the stored copy; then the next page, the next drawing, or
 * the GET_PIN timestamp.
 */
class PinsRunnable(val repository: SyncRepository, val jsonObject: JsonObject) : Runnable {
    override fun run() {
        val syncDao = repository.syncDao
        val data = WebServiceCaller.getResponseData(jsonObject)
        val pins = Gson().fromJson(data.getAsJsonArray("PinList"), Array<PinModel>::class.java) ?: emptyArray()

        for (pin in pins) {
            val pinId = pin.pinId.replace(ConstantVariablesStatic.LIVE, "") + ConstantVariablesStatic.LIVE
            val stored = syncDao.isPinExist(pinId)
            // a stored pin whose photos are still to upload keeps its copy (and files) until they are sent
            if (stored != null && syncDao.getAllPinData(pinId)?.photosList?.any { !it.isSync } == true) continue
            if (stored != null) {
                repository.deletePinData(stored)
                syncDao.deletePin(stored)
            }
            if (pin.isDeleted == true) continue
            pin.pinId = pinId
            pin.localId = stored?.localId ?: (syncDao.getLastPinId() + 1)
            pin.isSync = true
            syncDao.savePin(pin)
            pin.locationList.forEach { it.pinId = pinId }
            if (pin.locationList.isNotEmpty()) syncDao.saveLocation(pin.locationList)
            pin.notesList.forEach { it.pinId = pinId }
            if (pin.notesList.isNotEmpty()) syncDao.saveNotes(pin.notesList)
            pin.materialList.forEach { it.pinId = pinId }
            if (pin.materialList.isNotEmpty()) syncDao.saveMaterial(pin.materialList)
            pin.photosList.forEach {
                it.pinId = pinId
                it.isSync = true
            }
            if (pin.photosList.isNotEmpty()) syncDao.savePhotos(pin.photosList)
        }

        val drawingCount = if (repository.drawingModel != null) 1 else syncDao.getDrawing().size
        if (data.get("CurrentPage") != data.get("TotalPage") && data.get("TotalPage").asInt != 0) {
            repository.pageNumber = repository.pageNumber + 1
            repository.getPins(repository.pageNumber, repository.drawingNumber)
        } else if (repository.drawingNumber < drawingCount - 1) {
            // this drawing is done: it keeps the answer's timestamp for its next pin request
            val drawing = syncDao.getDrawing()[repository.drawingNumber]
            drawing.timeStamp = data.get("ResponseTimestamp").asString
            syncDao.saveDrawingModel(drawing)
            repository.drawingNumber = repository.drawingNumber + 1
            repository.getPins(1, repository.drawingNumber)
        } else {
            val timeStamp = TimeStamp(TimeStampId.GET_PIN_TIME_STAMP_ID, "GET_PIN", data.get("ResponseTimestamp").asString)
            AsyncTask.execute(PinsTimeStampRunnable(this, timeStamp))
        }
    }
}
