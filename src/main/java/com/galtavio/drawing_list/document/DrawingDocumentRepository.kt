/*
 * Uploads a saved signature with its file as a multipart web call and reports the result through
 * LiveData that the caller passes in. The upload starts only when both device checks pass. A
 * progress dialog is shown first and hidden in each of the three callbacks. Success posts the
 * server JSON to response, and an API or network failure posts the text to errorMessage.
 */
package com.galtavio.drawing_list.document

import androidx.lifecycle.MutableLiveData

import com.galtavio.base.ICommonViewCallbacks
import com.galtavio.database.signature.SignatureDao
import com.galtavio.util.Utills
import com.galtavio.webservice.ApiCallbacks
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.JsonObject

import java.io.File

class DrawingDocumentRepository(
    val iCommonViewCallbacks: ICommonViewCallbacks,
    val signatureDao: SignatureDao,
) {


    fun saveSignature(
        saveSignatureRequest: SaveSignatureRequest,
        response: MutableLiveData<JsonObject>,
        file: File,
        errorMessage: MutableLiveData<String>
    ) {
        // If either check fails, nothing is posted to response or errorMessage, so observers get
        // no value at all.
        if (iCommonViewCallbacks.isOnline(true) && iCommonViewCallbacks.isTimeAutomatic()) {
            iCommonViewCallbacks.showProgressDialog()
            WebServiceCaller.uploadSignatureMultipart(Utills.toJsonObject(saveSignatureRequest), "Drawing/SaveOperativeSignDocument",
                object : ApiCallbacks {
                    override fun onSuccess(jsonObject: JsonObject, apiName: String) {
                        iCommonViewCallbacks.hideProgressDialog()
                        // postValue is used rather than setValue, so the result can be delivered
                        // from a background callback thread.
                        response.postValue(jsonObject)
                    }

                    override fun onError(error: String, apiName: String) {
                        iCommonViewCallbacks.hideProgressDialog()
                        errorMessage.postValue(error)
                    }

                    override fun networkError(message: String) {
                        iCommonViewCallbacks.hideProgressDialog()
                        errorMessage.postValue(message)
                    }

                }, file)
        }
    }
}
