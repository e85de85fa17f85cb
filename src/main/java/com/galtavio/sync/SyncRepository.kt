/*
 * Runs a chained sync between the local database and the web service, one request at a time. It
 * pulls config, master data, clients, projects, drawings and pins, and pushes unsynced pins and
 * audits. startSync stores the run's settings in fields and starts the step chosen by apiNumber.
 * Each step builds a JSON request and passes this object to WebServiceCaller as its ApiCallbacks,
 * and onSuccess and onError route each reply by endpoint path to a handler. The handler stores the
 * data, often through a runnable on AsyncTask, then calls the next step while isSyncAllNext is
 * true or ends the run with ISyncCallback.onDataSync. The stopSyncing flag, the IS_SYNC preference
 * and the paging fields tie the steps together, so two runs on one instance would overwrite each
 * other's state.
 */
package com.galtavio.sync

import android.database.sqlite.SQLiteException
import android.os.AsyncTask
import android.util.Log
import com.galtavio.GaltaVioApplication
import com.galtavio.add_pin.AuditDao
import com.galtavio.base.ICommonViewCallbacks
import com.galtavio.client_list.ISyncCallback
import com.galtavio.constants.ApiUtils
import com.galtavio.database.audit.AuditParentDto
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.masterdata.HoleTypeUnitMeasure
import com.galtavio.database.masterdata.MaterialUnitMeasure
import com.galtavio.database.pin.PinModel
import com.galtavio.database.timestamp.TimeStamp
import com.galtavio.database.timestamp.TimeStampId
import com.galtavio.database.user.OperativeDto
import com.galtavio.dto.AppConfigDto
import com.galtavio.model.ApiStatusModel
import com.galtavio.util.Args
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.galtavio.webservice.ApiCallbacks
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.Arrays
import org.apache.commons.io.FileUtils
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds one run's state. The view callbacks drive the progress dialog and the clock check, and
 * syncDao and auditDao read and store the rows. iSyncCallback may be null; it is told about every
 * successful reply, the app config and the end of the run.
 */
class SyncRepository(
    val iCommonViewCallbacks: ICommonViewCallbacks,
    val syncDao: SyncDao,
    val iSyncCallback: ISyncCallback?,
    val operativeDto: OperativeDto,
    private val auditDao: AuditDao
) : ApiCallbacks {
    /**
     * When true, the audit step ends the run with onDataSync instead of going on to download pins,
     * even while isSyncAllNext is true.
     */
    private var saveDataOnly: Boolean = false
    /**
     * Set per run by startSync. Of the steps here, only getMaterialMaster and savePins read it to
     * show the progress dialog.
     */
    private var shouldShowProgress = false
    /**
     * Page of the latest paged request. Each paged step overwrites it before sending, so it only
     * describes the request currently in flight.
     */
    var pageNumber = 1
    private var apiNumber = 1
    /**
     * Controls chaining: handlers call the next step only while it is true. checkStatus turns it
     * off on certain response codes, so the current handler does not start another step.
     */
    var isSyncAllNext = true
    /**
     * Index into syncDao.getDrawing() for the drawing whose pins are fetched when drawingModel is
     * null. deletePinData also uses it to build the project folder path, so it must stay within
     * the drawing list's bounds.
     */
    var drawingNumber = 0
    /**
     * getDrawingList takes its own projectNumber parameter, which shadows this field inside that
     * method.
     */
    var projectNumber = 0
    /**
     * When set, savePins and getPins work on this one drawing instead of on every unsynced pin or
     * on the drawing at drawingNumber.
     */
    var drawingModel: DrawingModel? = null


    /**
     * Checks the clock, stores the run's settings and starts a step: 0 config, 1 materials, 2
     * measurements, 3 hole types, 4 fire ratings, 5 clients, 6 projects, 7 drawings of the first
     * project, 8 push pins, 9 push audits, 10 pins of the drawing at drawingNumber. Any other
     * number stores the settings and sends nothing. For example, startSync(false, 8, false,
     * drawing, true) pushes only that drawing's unsynced pins with no dialog; if there are none,
     * saveAudit runs next and ends the run once no audits are pending.
     */
    fun startSync(
        shouldShowProgress: Boolean,
        apiNumber: Int,
        isSyncAllNext: Boolean,
        drawingModel: DrawingModel?,
        saveDataOnly: Boolean
    ) {
        Timber.d("startSync")
        // If the device clock is not set automatically, nothing is stored or sent. The stored
        // timestamps would not be reliable otherwise. The sync flag the caller set is cleared.
        if (!iCommonViewCallbacks.isTimeAutomatic()) {
            Prefs.setBoolean(GaltaVioApplication.getInstance().applicationContext, ConstantVariablesStatic.IS_SYNC, false)
            return
        }
        // These are stored before dispatch because the reply handlers run later and read the
        // fields, not the arguments.
        this.drawingModel = drawingModel
        this.isSyncAllNext = isSyncAllNext
        this.apiNumber = apiNumber
        this.saveDataOnly = saveDataOnly
        this.shouldShowProgress = shouldShowProgress

        when (apiNumber) {
            0 -> getAppConfig()
            1 -> getMaterialMaster(1)
            2 -> getMeasurementList()
            3 -> getHoleTypeMaster(1)
            4 -> getFireRatingMaster(1)
            5 -> getClientList(1)
            6 -> getProjectList(1)
            7 -> getDrawingList(1, 0)
            8 -> savePins()
            9 -> saveAudit()
            10 -> getPins(1, drawingNumber)
        }
    }


    /**
     * Every step except getPins opens with the same guard. If stopSyncing was raised, the callback
     * is told the run is over, the flag is reset so the next run is not stopped at once, and no
     * request is sent. Here the config is fetched with a GET, and its reply starts the master-data
     * chain.
     */
    private fun getAppConfig() {
        Timber.d("getAppConfig")
        if (ConstantVariablesStatic.stopSyncing) {
            iSyncCallback!!.onDataSync()
            ConstantVariablesStatic.stopSyncing = false
            return
        }
        WebServiceCaller.callGetApi("Common/GetAppConfig", this)
    }

    /**
     * Requests one page of materials, sending the stored MATERIAL_MASTER timestamp, or the string
     * "0" when no row exists. Page size comes from ConstantVariablesStatic.pageSize, and the reply
     * goes to addUpdateMaterialMasterData.
     */
    internal fun getMaterialMaster(pageNumber: Int) {
        Timber.d("getMaterialMaster")
        if (ConstantVariablesStatic.stopSyncing) {
            iSyncCallback!!.onDataSync()
            ConstantVariablesStatic.stopSyncing = false
            return
        }
        this.pageNumber = pageNumber
        if (shouldShowProgress) {
            iCommonViewCallbacks.showProgressDialog()
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "Timestamp",
            if (syncDao.getTimeStamp("MATERIAL_MASTER") == null) "0" else syncDao.getTimeStamp("MATERIAL_MASTER")!!.lastUpdatedTime
        )
        jsonObject.addProperty("PageNo", this.pageNumber)
        jsonObject.addProperty("PageSize", ConstantVariablesStatic.pageSize)
        WebServiceCaller.callWebApi(jsonObject, "Master/GetMaterialMaster", this)
    }

    /**
     * Fetches the unit lists with a plain GET, sending no timestamp or page. The reply is handled
     * by addUpdateMeasurementList, which chains on to hole types.
     */
    internal fun getMeasurementList() {
        Timber.d("getMeasurementList")
        if (ConstantVariablesStatic.stopSyncing) {
            iSyncCallback!!.onDataSync()
            ConstantVariablesStatic.stopSyncing = false
            return
        }
        WebServiceCaller.callGetApi("Master/MeasurementsList", this)
    }

    /**
     * Same request shape as materials, keyed by the HOLE_TYPE_MASTER timestamp. Unlike
     * getMaterialMaster, it never shows the progress dialog.
     */
    internal fun getHoleTypeMaster(pageNumber: Int) {
        Timber.d("getHoleTypeMaster")
        if (ConstantVariablesStatic.stopSyncing) {
            iSyncCallback!!.onDataSync()
            ConstantVariablesStatic.stopSyncing = false
            return
        }
        this.pageNumber = pageNumber

        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "Timestamp",
            if (syncDao.getTimeStamp("HOLE_TYPE_MASTER") == null) "0" else syncDao.getTimeStamp(
                "HOLE_TYPE_MASTER"
            )!!.lastUpdatedTime
        )
        jsonObject.addProperty("PageNo", this.pageNumber)
        jsonObject.addProperty("PageSize", ConstantVariablesStatic.pageSize)
        WebServiceCaller.callWebApi(jsonObject, "Master/GetHoleTypeMaster", this)
    }

    /**
     * Fire-rating page, keyed by the stored MASTER_FIRE_RATING timestamp, with the same "0"
     * fallback.
     */
    internal fun getFireRatingMaster(pageNumber: Int) {
        Timber.d("getFireRatingMaster")
        if (ConstantVariablesStatic.stopSyncing) {
            iSyncCallback!!.onDataSync()
            ConstantVariablesStatic.stopSyncing = false
            return
        }
        this.pageNumber = pageNumber
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "Timestamp",
            if (syncDao.getTimeStamp("MASTER_FIRE_RATING") == null) "0" else syncDao.getTimeStamp(
                "MASTER_FIRE_RATING"
            )!!.lastUpdatedTime
        )
        jsonObject.addProperty("PageNo", this.pageNumber)
        jsonObject.addProperty("PageSize", ConstantVariablesStatic.pageSize)
        WebServiceCaller.callWebApi(jsonObject, "Master/GetFireRatingMaster", this)
    }

    /**
     * Client page, keyed by the stored CLIENT timestamp, with the same "0" fallback.
     */
    internal fun getClientList(pageNumber: Int) {
        Timber.d("getClientList")
        if (ConstantVariablesStatic.stopSyncing) {
            iSyncCallback!!.onDataSync()
            ConstantVariablesStatic.stopSyncing = false
            return
        }
        this.pageNumber = pageNumber
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "Timestamp",
            if (syncDao.getTimeStamp("CLIENT") == null) "0" else syncDao.getTimeStamp(
                "CLIENT"
            )!!.lastUpdatedTime
        )
        jsonObject.addProperty("PageNo", this.pageNumber)
        jsonObject.addProperty("PageSize", ConstantVariablesStatic.pageSize)
        WebServiceCaller.callWebApi(jsonObject, "Client/GetClientList", this)
    }

    /**
     * Project page. Besides the PROJECT timestamp, it sends the operative's companyUserId as
     * OperativeId.
     */
    internal fun getProjectList(pageNumber: Int) {
        Timber.d("getProjectList")
        if (ConstantVariablesStatic.stopSyncing) {
            iSyncCallback!!.onDataSync()
            ConstantVariablesStatic.stopSyncing = false
            return
        }
        this.pageNumber = pageNumber
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "Timestamp",
            if (syncDao.getTimeStamp("PROJECT") == null) "0" else syncDao.getTimeStamp(
                "PROJECT"
            )!!.lastUpdatedTime
        )
        jsonObject.addProperty("PageNo", this.pageNumber)
        jsonObject.addProperty("OperativeId", operativeDto.companyUserId)
        jsonObject.addProperty("PageSize", ConstantVariablesStatic.pageSize)
        WebServiceCaller.callWebApi(jsonObject, "Project/GetProjectList", this)
    }

    /**
     * Drawings of one project. The timestamp comes from the project row itself, not from the
     * timestamp table, so each project carries its own. projectNumber must be a valid index into
     * syncDao.getProjects(); with no projects stored, index 0 throws an IndexOutOfBoundsException.
     */
    internal fun getDrawingList(pageNumber: Int, projectNumber: Int) {
        Timber.d("getDrawingList")
        if (ConstantVariablesStatic.stopSyncing) {
            iSyncCallback!!.onDataSync()
            ConstantVariablesStatic.stopSyncing = false
            return
        }
        this.pageNumber = pageNumber

        val jsonObject = JsonObject()
        jsonObject.addProperty("Timestamp", syncDao.getProjects()[projectNumber].timeStamp)
        jsonObject.addProperty("PageNo", this.pageNumber)
        jsonObject.addProperty("OperativeId", operativeDto.companyUserId)
        jsonObject.addProperty("ProjectId", syncDao.getProjects()[projectNumber].projectId)
        jsonObject.addProperty("PageSize", ConstantVariablesStatic.pageSize)
        WebServiceCaller.callWebApi(jsonObject, "Drawing/GetDrawingListForWebAPI", this)
    }

    /**
     * Pushes unsynced pins. Each pin gets its location, note and material rows attached, ids are
     * rewritten from their local form, and the list is sent as PinList. With nothing to send, it
     * moves straight to saveAudit, so the audit step runs either way.
     */
    fun savePins() {
        Timber.d("savePins")


        // In this step the stop flag is also cleared when it returns early.
        System.gc()
        if (ConstantVariablesStatic.stopSyncing) {
            iSyncCallback!!.onDataSync()
            ConstantVariablesStatic.stopSyncing = false
            return
        }
        if (shouldShowProgress) {
            iCommonViewCallbacks.showProgressDialog()
        }

        // Takes a single drawing's pins when drawingModel is set, otherwise every pin waiting to
        // sync. In the first case drawingId must be non-null.
        val unSyncDrawingPins: MutableList<PinModel> =
            if (drawingModel != null) syncDao.getUnSyncDrawingPins(drawingModel!!.drawingId!!) else syncDao.getPinsToSync()

        // The three child queries use the pin's local pinId. That is why they run before the pin's
        // own id is rewritten at the end of the loop body; reversing the order would query with
        // the rewritten id.
        for (i in 0 until unSyncDrawingPins.size) {
            /**Location list**/
            val locationModels =
                syncDao.getLocationList(unSyncDrawingPins[i].pinId!!, operativeDto.companyUserId!!)
            // A child whose id is live keeps it with the LIVE marker stripped. Any other child is
            // pointed at its parent's localId; for example, a child of a non-live pin with localId
            // 12 gets pinId "12".
            locationModels.forEach {
                it.pinId =
                    if (Utills.isLivePin(it.pinId)) it.pinId!!.replace(ConstantVariablesStatic.LIVE, "") else unSyncDrawingPins[i].localId.toString()
            }
            unSyncDrawingPins[i].locationList.addAll(locationModels)

            /**Notes list**/
            val notesList =
                syncDao.getNotesList(unSyncDrawingPins[i].pinId!!, operativeDto.companyUserId!!)
            // Same id rule as for locations.
            notesList.forEach {
                it.pinId =
                    if (Utills.isLivePin(it.pinId)) it.pinId!!.replace(ConstantVariablesStatic.LIVE, "") else unSyncDrawingPins[i].localId.toString()
            }
            unSyncDrawingPins[i].notesList.addAll(notesList)

            /**Material list**/
            val materialModels =
                syncDao.getMaterialList(unSyncDrawingPins[i].pinId!!, operativeDto.companyUserId!!)
            // Same id rule again, for materials.
            materialModels.forEach {
                it.pinId =
                    if (Utills.isLivePin(it.pinId)) it.pinId.replace(ConstantVariablesStatic.LIVE, "") else unSyncDrawingPins[i].localId.toString()
            }
            unSyncDrawingPins[i].materialList.addAll(materialModels)


            // The pin itself sends its stripped live id, or "0" when it is not live, while its
            // children carry its localId.
            unSyncDrawingPins[i].pinId =
                if (Utills.isLivePin(unSyncDrawingPins[i].pinId)) unSyncDrawingPins[i].pinId.replace(
                    ConstantVariablesStatic.LIVE,
                    ""
                ) else "0"
        }


        // Round-tripping through Gson turns the model list, including the attached child lists,
        // into a JsonArray that can be added to the request object.
        val array = Gson().fromJson(Gson().toJson(unSyncDrawingPins), JsonArray::class.java)
        val jsonObject = JsonObject()
        jsonObject.add("PinList", array)
        Timber.d("savePins -- $jsonObject")

        if (array.size() != 0) {
            WebServiceCaller.callWebApi(jsonObject, "DrawingPin/SavePins", this)
        } else {
            saveAudit()
        }
    }

    /**
     * Pushes pending audits; getAudit may return null. Each parent has LIVE stripped from its
     * pinId and its child audits attached from auditDao. With nothing pending, the run goes on to
     * getPins only when isSyncAllNext is true and saveDataOnly is false; otherwise it ends with
     * onDataSync.
     */
    internal fun saveAudit() {
        Timber.d("saveAudit")
        if (ConstantVariablesStatic.stopSyncing) {
            iSyncCallback!!.onDataSync()
            ConstantVariablesStatic.stopSyncing = false
            return
        }

        val audit = syncDao.getAudit()
        audit?.forEach {
            it.pinId = it.pinId.replace(ConstantVariablesStatic.LIVE, "")
            it.auditDtos.addAll(auditDao.getAudits(it.id))
        }

        val jsonObject = JsonObject()
        if (audit == null || audit.isEmpty()) {
            if (isSyncAllNext && !saveDataOnly) {
                getPins(1, drawingNumber)
            } else
                iSyncCallback?.onDataSync()
        } else {
            // The reply goes to deleteSavedAudit, which removes what the server returned and calls
            // this method again while audits remain.
            jsonObject.add("PinAudit", Gson().fromJson(Gson().toJson(audit), JsonArray::class.java))
            Log.e("Audit logs request", jsonObject.toString())
            Timber.d("savePins -- $jsonObject")

            WebServiceCaller.callWebApi(jsonObject, "DrawingPin/SavePinAudit", this)
        }
    }

    /**
     * Fetches one page of pins for drawingModel, or for the drawing at drawingNumber, using
     * pinPageSize rather than pageSize. With no drawings stored, it hides the dialog and ends the
     * run, even when drawingModel is set. It has no stopSyncing guard.
     */
    internal fun getPins(pageNumber: Int, drawingNumber: Int) {
        Timber.d("getPins")
        if (syncDao.getDrawing().isEmpty()) {
            iCommonViewCallbacks.hideProgressDialog()
            iSyncCallback?.onDataSync()
            return
        }
        this.pageNumber = pageNumber
        val jsonObject = JsonObject()
        if (drawingModel != null)
            jsonObject.addProperty("Timestamp", drawingModel!!.timeStamp)
        else
            jsonObject.addProperty("Timestamp", syncDao.getDrawing()[drawingNumber].timeStamp)
        jsonObject.addProperty("PageNo", this.pageNumber)
        if (drawingModel != null)
            jsonObject.addProperty("DrawingId", drawingModel!!.drawingId)
        else
            jsonObject.addProperty("DrawingId", syncDao.getDrawing()[drawingNumber].drawingId)
        jsonObject.addProperty("PageSize", ConstantVariablesStatic.pinPageSize)
        Timber.d("getPins -- $jsonObject")
        WebServiceCaller.callWebApi(jsonObject, "DrawingPin/GetPins", this)
    }

    /**
     * apiName is the endpoint path that was called. It is used to route the response.
     */
    override fun onError(jsonObject: String, apiName: String) {
        Timber.d("onError")
        Timber.e("onError-->$jsonObject")
        Log.e("onError tag", jsonObject)

        // For an empty error body, the sync flag is cleared and the dialog hidden, but
        // iSyncCallback is not called on this path.
        if (jsonObject.isEmpty()) {
            Prefs.setBoolean(
                GaltaVioApplication.getInstance().applicationContext,
                ConstantVariablesStatic.IS_SYNC,
                false
            )
            iCommonViewCallbacks.hideProgressDialog()
            return
        }

        // Text that does not parse as a JSON object ends the run: the flag is cleared, the dialog
        // hidden and the callback told.
        try {
            JSONObject(jsonObject)
        } catch (e: JSONException) {
            Prefs.setBoolean(
                GaltaVioApplication.getInstance().applicationContext,
                ConstantVariablesStatic.IS_SYNC,
                false
            )
            iCommonViewCallbacks.hideProgressDialog()
            iSyncCallback?.onDataSync()
            return
        }


        // checkStatus runs before routing, so a listed response code turns off isSyncAllNext
        // before any handler decides whether to chain. For example, a GetPins error body
        // {"Data":{}} has an empty Data object and goes to networkError.
        val errorJsonObject = Gson().fromJson(jsonObject, JsonObject::class.java)
        checkStatus(errorJsonObject)
        iCommonViewCallbacks.hideProgressDialog()
        // An error body with no data for the step's handler ends the run like a network failure.
        if (apiName != "Common/GetAppConfig" && errorJsonObject.get("Data")?.let { it.isJsonObject && it.asJsonObject.size() > 0 } != true) {
            networkError(WebServiceCaller.getResponseMessage(jsonObject))
            return
        }

        // A parsed error body with data goes to the same handlers as a success, so the chain moves
        // on to its next step.
        when (apiName) {
            "Common/GetAppConfig" -> {
                // Unlike the success path, a config error moves on to materials without reading
                // the config or checking isSyncAllNext.
                getMaterialMaster(1)
            }

            "Master/GetMaterialMaster" -> {
                // Each branch re-parses the raw text, so the handler gets the whole error body in
                // the same shape as a success reply.
                addUpdateMaterialMasterData(Gson().fromJson(jsonObject, JsonObject::class.java))
            }

            "DrawingPin/SavePins" -> {
                addUpdateSavedPins(Gson().fromJson(jsonObject, JsonObject::class.java))
            }

            "Master/GetFireRatingMaster" -> {
                addUpdateFireRating(Gson().fromJson(jsonObject, JsonObject::class.java))
            }

            "Drawing/GetDrawingListForWebAPI" -> {
                addUpdateDrawingList(Gson().fromJson(jsonObject, JsonObject::class.java))
            }
            "Project/GetProjectList" -> {
                addUpdateProjectList(Gson().fromJson(jsonObject, JsonObject::class.java))
            }
            "Master/GetHoleTypeMaster" -> {
                addUpdateHoleTypeMaster(Gson().fromJson(jsonObject, JsonObject::class.java))
            }
            "Master/MeasurementsList" -> {
                addUpdateMeasurementList(Gson().fromJson(jsonObject, JsonObject::class.java))
            }
            "Client/GetClientList" -> {
                addUpdateClientList(Gson().fromJson(jsonObject, JsonObject::class.java))
            }
            "DrawingPin/SavePinAudit" -> {
                deleteSavedAudit(Gson().fromJson(jsonObject, JsonObject::class.java))
            }
            "DrawingPin/GetPins" -> {
                addUpdatePins(Gson().fromJson(jsonObject, JsonObject::class.java))
            }
        }
        Log.d("error log", jsonObject)
    }

    /**
     * Common exit for failed steps: hides the dialog, clears IS_SYNC and tells the callback the
     * run is over. onError also sends bodies without usable Data here.
     */
    override fun networkError(message: String) {
        try {
            Timber.d("networkError $message")
        } catch (e: Exception) {
            Timber.e("Exception --" + e.message)
        }
        iCommonViewCallbacks.hideProgressDialog()
        Prefs.setBoolean(
            GaltaVioApplication.getInstance().applicationContext,
            ConstantVariablesStatic.IS_SYNC,
            false
        )
        iSyncCallback?.onDataSync()
    }

    /**
     * checkStatus runs first so a listed code can switch off isSyncAllNext before the handler
     * below chains. iSyncCallback.onSuccess is then called for every reply, whatever its endpoint.
     */
    override fun onSuccess(jsonObject: JsonObject, apiName: String) {
        try {
            Timber.d("onSuccess --$jsonObject")
        } catch (e: Exception) {
            Timber.e("Exception --" + e.message)
        }
        checkStatus(Gson().fromJson(jsonObject, JsonObject::class.java))
        iSyncCallback?.onSuccess()
        when (apiName) {
            "Common/GetAppConfig" -> {
                // The reply's data is read into AppConfigDto, and migration timestamps are applied
                // before the callback receives the config.
                val appConfigDto = Gson().fromJson(
                    WebServiceCaller.getResponseData(jsonObject),
                    AppConfigDto::class.java
                )
                manageMigration(appConfigDto)
                iSyncCallback?.appConfing(appConfigDto)

                // When packageName equals 1, the local file of each global installation guide is
                // deleted. Its name comes from Utills.extractFileNameFromURL on installationName,
                // which must be non-null; files that do not exist are skipped.
                if (appConfigDto.packageName == 1) {
                    for (i in syncDao.getGlobalInstallationGuide()) {
                        val activityGuide = Utills.getInstallationGuideDirectory()
                        val tempFile = File(
                            activityGuide, Utills.extractFileNameFromURL(
                                i.installationName!!
                            )
                        )
                        if (tempFile.exists())
                            tempFile.delete()
                    }
                }


                // If isSyncAllNext is false, the run stops after the config, and this branch does
                // not call onDataSync.
                if (isSyncAllNext)
                    getMaterialMaster(1)
            }

            "Master/GetMaterialMaster" -> {
                addUpdateMaterialMasterData(jsonObject)
            }

            "DrawingPin/SavePins" -> {
                addUpdateSavedPins(jsonObject)
            }

            "Master/GetFireRatingMaster" -> {
                addUpdateFireRating(jsonObject)
            }

            "Drawing/GetDrawingListForWebAPI" -> {
                addUpdateDrawingList(jsonObject)
            }
            "Project/GetProjectList" -> {
                addUpdateProjectList(jsonObject)
            }
            "Master/GetHoleTypeMaster" -> {
                addUpdateHoleTypeMaster(jsonObject)
            }
            "Master/MeasurementsList" -> {
                addUpdateMeasurementList(jsonObject)
            }
            "Client/GetClientList" -> {
                addUpdateClientList(jsonObject)
            }
            "DrawingPin/SavePinAudit" -> {
                deleteSavedAudit(jsonObject)
            }
            "DrawingPin/GetPins" -> {
                addUpdatePins(jsonObject)
            }
        }
    }

    /**
     * Logs the config. Then, when getMigrationStatus is true, it resets the project, pin and
     * drawing timestamps to createdOn and calls updateMigrationStatus last. An SQLiteException is
     * printed and swallowed, so the sync goes on; if it happens before that last call, the status
     * is checked again on the next config reply.
     */
    private fun manageMigration(appConfigDto: AppConfigDto) {
        try {
            Timber.d("manageMigration ${appConfigDto.appVersion} , ${appConfigDto.createdOn}")
            Timber.d("manageMigration ${appConfigDto.appconfigId} , ${appConfigDto.versionDesc}")
            Timber.d("manageMigration ${appConfigDto.deviceTypeId} , ${appConfigDto.isForcefullyUpdate}")
            Timber.d("manageMigration ${appConfigDto.logoName} , ${appConfigDto.packageName}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (syncDao.getMigrationStatus()) {
                syncDao.updateProjectTimeStampAfterMigration(appConfigDto.createdOn)
                syncDao.updatePinTimeStampAfterMigration(appConfigDto.createdOn)
                // The drawing update receives createdOn as a string.
                syncDao.updateDrawingTimeStampAfterMigration("${appConfigDto.createdOn}")
                syncDao.updateMigrationStatus()
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
    }


    /**
     * Hands the materials reply to MaterialMasterRunnable, which is given this repository, on
     * AsyncTask's background executor.
     */
    private fun addUpdateMaterialMasterData(jsonObject: JsonObject) {
        Timber.d("addUpdateMaterialMasterData $jsonObject")

        AsyncTask.execute(MaterialMasterRunnable(this, jsonObject))
    }

    /**
     * Unlike the other masters, the measurement reply is handled inline. Each unit list is saved
     * on the calling thread only when non-empty; just the timestamp write and the next step run on
     * AsyncTask.
     */
    private fun addUpdateMeasurementList(jsonObject: JsonObject) {
        Timber.d("addUpdateMeasurementList $jsonObject")
        val holeTypeUnit: Array<HoleTypeUnitMeasure> =
            Gson().fromJson(
                WebServiceCaller.getResponseData(jsonObject).getAsJsonArray("ListHoleTypeUnitMeasure"),
                Array<HoleTypeUnitMeasure>::class.java
            )
        if (holeTypeUnit.toList().isNotEmpty()) {
            syncDao.saveHoleTypeUnitMeasure(holeTypeUnit.toList())
        }


        val materialUnitMeasures: Array<MaterialUnitMeasure> =
            Gson().fromJson(
                WebServiceCaller.getResponseData(jsonObject)
                    .getAsJsonArray("ListMaterialUnitMeasure"),
                Array<MaterialUnitMeasure>::class.java
            )
        if (materialUnitMeasures.toList().isNotEmpty()) {
            syncDao.saveMaterialUnitMeasure(materialUnitMeasures.toList())
        }

        val responseTimestamp =
            WebServiceCaller.getResponseData(jsonObject).get("ResponseTimestamp")

        // The reply's ResponseTimestamp is saved under MEASUREMENT_TABLE with the fixed id
        // MEASUREMENT_TIME_STAMP_ID.
        val timeStamp = TimeStamp(TimeStampId.MEASUREMENT_TIME_STAMP_ID, "MEASUREMENT_TABLE", responseTimestamp.asString)
        AsyncTask.execute(object : Runnable {
            override fun run() {
                syncDao.updateTimeStamp(timeStamp)
                syncDao.getTimeStamp("MEASUREMENT_TABLE")

                //call hole type master api
                if (isSyncAllNext)
                    // The next step starts on the background thread after the timestamp write, so
                    // the hole-type request is sent from there.
                    getHoleTypeMaster(1)
                else
                    iSyncCallback?.onDataSync()
            }
        })
    }


    /**
     * Hands the hole-type reply to HoleTypeRunnable on AsyncTask, in the same way as materials.
     */
    private fun addUpdateHoleTypeMaster(jsonObject: JsonObject) {
        Timber.d("addUpdateHoleTypeMaster $jsonObject")
        AsyncTask.execute(HoleTypeRunnable(this, jsonObject))
    }

    /**
     * Fire ratings go to FireRatingRunnable on AsyncTask.
     */
    private fun addUpdateFireRating(jsonObject: JsonObject) {
        Timber.d("addUpdateFireRating $jsonObject")
        AsyncTask.execute(FireRatingRunnable(this, jsonObject))
    }


    /**
     * Clients go to ClientListRunnable on AsyncTask.
     */
    private fun addUpdateClientList(jsonObject: JsonObject) {
        Timber.d("addUpdateClientList $jsonObject")
        AsyncTask.execute(ClientListRunnable(this, jsonObject))
    }

    /**
     * Projects go to ProjectListRunnable on AsyncTask.
     */
    private fun addUpdateProjectList(jsonObject: JsonObject) {
        Timber.d("addUpdateProjectList $jsonObject")
        AsyncTask.execute(ProjectListRunnable(this, jsonObject))
    }

    /**
     * Drawings go to DrawingListRunnable on AsyncTask.
     */
    private fun addUpdateDrawingList(jsonObject: JsonObject) {
        Timber.d("addUpdateDrawingList $jsonObject")
        AsyncTask.execute(DrawingListRunnable(this, jsonObject))
    }


    /**
     * Downloaded pins go to PinsRunnable on AsyncTask.
     */
    private fun addUpdatePins(jsonObject: JsonObject) {
        Timber.d("addUpdatePins $jsonObject")
        AsyncTask.execute(PinsRunnable(this, jsonObject))
    }

    private fun addUpdateSavedPins(jsonObject: JsonObject) {
        Timber.d("addUpdateSavedPins $jsonObject")

        // A reply without data returns here without saving, starting another step or calling any
        // callback, so the run halts at this point.
        WebServiceCaller.getResponseData(jsonObject) ?: return

        AsyncTask.execute(SavedPinsRunnable(this, jsonObject))
    }

    /**
     * Deletes one pin's files and child rows. The point-file folder is built from companyId, the
     * project of the drawing at drawingNumber, and the pin's documentId and pinName; then the
     * location, note, material and photo rows go. The pin row itself is not deleted here. Commons
     * IO deleteDirectory returns quietly when the folder is missing and throws IOException when it
     * cannot remove it.
     */
    internal fun deletePinData(pins: PinModel) {
        Timber.d("deletePinData PinId ${pins.pinId}")
        Timber.d("deletePinData IsSync ${pins.isSync}")
        Timber.d("deletePinData PinName ${pins.pinName}")
        Timber.d("deletePinData DocumentId ${pins.documentId}")
        Timber.d("deletePinData IsNew ${pins.isNew}")
        Timber.d("deletePinData LocalId ${pins.localId}")
        Timber.d("deletePinData PinIdentifier ${pins.pinIdentifier}")
        Timber.d("deletePinData OperativeId ${pins.operativeId}")

        FileUtils.deleteDirectory(
            Utills.getPointFileDirectory(
                operativeDto.companyId!!,
                Args.project + syncDao.getDrawing()[drawingNumber].projectId,
                Args.drawing + pins.documentId,
                Args.PIN + pins.pinName
            )
        )

        val allPinData = syncDao.getAllPinData(pins.pinId!!)

        // getAllPinData may return null, and each child list is deleted only when present and
        // non-empty.
        if (allPinData != null) {
            if (allPinData.locationModels != null && allPinData.locationModels!!.isNotEmpty())
                syncDao.deletePinLocation(allPinData.locationModels!!)

            if (allPinData.notesList != null && allPinData.notesList!!.isNotEmpty())
                syncDao.deletePinNotes(allPinData.notesList!!)

            if (allPinData.materialList != null && allPinData.materialList!!.isNotEmpty())
                syncDao.deletePinMaterial(allPinData.materialList!!)

            if (allPinData.photosList != null && allPinData.photosList!!.isNotEmpty())
                syncDao.deletePinPhoots(allPinData.photosList!!)
        }
    }

    /**
     * Clears the audits the server returned. For each entry, updatePhotoAuditId receives auditId
     * with the LIVE suffix and id with the LOCAL suffix; then its child and parent rows are
     * deleted.
     */
    private fun deleteSavedAudit(jsonObject: JsonObject) {
        Timber.d("deleteSavedAudit $jsonObject")
        val auditList: Array<AuditParentDto> = Gson().fromJson(
            WebServiceCaller.getResponseData(jsonObject).get("PinAudit"),
            Array<AuditParentDto>::class.java
        )
        Log.e("Audit logs response", jsonObject.toString())
        auditList.forEach {
            auditDao.updatePhotoAuditId(
                "${it.auditId}${ConstantVariablesStatic.LIVE}",
                "${it.id}${ConstantVariablesStatic.LOCAL}"
            )
            auditDao.deleteAudit(it.id)
            auditDao.deleteParentAudit(it.id)
        }

        // Audits are re-read after the deletes. With none left, the run continues or ends as in
        // saveAudit; any left, or a null result, calls saveAudit again. For example, with three
        // pending and two returned, the third is sent in a new request.
        val audit = syncDao.getAudit()
        if (audit != null && audit.isEmpty()) {
            if (isSyncAllNext && !saveDataOnly)
                getPins(1, drawingNumber)
            else
                iSyncCallback!!.onDataSync()
        } else {
            saveAudit()
        }
    }


    /**
     * Looks only at the first ApiStatus entry. When its responseCode is 206, 207, 208, 217, 218 or
     * 219, it stops chaining, clears IS_SYNC and passes the body to ApiUtils.checkApiStatus. Any
     * other code, an empty array or a missing field changes nothing.
     */
    private fun checkStatus(jsonObject: JsonObject) {
        try {
            Timber.d("checkStatus $jsonObject")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing field gives a Kotlin null whose toString() is "null", and a JSON null also
        // prints as "null", so both skip the check.
        val apiStatus = jsonObject.get("ApiStatus").toString()
        if (apiStatus != "null") {
            val apiModel: Array<ApiStatusModel> = Gson().fromJson(
                Gson().fromJson(jsonObject, JsonObject::class.java)
                    .let {
                        WebServiceCaller.getApiStatus(
                            it
                        )
                    },
                Array<ApiStatusModel>::class.java
            )

            if (apiModel.toList().size > 0)
                if (apiModel.toList()[0].responseCode == 206
                    || apiModel.toList()[0].responseCode == 207
                    || apiModel.toList()[0].responseCode == 208
                    || apiModel.toList()[0].responseCode == 219
                    || apiModel.toList()[0].responseCode == 217
                    || apiModel.toList()[0].responseCode == 218
                ) {
                    isSyncAllNext = false
                    // the run stops here, so its sync flag is cleared (218 alone would leave it set)
                    Prefs.setBoolean(GaltaVioApplication.getInstance().applicationContext, ConstantVariablesStatic.IS_SYNC, false)
                    ApiUtils.checkApiStatus(jsonObject, 0, null)
                }
        }
    }

    /**
     * Returns true only when getPinsSyncStatus returns 0. The pin list is read just for logging
     * inside a try, so a failure there is logged and does not affect the result. The count is
     * queried separately each time it is used.
     */
    fun checkAllPinsSync(): Boolean {
        Log.d(
            "checkIsSyncComplete",
            "Sync Count ${syncDao.getPinsSyncStatus()}"
        )
        Timber.d("checkAllPinsSync")
        Timber.d("checkIsSyncComplete + " + "Sync Count ${syncDao.getPinsSyncStatus()}")

        try {
            val pinsList = syncDao.getPinsToSync().toTypedArray()
            Timber.d("checkIsSyncComplete + " + "Sync Count ${Arrays.toString(pinsList)}")
        } catch (e: Exception) {
            Timber.d("checkAllPinsSync --> " + e.message)
        }

        return syncDao.getPinsSyncStatus() == 0
    }
}
