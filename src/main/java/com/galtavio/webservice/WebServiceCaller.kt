/*
 * Wraps Retrofit calls to the app's JSON web API and hands each answer to an ApiCallbacks
 * listener, tagged with the endpoint name. Each caller gets a Call from an ApiInterface proxy
 * built on ApiClient.client, enqueues it, and returns at once. In onResponse, most callers count a
 * body as success only when isSuccess finds ResponseCode 200, and pass any other body's text to
 * onError. Transport failures go to onError with the throwable's message, or in some cases to
 * networkError. The helpers at the end pick named parts out of a decoded body, and pojo2Map turns
 * an object's getters into the login form map that callToken sends.
 */
package com.galtavio.webservice

import android.util.Log
import com.galtavio.GaltaVioApplication
import com.galtavio.base.BaseActivity
import com.galtavio.database.pin.PhotosModel
import com.galtavio.database.user.OperativeDto
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Utills
import com.galtavio.util.asJsonObjectOrNull
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.lang.reflect.Method
import java.net.UnknownHostException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * A singleton that holds no state of its own, so calls may overlap freely; each call reads the
 * current auth header from GaltaVioApplication when the request is built.
 */
object WebServiceCaller {


    /**
     * Posts jsonObject to the endpoint named by apiName and sends the auth header; the result
     * comes back only through apiCallbacks, and a null apiCallbacks turns the response branches
     * into no-ops.
     */
    fun callWebApi(
        jsonObject: JsonObject, apiName: String,
        apiCallbacks: ApiCallbacks?
    ) {
        // The login's password and its answer's access token are kept out of the logs.
        if (apiName != WebApiUrls.LOGIN) Log.e(apiName, jsonObject.toString())

        val apiInterface = ApiClient.client.create(ApiInterface::class.java)
        // The header is read here, when the request is built, so a header changed later affects
        // only later calls.
        val call =
            apiInterface.apiCall(
                GaltaVioApplication.instance.authHeaders.header,
                apiName,
                jsonObject
            )

        // enqueue runs the request asynchronously, so callWebApi returns before either callback
        // method runs.
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                // A body must both exist and carry ResponseCode 200; a body with ResponseCode 500
                // goes to onError with its full JSON text.
                if (response.body() != null && isSuccess(response.body()!!)) {
                    if (apiName != WebApiUrls.LOGIN) {
                        Log.e(apiName + ": Response", response.body()!!.toString())
                        Timber.d(apiName + ": Response" + response.body().toString())
                    }
                    apiCallbacks?.onSuccess(response.body()!!, apiName)
                } else {
                    Log.e(apiName + " :", response.body()?.toString() ?: "")
                    Timber.d(apiName + ": Response" + response.body().toString())
                    // A null body, such as one from an HTTP error status, reaches onError as "";
                    // otherwise the JSON text is passed, which getResponseMessage can parse.
                    apiCallbacks?.onError(response.body()?.toString() ?: "", apiName)

                }
            }

            override fun onFailure(
                call: Call<JsonObject?>,
                t: Throwable
            ) {
                Timber.d(apiName + ": Response" + t.message)
                try {
                    // This re-read of the request object decides the branch: networkError is
                    // reached only if this conversion or the onError call throws.
                    Gson().fromJson(jsonObject, JsonObject::class.java)
                    // A throwable without a message produces no callback at all.
                    t.message?.let { apiCallbacks!!.onError(it, apiName) }
                } catch (e: Exception) {
                    apiCallbacks!!.networkError(t.message.toString())
                }
            }
        })
    }

    /**
     * Works like callWebApi, but sends a JsonArray body through apiCallArray and logs every
     * request and response, login included.
     */
    fun callWebApiArray(
        jsonArray: JsonArray, apiName: String,
        apiCallbacks: ApiCallbacks?
    ) {
        Log.e(apiName, jsonArray.toString())

        val apiInterface = ApiClient.client.create(ApiInterface::class.java)
        val call =
            apiInterface.apiCallArray(
                GaltaVioApplication.instance.authHeaders.header,
                apiName,
                jsonArray
            )

        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.body() != null && isSuccess(response.body()!!)) {
                    Log.e(apiName + ": Response", response.body()!!.toString())
                    apiCallbacks?.onSuccess(response.body()!!, apiName)
                } else {
                    Log.e(apiName + ": Response", response.body().toString())
                    apiCallbacks?.onError(response.body()?.toString() ?: "", apiName)
                }
            }

            override fun onFailure(
                call: Call<JsonObject?>,
                t: Throwable
            ) {
                // Only a failure with a message is reported; there is no networkError branch here.
                t.message?.let { apiCallbacks!!.onError(it, apiName) }
            }
        })
    }

    /**
     * Runs a Call that the caller has already built, so its URL and headers come from the caller;
     * apiName serves only as the log label and the callback tag.
     */
    fun callGetCompany(
        call: Call<JsonObject>, apiName: String,
        apiCallbacks: ApiCallbacks?
    ) {
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.body() != null && isSuccess(response.body()!!)) {
                    Log.e(apiName + ": Response", response.body()!!.toString())
                    apiCallbacks?.onSuccess(response.body()!!, apiName)
                } else {
                    Log.e(apiName + ": Response", response.body().toString())
                    // With a null body, toString on the nullable value yields the text "null", so
                    // onError receives "null" rather than "".
                    apiCallbacks?.onError(response.body().toString(), apiName)
                }
            }

            override fun onFailure(
                call: Call<JsonObject?>,
                t: Throwable
            ) {
                Timber.d(apiName + ": Response" + t.message)
                t.message?.let { apiCallbacks!!.onError(it, apiName) }
            }
        })
    }

    /**
     * Sends a GET to apiName with the auth header and no body, then uses the same success test and
     * error routing as callGetCompany.
     */
    fun callGetApi(apiName: String, apiCallbacks: ApiCallbacks?) {
        val apiInterface = ApiClient.client.create(ApiInterface::class.java)
        val call = apiInterface.getApiCall(
            GaltaVioApplication.instance.authHeaders.header,
            apiName
        )

        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                Timber.d(apiName + ": Response" + response.body().toString())
                if (response.body() != null && isSuccess(response.body()!!)) {
                    Log.e(apiName + ": Response", response.body()!!.toString())
                    apiCallbacks?.onSuccess(response.body()!!, apiName)
                } else {
                    Log.e(apiName + ": Response", response.body().toString())
                    apiCallbacks?.onError(response.body().toString(), apiName)
                }
            }

            override fun onFailure(
                call: Call<JsonObject?>,
                t: Throwable
            ) {
                Timber.d(apiName + ": Response" + t.message)
                t.message?.let { apiCallbacks!!.onError(it, apiName) }
            }
        })
    }

    /**
     * Uploads a signature image plus six text fields from jsonObject as one multipart request.
     */
    fun uploadSignatureMultipart(
        jsonObject: JsonObject,
        apiName: String,
        apiCallbacks: ApiCallbacks?,
        imagePath: File
    ) {
        Log.e(apiName, jsonObject.toString())

        val apiInterface = ApiClient.client.create(ApiInterface::class.java)

        // The file is sent under the part type multipart/form-data; its bytes are read from
        // imagePath when OkHttp writes the request.
        val image = RequestBody.create(MediaType.parse("multipart/form-data"),
            File(imagePath.path))

        // Precondition: jsonObject must hold AssessmentDocId, ProjectId, DocTypeId, DrawingId,
        // RefId and SignatureIdentifier, because a missing key gives null here and getAsString
        // then throws before any request is made.
        val assessmentDocId = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            jsonObject["AssessmentDocId"].getAsString()
        )

        val projectId = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            jsonObject["ProjectId"].getAsString()
        )

        val docTypeId = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            jsonObject["DocTypeId"].getAsString()
        )

        val drawingId = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            jsonObject["DrawingId"].getAsString()
        )

        val refId = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            jsonObject["RefId"].getAsString()
        )

        val signIdentifire = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            jsonObject["SignatureIdentifier"].getAsString()
        )


        // The header must be non-null, because the force-unwrap below throws while the call is
        // being built.
        val header = GaltaVioApplication.instance.authHeaders.header

        // The file part is named PostPhoto, and its file name keeps only the text before the first
        // dot, plus ".png": "sig.jpeg" becomes "sig.png" and "a.b.jpg" becomes "a.png".
        val call: Call<JsonObject> = apiInterface.apiCallMultipart(
            header!!,
            apiName,
            MultipartBody.Part.createFormData(
                "PostPhoto", imagePath.name.split(".")[0] + ".png", image
            ),
            assessmentDocId,
            docTypeId,
            drawingId,
            projectId,
            refId,
            signIdentifire
        )


        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                Timber.d(apiName + ": Response" + response.body().toString())
                Timber.d(
                    apiName + ": Response" +
                            "" + imagePath.name.split(".")[0] + ".png" + "," + image
                )
                Timber.d(
                    apiName + ": Response" + "-->" +
                            assessmentDocId + "," + docTypeId + "," + drawingId + "," + projectId + "," + refId + "," + signIdentifire
                )
                // Success and error routing match callGetCompany, including "null" for a missing
                // body.
                if (response.body() != null && isSuccess(response.body()!!)) {
                    Log.e(apiName + ": Response", response.body()!!.toString())
                    apiCallbacks?.onSuccess(response.body()!!, apiName)
                } else {
                    Log.e(apiName + ": Response", response.body().toString())
                    apiCallbacks?.onError(response.body().toString(), apiName)
                }
            }

            override fun onFailure(
                call: Call<JsonObject?>,
                t: Throwable
            ) {
                Timber.d(apiName + ": Response" + t.message)
                // As in the other callers, a failure without a message is not reported.
                t.message?.let { apiCallbacks!!.onError(it, apiName) }
            }
        })
    }

    /**
     * Uploads one stored photo with its pin, drawing, project, photo, audit and identifier fields,
     * and reports through apiCallbacks.
     */
    fun uploadPhotosMultipart(
        photosModel: PhotosModel,
        apiName: String,
        apiCallbacks: ApiCallbacks?
    ) {
        Log.e(apiName, photosModel.toString())
        Log.e("Audit photo request $apiName", Gson().toJson(photosModel))
        Timber.d("$apiName :$photosModel")
        Timber.d("Audit photo request $apiName : ${Gson().toJson(photosModel)}")

        val apiInterface = ApiClient.client.create(ApiInterface::class.java)

        // uploadPhotos takes a list of file parts, but only the single photo at photosModel.url is
        // ever added.
        val imageList: ArrayList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()

        val image =
            RequestBody.create(MediaType.parse("multipart/form-data"), File(photosModel.url))
        val imageBody = MultipartBody.Part.createFormData(
            "PostPhoto",
            File(photosModel.url).name,
            image
        )

        imageList.add(imageBody)

        val projectId = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            photosModel.projectId.toString()
        )

        val photoId = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            photosModel.id.toString()
        )

        // Every occurrence of ConstantVariablesStatic.LIVE and of LOCAL is removed from pinId
        // before sending; auditId below loses only LIVE.
        val pinId = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            photosModel.pinId.replace(ConstantVariablesStatic.LIVE, "").replace(ConstantVariablesStatic.LOCAL, "")
        )

        val drawingId = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            photosModel.drawingId.toString()
        )

        val auditId = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            photosModel.auditId.replace(ConstantVariablesStatic.LIVE, "")
        )

        // photoIdentifier must be set, because the force-unwrap throws here before the call
        // exists.
        val uniqueIdentifier = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            photosModel.photoIdentifier!!
        )

        // The auth header is force-unwrapped as well, so a missing header fails the upload
        // synchronously instead of through apiCallbacks.
        val call: Call<JsonObject> = apiInterface.uploadPhotos(
            GaltaVioApplication.instance.authHeaders.header!!,
            apiName,
            imageList,
            pinId,
            drawingId,
            projectId,
            photoId,
            auditId,
            uniqueIdentifier
        )

        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.body() != null && isSuccess(response.body()!!)) {
                    Log.e("Audit photo response", response.body().toString())
                    Timber.d(apiName + ": Audit photo response" + response.body()!!.toString())
                    Timber.d(apiName + ": Response" + response.body()!!.toString())
                    Timber.d(apiName + ": Response" + imageList)
                    Timber.d(
                        apiName + ": Response" + "-->" +
                                pinId + "," + pinId + "," + projectId + "," + photoId + "," + auditId + "," + uniqueIdentifier
                    )
                    Log.e(apiName + ": Response", response.body()!!.toString())
                    apiCallbacks?.onSuccess(response.body()!!, apiName)
                } else {
                    // A null body, such as from an HTTP error status, reaches onError as "".
                    if (response.body() != null) {
                        Log.e(apiName + ": Response", response.body().toString())
                        Timber.d(apiName + ": Audit photo response" + response.body()!!.toString())
                        apiCallbacks?.onError(response.body().toString(), apiName)
                    } else apiCallbacks?.onError("", apiName)
                }
            }

            override fun onFailure(
                call: Call<JsonObject?>,
                t: Throwable
            ) {
                Timber.e(apiName + ": Response" + t.message)
                Log.e("Audit logs photo fail", t.toString())
                // UnknownHostException, where the host name could not be resolved, goes to
                // networkError; all other failures go to onError, and a null message skips both.
                if (t is UnknownHostException) {
                    t.message?.let { apiCallbacks!!.networkError(it) }
                } else {
                    t.message?.let { apiCallbacks!!.onError(it, apiName) }
                }
            }
        })
    }

    /**
     * Logs in with the fields of loginRequestModel sent as a form map and with a DeviceId header
     * instead of the auth header.
     */
    fun callToken(
        deviceId: String,
        loginRequestModel: OperativeDto,
        mActivity: BaseActivity?,
        apiCallbacks: ApiCallbacks?
    ) {
        val apiInterface = ApiClient.client.create(ApiInterface::class.java)
        val additionalHeaders = HashMap<String, String>()
        additionalHeaders["DeviceId"] = deviceId

        // The call is built before the connectivity check, but when the check fails it is never
        // enqueued.
        val call: Call<JsonObject> = apiInterface.login(additionalHeaders, pojo2Map(loginRequestModel))
        // When mActivity is given and the device is offline, the progress indicator is hidden and
        // the method returns without calling apiCallbacks; with a null mActivity no check is made.
        if (mActivity != null) {
            if (!Utills.isOnline(mActivity, true)) {
                mActivity.hideProgress()
                return
            }
        }

        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                // Any non-null body counts as success here, because isSuccess is not consulted, so
                // the ResponseCode check is left to the listener; the tag is always
                // "Direct/OperativeLogin".
                if (response.body() != null) {
                    apiCallbacks?.onSuccess(response.body()!!, "Direct/OperativeLogin")
                } else {
                    // On an error status the raw error body text is passed, or "" when there is
                    // none; string() consumes that body, so it can be read only once.
                    apiCallbacks?.onError(response.errorBody()?.string() ?: "", "Direct/OperativeLogin")
                }
            }

            override fun onFailure(
                call: Call<JsonObject?>,
                t: Throwable
            ) {
                // A failure shows a toast when it carries a message and is passed on to apiCallbacks.
                t.message?.let { mActivity?.showToast(it) }
                apiCallbacks?.onError(t.message ?: "", "Direct/OperativeLogin")
            }
        })
    }

    /**
     * Reports whether a decoded body has ResponseCode 200; the try guards only the log line.
     */
    fun isSuccess(jsonObject: JsonObject): Boolean {
        try {
            Timber.d("isSuccess $jsonObject")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Precondition: ResponseCode must be present and numeric, because a missing key makes
        // asInt throw inside onResponse before either callback runs.
        return jsonObject["ResponseCode"].asInt == 200
    }

    /**
     * Takes the JSON text that the callers pass to onError and returns its ResponseMessage, or
     * "Error" when the key is absent.
     */
    fun getResponseMessage(jsonObject: String): String {
        Timber.d("getResponseMessage$jsonObject")
        // The text is parsed twice, once to test for the key and once to read it.
        return if (Gson().fromJson(jsonObject, JsonObject::class.java).get("ResponseMessage") != null) {
            Gson().fromJson(jsonObject, JsonObject::class.java).get("ResponseMessage").asString
        } else {
            "Error"
        }
    }

    /**
     * Returns the ResponsePacket member; getAsJsonObject throws a ClassCastException when that
     * member is not an object.
     */
    fun getResponsePacket(jsonObject: JsonObject): JsonObject {
        return jsonObject.getAsJsonObject("ResponsePacket")
    }

    /**
     * The nullable return type lets a body without ApiStatus give null to the caller.
     */
    fun getApiStatus(jsonObject: JsonObject): JsonArray? {
        Timber.d("getApiStatus" + jsonObject.getAsJsonArray("ApiStatus"))
        return jsonObject.getAsJsonArray("ApiStatus")
    }

    /**
     * Reads Data as an object, whereas getResponsePacketArray reads the same key as an array, so
     * any one body suits only one of them.
     */
    fun getResponseData(jsonObject: JsonObject): JsonObject {
        Timber.d("getResponseData${jsonObject.getAsJsonObject("Data")}")
        val data = jsonObject.getAsJsonObject("Data")
        // The force-unwrap throws when Data is absent or when asJsonObjectOrNull yields null for it.
        return asJsonObjectOrNull(data)!!
    }

    fun getResponsePacketArray(jsonObject: JsonObject): JsonArray {
        Timber.d("getResponsePacketArray${jsonObject.getAsJsonArray("Data")}")
        return jsonObject.getAsJsonArray("Data")
    }

    // Maps each getter to a key without the "get" prefix and with its first letter lowercased
    fun pojo2Map(obj: Any): Map<String, Any> {
        // The catch below swallows any error, so the map returned may hold only the entries
        // collected before the failure.
        val retVal = HashMap<String, Any>()
        try {
            // getMethods lists public methods, inherited ones included, so Object's getClass also
            // matches and adds a "class" entry holding the Class.
            val methods: Array<Method> = obj.javaClass.getMethods()
            for (i in methods.indices) {
                // Only names that begin with "get" are used; for example, getDeviceId becomes the
                // key "deviceId".
                if (methods[i].name.indexOf("get", 0) == 0) {
                    // A method named just "get" has no fourth character, and a getter that takes
                    // parameters fails on this no-argument invoke; either error ends the loop
                    // through the catch.
                    retVal[("" + methods[i].name.lowercase()[3] + methods[i].name
                        .substring(4))] = methods[i].invoke(obj)
                }
            }
        } catch (t: Throwable) {
        }
        Timber.d("getResponseData$retVal")
        return retVal
    }

    /**
     * Returns the given object unchanged.
     */
    fun getResponse(jsonObject: JsonObject): JsonObject {
        return jsonObject
    }
}
