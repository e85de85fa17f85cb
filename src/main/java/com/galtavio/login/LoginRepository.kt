/*
 * Runs the operative login against the web API and stores users and companies through LoginDao.
 * The view model passes its LiveData holders into login(), and the API callbacks fill them
 * asynchronously: the parsed operative on success, or a message on error or network failure. An
 * error response may also clear the installation guide directory, depending on its status codes.
 * Database writes run on AsyncTask's background executor, while checkCompanyId queries on the
 * calling thread.
 */
package com.galtavio.login

import android.os.AsyncTask
import androidx.lifecycle.MutableLiveData
import com.galtavio.base.ICommonViewCallbacks
import com.galtavio.database.company.CompanyModel
import com.galtavio.database.user.OperativeDto
import com.galtavio.dto.LoginRequestDto
import com.galtavio.model.ApiStatusModel
import com.galtavio.util.Utills
import com.galtavio.webservice.ApiCallbacks
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File

class LoginRepository(
        val iCommonViewCallbacks: ICommonViewCallbacks,
        val loginDao: LoginDao) {

    lateinit var response: JsonObject

    /**
     * Returns the same operativeDto holder at once; its value arrives later by postValue, so
     * callers observe it rather than read it.
     */
    fun login(
            loginRequestDto: MutableLiveData<LoginRequestDto>,
            operativeDto: MutableLiveData<OperativeDto>, errorMessage: MutableLiveData<String>): MutableLiveData<OperativeDto> {

        // When the device is offline, no request is made and the holder comes back unchanged.
        if (iCommonViewCallbacks.isOnline(true)) {
            iCommonViewCallbacks.showProgressDialog()

            // The request value must be set beforehand, or the non-null assertion throws.
            WebServiceCaller.callWebApi(Utills.toJsonObject(loginRequestDto.value!!),
                    "Direct/OperativeLogin", object : ApiCallbacks {
                override fun onSuccess(jsonObject: JsonObject, apiName: String) {
                    operativeDto.postValue(Gson().fromJson(WebServiceCaller.getResponseData(jsonObject), OperativeDto::class.java))
                }

                override fun onError(jsonObject: String, apiName: String) {
                    iCommonViewCallbacks.hideProgressDialog()

                    // If the message cannot be extracted from the error body, a generic text is
                    // posted instead.
                    try { errorMessage.postValue(WebServiceCaller.getResponseMessage(jsonObject))
                    } catch (e: Exception) {
                        errorMessage.postValue("Some error occur")
                    }

                    // A missing ApiStatus field gives a Kotlin null, and a JSON null gives
                    // JsonNull; both print as "null", so either case skips the status check.
                    if (Gson().fromJson(jsonObject, JsonObject::class.java).get("ApiStatus").toString()
                            != "null") {
                     val apiStatus = Gson().fromJson(WebServiceCaller.getApiStatus(Gson().fromJson(jsonObject, JsonObject::class.java)), Array<ApiStatusModel>::class.java).toList()
                        for(i: Int in 0..apiStatus.size-1){
                            /**
                             * Delete all installation guide files
                             */
                            if(apiStatus[i].responseCode == 206 || apiStatus[i].responseCode == 207 ||apiStatus[i].responseCode == 208  ){
                                val filePath:File = Utills.getInstallationGuideDirectory()
                                if(filePath.isDirectory()){
                                    // Only the directory's direct entries are deleted; File.delete
                                    // fails quietly on non-empty subdirectories.
                                    for(content:String in filePath.list())
                                        File(filePath, content).delete()
                                }
                            }
                        }
                    }
                }

                override fun networkError(message: String) {
                    iCommonViewCallbacks.hideProgressDialog()
                    errorMessage.postValue(message)
                }
            })

        }
        return operativeDto
    }

    /**
     * A null operative is ignored; otherwise the insert runs off the calling thread.
     */
    fun saveUserData(it: OperativeDto?) {
        if (it != null) {
            AsyncTask.execute { loginDao.insert(it) }
        }
    }

    public fun getApiResponse():String{
        return response.toString()
    }

    fun saveCompanyList(it: java.util.ArrayList<CompanyModel>) {
        AsyncTask.execute {
            loginDao.insert(it)
        }
    }

    /**
     * Queries synchronously, so it blocks whichever thread calls it.
     */
    fun checkCompanyId(companyId: String): CompanyModel {
        return loginDao.getCompanyDetail(companyId)
    }
}
