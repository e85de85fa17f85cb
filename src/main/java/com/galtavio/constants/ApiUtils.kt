/*
 * Turns the status codes that come back with a web-service response or a push notification into
 * local effects: database updates, preference changes, dialogs, a sync run or a logout.
 * checkApiStatus parses the statuses and a reference id, then walks them in order and switches on
 * each response code. Some codes change rows through the DAO on background threads, and others
 * post dialogs on the UI thread. Dialog clicks lead into a chain: syncData runs a data sync, its
 * completion starts syncPhoto, and that completion calls logoutOperative. All of this reads the
 * current activity from GaltaVioApplication and shares state through Prefs and
 * ConstantVariablesStatic.
 */
package com.galtavio.constants

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask

import com.galtavio.GaltaVioApplication
import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.base.ICommonViewCallbacks
import com.galtavio.client_list.ClientListActivity
import com.galtavio.client_list.ISyncCallback
import com.galtavio.database.AppDatabase
import com.galtavio.database.client.Client
import com.galtavio.database.client.ProjectModel
import com.galtavio.database.user.OperativeDto
import com.galtavio.dto.AppConfigDto
import com.galtavio.model.ApiStatusModel
import com.galtavio.notification.NotificationDto
import com.galtavio.sync.PhotoSyncRepository
import com.galtavio.sync.SyncRepository
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.File

import timber.log.Timber

/**
 * Holds only companion functions, so callers use it as ApiUtils.checkApiStatus without making an
 * instance.
 */
class ApiUtils {
    companion object {
        /**
         * actionElement picks both the input format and the lookup used for some codes: 5 means a
         * notification payload, 1 means refId is a drawing id, and 4 means it is a project id for
         * client lookups. Any exception in the body, including a failed !! or a parse error, is
         * caught and logged, so nothing is thrown back to the caller.
         */
        fun checkApiStatus(jsonObject: JsonObject, actionElement: Int, context: Context?) {
            try {
                Timber.d("checkApiStatus $jsonObject")
                // A missing key gives a Kotlin null, and a JSON null prints as "null". Either way
                // the toString check fails, so responses without statuses are ignored unless they
                // are notifications.
                if (actionElement == 5 || jsonObject["ApiStatus"].toString() != "null") {
                    val apiStatusModels: MutableList<ApiStatusModel>
                    var refId: Long = 0
                    if (actionElement == 5) {
                        // A notification payload carries a single status
                        val dto = Gson().fromJson(
                            jsonObject,
                            NotificationDto::class.java
                        )
                        val model = ApiStatusModel(dto.actionId.toInt(), dto.body)
                        apiStatusModels = ArrayList()
                        apiStatusModels.add(model)
                        refId = dto.refId
                    } else {
                        // Server responses can carry several statuses, parsed as an array. They
                        // all share the one RefId read from the response data below.
                        apiStatusModels = Gson().fromJson(WebServiceCaller.getApiStatus(jsonObject), Array<ApiStatusModel>::class.java).toMutableList()
                        // If the key is absent, the safe call yields null, and null == false is
                        // false. refId then stays 0, which makes every refId-guarded branch below
                        // do nothing.
                        if (WebServiceCaller.getResponseData(jsonObject)["RefId"]?.isJsonNull == false) {
                            refId = WebServiceCaller.getResponseData(jsonObject)["RefId"].asLong
                        }
                    }

                    // The current activity's application context is preferred over the given one.
                    // If both are null, the !! below throws, and the catch logs it.
                    var appContext = context
                    if (GaltaVioApplication.getCurrentActivity() != null) {
                        appContext = GaltaVioApplication.getCurrentActivity()!!.applicationContext
                    }
                    val dao = AppDatabase(appContext!!).baseObserverDao()
                    var intent: Intent? = null
                    var intentMessage: String? = null

                    // With no current activity, no status is acted on at all, because most
                    // branches need an activity for dialogs and preferences.
                    if (GaltaVioApplication.getCurrentActivity() != null) {
                        for (i in apiStatusModels.indices) {
                            // Overwritten on each pass, so after the loop it holds the message of
                            // the last status processed.
                            ConstantVariablesStatic.messageNotification = apiStatusModels[i].responseMessage
                            when (apiStatusModels[i].responseCode) {
                                // The deletion and the dialog are posted to the UI thread, while
                                // the return runs at once. Clicking the dialog logs the operative
                                // out.
                                206, 207 -> {
                                    GaltaVioApplication.getCurrentActivity()!!.runOnUiThread {
                                        // Remove downloaded installation guides before logging out
                                        val guide = Utills.getInstallationGuideDirectory()
                                        if (guide.isDirectory) {
                                            val children = guide.list()
                                            for (child in children!!) {
                                                File(guide, child).delete()
                                            }
                                        }
                                        Utills.showDialog(GaltaVioApplication.getCurrentActivity()!!, GaltaVioApplication.getCurrentActivity()!!.applicationContext.getString(R.string.app_name),
                                            apiStatusModels[i].responseMessage,
                                            DialogInterface.OnClickListener { _, _ -> logoutOperative() })!!.show()
                                    }
                                    // Leaves checkApiStatus entirely, so statuses after this one
                                    // are skipped and no pending 218 dialog is shown.
                                    return
                                }
                                // Clears the sync flag, deletes the installation guides and offers
                                // a dialog that starts syncData. Unlike 206/207 and 217, the loop
                                // continues afterwards.
                                208 -> {
                                    Prefs.setBoolean(GaltaVioApplication.getCurrentActivity()!!,ConstantVariablesStatic.IS_SYNC,false)
                                    GaltaVioApplication.mCurrentActivity!!.runOnUiThread {
                                        val guide = Utills.getInstallationGuideDirectory()
                                        if (guide.isDirectory) {
                                            val children = guide.list()
                                            for (child in children!!) {
                                                File(guide, child).delete()
                                            }
                                        }
                                        Utills.showDialog(GaltaVioApplication.getCurrentActivity()!!, GaltaVioApplication.getCurrentActivity()!!.applicationContext.getString(R.string.app_name),
                                            apiStatusModels[i].responseMessage,
                                            DialogInterface.OnClickListener { _, _ -> syncData() })!!.show()
                                    }
                                }
                                // Only a non-zero refId is acted on. For example, actionElement 1
                                // with refId 42 finds the client through drawing 42, and
                                // actionElement 4 finds it through project 42. The lookup runs on
                                // the calling thread, and only the update is sent to a background
                                // thread.
                                209 -> if (refId != 0L) {
                                    val clientModel: Client?
                                    clientModel = if (actionElement == 1) {
                                        dao.getClientDataByDrawing(refId)
                                    } else if (actionElement == 4) {
                                        dao.getClientDataByProjectId(refId)
                                    } else {
                                        dao.getClientData(refId)
                                    }
                                    if (clientModel != null) {
                                        // Inside this branch the code is always 209, so a found
                                        // client is always marked archived.
                                        if (apiStatusModels[i].responseCode == 209) clientModel.isArchived = true
                                        AsyncTask.execute { dao.updateClient(clientModel) }
                                    }
                                }
                                // All three codes share one project lookup. 210 archives the
                                // project, 211 closes it and 222 deletes it; with a drawing action
                                // (1), refId is resolved through the drawing.
                                210, 211, 222 -> if (refId != 0L) {
                                    val projectModel: ProjectModel?
                                    projectModel = if (actionElement == 1) {
                                        dao.getProjectDataByDrawing(refId)
                                    } else {
                                        dao.getProjectData(refId)
                                    }
                                    if (projectModel != null && apiStatusModels[i].responseCode == 210) {
                                        projectModel.isArchive = true
                                    } else if (projectModel != null && apiStatusModels[i].responseCode == 211) {
                                        projectModel.isClosed = true
                                    } else if (projectModel != null && apiStatusModels[i].responseCode == 222) {
                                        projectModel.isDeleted = true
                                    }
                                    // The let skips the update when no project was found.
                                    AsyncTask.execute { projectModel?.let { dao.updateProject(it) } }
                                }
                                // Both codes load the drawing by refId. 212 flags it deleted, and
                                // 216 sets its drawingStatus to 2.
                                212, 216 -> if (refId != 0L) {
                                    val drawingModel = dao.getDrawingData(refId)
                                    if (drawingModel != null) {
                                        if (apiStatusModels[i].responseCode == 212) {
                                            drawingModel.isDeleted = true
                                        } else if (apiStatusModels[i].responseCode == 216) {
                                            drawingModel.drawingStatus = 2
                                        }
                                        AsyncTask.execute { dao.updateDrawing(drawingModel) }
                                    }
                                }
                                // The pin key is refId followed by the LIVE suffix, so refId 42
                                // looks up "42" + LIVE.
                                213 -> if (refId != 0L) {
                                    // The pin is read on the calling thread, but its deletion and
                                    // the deletion of its photos happen together on a background
                                    // thread.
                                    val pin = dao.getPin(refId.toString() + ConstantVariablesStatic.LIVE)
                                    AsyncTask.execute {
                                        if (pin != null) {
                                            dao.deletePin(pin.pinId)
                                            dao.deletePinPhotos(pin.pinId)
                                        }
                                    }
                                }
                                // Logs out straight away with no dialog, and the loop still
                                // continues to later statuses.
                                214, 215 -> {
                                    logoutOperative()
                                }
                                // Works like 219 except for the return, which drops any remaining
                                // statuses and any pending 218 dialog.
                                217 -> {
                                    Prefs.setBoolean(GaltaVioApplication.getCurrentActivity()!!,ConstantVariablesStatic.IS_SYNC,false)
                                    GaltaVioApplication.mCurrentActivity!!.runOnUiThread { Utills.showDialog(GaltaVioApplication.getCurrentActivity()!!, GaltaVioApplication.getCurrentActivity()!!.applicationContext.getString(R.string.app_name),
                                        apiStatusModels[i].responseMessage,
                                        DialogInterface.OnClickListener { _, _ -> syncData() })!!.show() }
                                    return
                                }
                                // The null check means only the first 218 in a response acts.
                                // Later 218s neither decrement the version again nor replace the
                                // message.
                                218 -> {
                                    if (intent == null) {
                                        // Decrement the stored app version and send the operative to the client list
                                        val model = Prefs.getObjectFromPref(GaltaVioApplication.getCurrentActivity(),AppConfigDto::class.java.simpleName) as AppConfigDto?
                                        if (model != null) {
                                            // A stored appVersion of 12 becomes 11; a null
                                            // appVersion throws here, and the catch logs it.
                                            model.appVersion = model.appVersion!! - 1
                                        }
                                        Prefs.putObjectIntoPref(GaltaVioApplication.getCurrentActivity(),model, AppConfigDto::class.java.simpleName)
                                        // The intent is only built here. It is started from
                                        // notifyOperative after the loop, once the operative
                                        // clicks the dialog.
                                        intent = Intent(
                                            GaltaVioApplication.getCurrentActivity(),
                                            ClientListActivity::class.java
                                        )
                                        intentMessage = apiStatusModels[i].responseMessage
                                    }
                                }
                                // Clears the sync flag and offers a sync dialog, then carries on
                                // with the next status.
                                219 -> {
                                    Prefs.setBoolean(GaltaVioApplication.getCurrentActivity()!!,ConstantVariablesStatic.IS_SYNC,false)
                                    GaltaVioApplication.mCurrentActivity!!.runOnUiThread { Utills.showDialog(GaltaVioApplication.getCurrentActivity()!!, GaltaVioApplication.getCurrentActivity()!!.applicationContext.getString(R.string.app_name),
                                        apiStatusModels[i].responseMessage,
                                        DialogInterface.OnClickListener { _, _ -> syncData() })!!.show() }
                                }
                                // Flags the drawing so that new server data is known to be
                                // available for it.
                                221 -> if (refId != 0L) {
                                    val drawingModel = dao.getDrawingData(refId)
                                    if (drawingModel != null) {
                                        if (apiStatusModels[i].responseCode == 221) {
                                            drawingModel.isNewDataAvailable = true
                                        }
                                        AsyncTask.execute { dao.updateDrawing(drawingModel) }
                                    }
                                }
                                else-> {
                                }
                            }
                        }
                    }
                    // The dialog shows the message of the 218 status that created the intent.
                    if (intent != null && GaltaVioApplication.getCurrentActivity() != null) {
                        // The fallback to the first status message is used only when intentMessage
                        // is null.
                        notifyOperative(intent, intentMessage ?: apiStatusModels[0].responseMessage)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "checkApiStatus failed")
            }
        }

        /**
         * Nothing happens if there is no current activity. Otherwise the dialog is posted to the
         * UI thread, and the intent starts only when it is clicked.
         */
        private fun notifyOperative(intent: Intent?, responseMessage: String) {
            GaltaVioApplication.getCurrentActivity()
                ?.runOnUiThread {
                    Utills.showDialog(GaltaVioApplication.getCurrentActivity()!!, GaltaVioApplication.getCurrentActivity()!!.applicationContext.getString(R.string.app_name),
                        responseMessage,
                        DialogInterface.OnClickListener { _, _ -> GaltaVioApplication.getCurrentActivity()!!.startActivity(intent) })!!.show()
                }
        }

        /**
         * Starts a full data sync for the operative stored in Prefs, marking a sync as running
         * before it starts. When the data sync finishes, syncPhoto runs, so the sync chain ends in
         * a logout.
         */
        private fun syncData() {
            ConstantVariablesStatic.shouldShowLogoutMessage = true
            // The operative is read back from the JSON string stored under the OperativeDto class
            // name.
            val model = Gson().fromJson(
                Prefs.getString(GaltaVioApplication.getCurrentActivity(), OperativeDto::class.java.simpleName),
                OperativeDto::class.java
            )
            // The current activity must be a BaseActivity, because the sync repository uses it for
            // its view callbacks.
            val iCommonViewCallbacks: ICommonViewCallbacks = GaltaVioApplication.getCurrentActivity() as BaseActivity
            val syncRepository = SyncRepository(iCommonViewCallbacks,
                AppDatabase(GaltaVioApplication.getCurrentActivity()!!.applicationContext).syncDao(),
                object : ISyncCallback {
                    override fun onDataSync() {
                        syncPhoto()
                    }

                    override fun appConfing(appConfigDto: AppConfigDto) {
                        Prefs.putObjectIntoPref(GaltaVioApplication.getCurrentActivity(),appConfigDto, AppConfigDto::class.java.simpleName)
                    }

                    override fun onSuccess() {}
                }, model,
                AppDatabase(GaltaVioApplication.getCurrentActivity()!!.applicationContext).auditDao()
            )
            // The flag is set before startSync, the reverse of the IS_SYNC false set by the 208,
            // 217 and 219 branches.
            Prefs.setBoolean(GaltaVioApplication.getCurrentActivity(),ConstantVariablesStatic.IS_SYNC,true)
            syncRepository.startSync(true, 8, true, null, true)
        }

        /**
         * Uploads pending photos through the application-level database, and logs the operative
         * out once the photo sync reports completion.
         */
        fun syncPhoto() {
            val photoSyncRepository = PhotoSyncRepository(
                AppDatabase(GaltaVioApplication.getInstance()).syncDao(), object : ISyncCallback {
                    override fun onDataSync() {
                        logoutOperative()
                    }

                    override fun appConfing(appConfigDto: AppConfigDto) {}
                    override fun onSuccess() {}
                },
                object : ICommonViewCallbacks {
                    override fun getStrings(id: Int): String {
                        return ""
                    }

                    override fun showProgressDialog() {}
                    override fun hideProgressDialog() {}
                    override fun isTimeAutomatic(): Boolean {
                        return true
                    }

                    override fun isOnline(shouldShowMessage: Boolean): Boolean {
                        return true
                    }
                }, null
            )
            photoSyncRepository.startSync(true)
        }

        /**
         * Clears the flag that syncData set, then asks the current BaseActivity to log out. If
         * there is no current activity, nothing happens.
         */
        private fun logoutOperative() {
            ConstantVariablesStatic.shouldShowLogoutMessage = false
            if (GaltaVioApplication.getCurrentActivity() != null) (GaltaVioApplication.getCurrentActivity() as BaseActivity).callLogout()
        }
    }
}
