package com.galtavio.webservice

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The backend's calls; apiName is the path under the base URL, e.g. "Client/GetClientList".
 */
interface ApiInterface {

    @POST("{apiName}")
    fun apiCall(
        @HeaderMap headers: HashMap<String, String>?,
        @Path(value = "apiName", encoded = true) apiName: String,
        @Body body: JsonObject
    ): Call<JsonObject>

    @POST("{apiName}")
    fun apiCallArray(
        @HeaderMap headers: HashMap<String, String>?,
        @Path(value = "apiName", encoded = true) apiName: String,
        @Body body: JsonArray
    ): Call<JsonObject>

    @GET("{apiName}")
    fun getApiCall(
        @HeaderMap headers: HashMap<String, String>?,
        @Path(value = "apiName", encoded = true) apiName: String
    ): Call<JsonObject>

    @Multipart
    @POST("{apiName}")
    fun apiCallMultipart(
        @HeaderMap headers: HashMap<String, String>,
        @Path(value = "apiName", encoded = true) apiName: String,
        @Part postPhoto: MultipartBody.Part,
        @Part("AssessmentDocId") assessmentDocId: RequestBody,
        @Part("DocTypeId") docTypeId: RequestBody,
        @Part("DrawingId") drawingId: RequestBody,
        @Part("ProjectId") projectId: RequestBody,
        @Part("RefId") refId: RequestBody,
        @Part("SignatureIdentifier") signatureIdentifier: RequestBody
    ): Call<JsonObject>

    @Multipart
    @POST("{apiName}")
    fun uploadPhotos(
        @HeaderMap headers: HashMap<String, String>,
        @Path(value = "apiName", encoded = true) apiName: String,
        @Part images: List<MultipartBody.Part>,
        @Part("DrawingPinId") pinId: RequestBody,
        @Part("DrawingId") drawingId: RequestBody,
        @Part("ProjectId") projectId: RequestBody,
        @Part("DrawingPinPhotoId") photoId: RequestBody,
        @Part("AuditId") auditId: RequestBody,
        @Part("UniqueIdentifier") uniqueIdentifier: RequestBody
    ): Call<JsonObject>

    @POST(WebApiUrls.LOGIN)
    fun login(
        @HeaderMap headers: HashMap<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Call<JsonObject>
}
