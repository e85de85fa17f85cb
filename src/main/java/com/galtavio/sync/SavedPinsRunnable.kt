package com.galtavio.sync

import com.galtavio.database.pin.PinModel
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Applies the SavePins answer: each sent pin (matched by its LocalId) and its location, notes,
 * materials, photos and audits take the server's pin id + LIVE, the children their server ids,
 * and the pin is marked synced. Then the audits are sent.
 */
class SavedPinsRunnable(val repository: SyncRepository, val jsonObject: JsonObject) : Runnable {
    override fun run() {
        val syncDao = repository.syncDao
        val savedPins = Gson().fromJson(
            WebServiceCaller.getResponseData(jsonObject).getAsJsonArray("PinList"),
            Array<PinModel>::class.java
        ) ?: emptyArray()
        val localPins = syncDao.getPins()

        for (saved in savedPins) {
            val pin = localPins.firstOrNull { it.localId == saved.localId } ?: continue
            val oldPinId = pin.pinId
            val newPinId = saved.pinId.replace(ConstantVariablesStatic.LIVE, "") + ConstantVariablesStatic.LIVE
            val children = syncDao.getAllPinData(oldPinId)

            children.locationModels.forEach { location ->
                location.pinId = newPinId
                saved.locationList.firstOrNull { it.localId == location.localId }?.let { location.id = it.id }
                syncDao.updateLocation(location)
            }
            children.notesList.forEach { notes ->
                notes.pinId = newPinId
                saved.notesList.firstOrNull { it.localId == notes.localId }?.let { notes.id = it.id }
                syncDao.updateNotes(notes)
            }
            children.materialList.forEach { material ->
                material.pinId = newPinId
                saved.materialList.firstOrNull { it.localId == material.localId }?.let { material.id = it.id }
            }
            if (children.materialList.isNotEmpty()) syncDao.updateMaterial(children.materialList)
            children.photosList.forEach { it.pinId = newPinId }
            if (children.photosList.isNotEmpty()) syncDao.updatePhotos(children.photosList)
            syncDao.updateParentAudit(oldPinId, newPinId)

            pin.pinId = newPinId
            pin.isSync = true
            syncDao.updatePin(pin)
        }

        repository.saveAudit()
    }
}
