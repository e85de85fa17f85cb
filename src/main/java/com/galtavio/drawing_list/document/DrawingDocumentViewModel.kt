/*
 * Holds the LiveData a screen observes for signature uploads and passes it to the repository,
 * which fills it in. It also writes project and drawing records through the repository's DAO.
 */
package com.galtavio.drawing_list.document

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ProjectModel
import com.google.gson.JsonObject

import java.io.File

class DrawingDocumentViewModel(
    val repository: DrawingDocumentRepository
) : ViewModel() {
    var response: MutableLiveData<JsonObject> = MutableLiveData()
    var errorMessage: MutableLiveData<String> = MutableLiveData()

    fun saveSignature(file: File, saveSignatureRequest: SaveSignatureRequest) {
        repository.saveSignature(saveSignatureRequest, response, file, errorMessage)
    }

    fun updateProject(projectModel: ProjectModel?) {
        // A null model is skipped silently, so no DAO update happens.
        projectModel?.let { repository.signatureDao.updateProject(it) }
    }
    fun updateDrawing(drawingModel: DrawingModel?) {
        drawingModel?.let { repository.signatureDao.updateDrawing(it) }
    }
}
