/*
 * Watches the database rows behind the current screen and sends the user elsewhere when those rows
 * go away. setObservers uses the screen type to choose which client, project, drawing and pin
 * LiveData fields to load from the base observer DAO. It then attaches a lifecycle-bound observer
 * to each field that received a value. When a watched row is deleted, archived or closed,
 * notifyOperative shows a dialog whose click opens a parent list or drawing screen. A drawing with
 * new data raises needSync instead.
 */
package com.galtavio.base

import android.content.DialogInterface
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.galtavio.GaltaVioApplication
import com.galtavio.R
import com.galtavio.add_pin.AddPinActivity
import com.galtavio.client_list.ClientListActivity
import com.galtavio.database.AppDatabase
import com.galtavio.database.client.Client
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ProjectModel
import com.galtavio.database.pin.PinModel
import com.galtavio.drawing.DrawingActivity
import com.galtavio.drawing.PinMoveActivity
import com.galtavio.drawing_list.DrawingListActivity
import com.galtavio.drawing_list.document.DrawingDocumentActivity
import com.galtavio.photos.ViewPhotosActivity
import com.galtavio.project_list.ProjectListActivity
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Utills

import java.io.File

import timber.log.Timber

open class GaltaVioObserverActivity : AppCompatActivity() {

    /**
     * Checked before any LiveData is loaded and again inside every callback, so turning it off
     * after setObservers silences notifications without detaching the observers.
     */
    var isObserve: Boolean = true
    /**
     * Only ever set to true here, when an observed drawing that is not deleted reports
     * isNewDataAvailable; nothing in this class sets it back to false.
     */
    var needSync: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * These four fields are assigned only by the setObservers branch that matches the screen type;
     * the isInitialized checks skip any field left unassigned instead of reading it.
     */
    lateinit var clientLiveData: LiveData<out Client?>
    lateinit var projectLiveData: LiveData<out ProjectModel?>
    lateinit var drawingLiveData: LiveData<out DrawingModel?>
    lateinit var pinLiveData: LiveData<out PinModel?>

    /**
     * id is a drawing id for the drawing and risk-document screens, a project id for the
     * drawing-list and drawing-document screens, a client id for the project list, and a pin id
     * for the pin-move, add-pin and photos screens.
     */
    fun setObservers(id: Long, screenType: String) {
        Timber.d("setObservers")
        if (!isObserve)
            return
        // only the first removal notification is shown
        var isActioned=false
        val baseObserverDao = AppDatabase(applicationContext).baseObserverDao()
        // screenType is compared with activity simple names and one constant; a value that matches
        // none assigns no field, so a first call then observes nothing.
        if (screenType == DrawingActivity::class.java.simpleName) {
            drawingLiveData = baseObserverDao.getDrawing(id)
            projectLiveData = baseObserverDao.getProjectByDrawing(id)
            clientLiveData = baseObserverDao.getClientByDrawing(id)
        } else if (screenType == DrawingListActivity::class.java.simpleName) {
            projectLiveData = baseObserverDao.getProject(id)
            clientLiveData = baseObserverDao.getClientByProject(id)
        } else if (screenType == ProjectListActivity::class.java.simpleName) {
            clientLiveData = baseObserverDao.getClient(id)
        } else if (screenType == PinMoveActivity::class.java.simpleName) {
            pinLiveData = baseObserverDao.getPinFromLocal(id)
        } else if (screenType == DrawingDocumentActivity::class.java.simpleName) {
            projectLiveData = baseObserverDao.getProject(id)
            clientLiveData = baseObserverDao.getClientByProject(id)
        } else if (screenType == ConstantVariablesStatic.RISK_DOCUMENT_ACTIVITY) {
            drawingLiveData = baseObserverDao.getDrawing(id)
            projectLiveData = baseObserverDao.getProjectByDrawing(id)
            clientLiveData = baseObserverDao.getClientByDrawing(id)
        } else if (screenType == AddPinActivity::class.java.simpleName) {
            // The pin id is first resolved to its drawing. For example, pin 7 on drawing 42 makes
            // the drawing, project and client queries use 42, while the pin query still uses 7.
            val drawingId = baseObserverDao.getDrawingIdByPinId(id)
            pinLiveData = baseObserverDao.getPinFromLocal(id)
            drawingLiveData = baseObserverDao.getDrawing(drawingId)
            projectLiveData = baseObserverDao.getProjectByDrawing(drawingId)
            clientLiveData = baseObserverDao.getClientByDrawing(drawingId)
        }else  if (screenType == ViewPhotosActivity::class.java.simpleName) {
            //same as AddPinActivity
            val drawingId = baseObserverDao.getDrawingIdByPinId(id)
            pinLiveData = baseObserverDao.getPinFromLocal(id)
            drawingLiveData = baseObserverDao.getDrawing(drawingId)
            projectLiveData = baseObserverDao.getProjectByDrawing(drawingId)
            clientLiveData = baseObserverDao.getClientByDrawing(drawingId)
        }
        // observe binds each observer to this activity's lifecycle, so LiveData delivers changes
        // only while the activity is active and drops the observer when it is destroyed.
        if (this::clientLiveData.isInitialized)
            clientLiveData.observe(this, object : Observer<Client?> {
                override fun onChanged(t: Client?) {
                    // isActioned is shared by all four observers from this call, so after any one
                    // of them shows a dialog the rest ignore later updates. A new setObservers
                    // call starts with a fresh flag.
                    if (!isActioned) {
                        t?.let { client ->
                            if (isObserve && (client.isDeleted || client.isArchived)) {
                                isActioned = true
                                // Unlike the other three observers, this branch leaves
                                // ConstantVariablesStatic.messageNotification unchanged after
                                // showing it.
                                notifyOperative(
                                    ConstantVariablesStatic.messageNotification,
                                    Intent(applicationContext, ClientListActivity::class.java)
                                )
                            }
                        }
                    }
                }

            })
        if (this::projectLiveData.isInitialized)
            projectLiveData.observe(this, object : Observer<ProjectModel?> {
                override fun onChanged(t: ProjectModel?) {
                    if (!isActioned)
                    t?.let { project ->
                        if (isObserve && (project.isDeleted || project.isClosed || project.isArchive)) {
                            isActioned = true
                            // With projects still left for the client, the project list opens with
                            // that client's data as an extra; with none left, the client list
                            // opens.
                            notifyOperative(
                                ConstantVariablesStatic.messageNotification,
                                if (AppDatabase(applicationContext).projectDao()
                                        .getProjectListValue(project.clientId.toLong()).isNotEmpty()
                                )
                                    Intent(applicationContext, ProjectListActivity::class.java).putExtra(Client::class.java.simpleName,
                                        AppDatabase(applicationContext).baseObserverDao().getClientData(project.clientId.toLong()))
                                else Intent(applicationContext, ClientListActivity::class.java)
                            )
                            // Cleared only after notifyOperative has already received the text, so
                            // the dialog shown above still carries the message.
                            ConstantVariablesStatic.messageNotification = ""
                        }
                    }
                }

            })
        if (this::drawingLiveData.isInitialized)
            drawingLiveData.observe(this, object : Observer<DrawingModel?> {
                override fun onChanged(t: DrawingModel?) {
                    if (!isActioned)
                    t?.let { drawing ->
                        if (isObserve) {
                            // Deletion takes precedence: a deleted drawing shows the dialog and
                            // sets isActioned. Otherwise isNewDataAvailable only sets needSync and
                            // leaves isActioned false, so it can fire repeatedly. isDeleted and
                            // projectId must be non-null for the !! operators.
                            if (drawing.isDeleted!!) {
                                isActioned = true
                                notifyOperative(
                                    ConstantVariablesStatic.messageNotification,
                                    Intent(applicationContext, DrawingListActivity::class.java).putExtra(ProjectModel::class.java.simpleName,
                                        AppDatabase(applicationContext).baseObserverDao().getProjectData(drawing.projectId!!.toLong()))
                                )
                                ConstantVariablesStatic.messageNotification = ""
                            }
                            else if (drawing.isNewDataAvailable) {
                                needSync.value = true
                            }
                        }


                    }
                }

            })
        if (this::pinLiveData.isInitialized)
            pinLiveData.observe(this, object : Observer<PinModel?> {
                override fun onChanged(t: PinModel?) {
                    if (!isActioned)
                    t?.let { pin ->
                        if (isObserve && pin.isDeleted!!) {
                            // A deleted pin leads back to its drawing, which is fetched by
                            // pin.documentId and passed as the DrawingModel extra.
                            isActioned = true
                            notifyOperative(
                                ConstantVariablesStatic.messageNotification,
                                Intent(applicationContext, DrawingActivity::class.java).putExtra(DrawingModel::class.java.simpleName,
                                    AppDatabase(applicationContext).baseObserverDao().getDrawingData(pin.documentId))
                            )
                            ConstantVariablesStatic.messageNotification = ""
                        }
                    }
                }

            })
    }

    /**
     * The dialog appears on whichever activity the application reports as current, which need not
     * be this one, and that must not be null. The click starts the intent from this activity.
     */
    private fun notifyOperative(strMessage: String, intent: Intent) {
        Timber.d("notifyOperative")
        Utills.showDialog(
            GaltaVioApplication.getCurrentActivity()!!,
            GaltaVioApplication.getCurrentActivity()!!.applicationContext.getString(R.string.app_name),
            strMessage,
            DialogInterface.OnClickListener { dialog, which -> startActivity(intent) }).show()
    }

    /**
     * Builds the local file name from the given URL inside the installation guide directory and
     * deletes that file if it exists; the result of delete is ignored.
     */
    fun clearInstallationFile(installationName: String) {
        Timber.d("clearInstallationFile")
        val file = File(Utills.getInstallationGuideDirectory(), Utills.extractFileNameFromURL(installationName))
        if (file.exists()) file.delete()
    }
}
