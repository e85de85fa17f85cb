/*
 * Background job that runs the main data sync, but only when a user is logged in, the device is
 * online and no other sync holds the IS_SYNC flag in preferences. doWork builds a SyncRepository
 * from the sync and audit DAOs plus the stored operative, passing this worker as the view and sync
 * callbacks. It then sets IS_SYNC and starts the sync. The repository calls back through this
 * class: onDataSync clears the flag, and appConfing saves the received app config into
 * preferences, while the dialog and success callbacks are empty.
 */
package com.galtavio.SyncManager

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galtavio.R
import com.galtavio.base.ICommonViewCallbacks
import com.galtavio.client_list.ISyncCallback
import com.galtavio.database.AppDatabase
import com.galtavio.database.user.OperativeDto
import com.galtavio.dto.AppConfigDto
import com.galtavio.sync.SyncRepository
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.google.gson.Gson

class SyncWorkManager(
    var appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), ICommonViewCallbacks, ISyncCallback {


    /**
     * Assigned only inside doWork's guarded branch, so reading it after a run that skipped that
     * branch throws.
     */
    lateinit var syncRepository: SyncRepository
    var workerParams = workerParams
    /**
     * Clearing IS_SYNC here releases the lock taken in doWork once the sync completes.
     */
    override fun onDataSync() {
        Prefs.setBoolean(appContext, ConstantVariablesStatic.IS_SYNC, false)
    }

    override fun appConfing(appConfigDto: AppConfigDto) {
        // Stored with the class's simple name as the key, the same naming scheme used for the
        // operative preference.
        Prefs.putObjectIntoPref(
            appContext,
            appConfigDto,
            AppConfigDto::class.java.simpleName
        )
    }

    override fun onSuccess() {

    }

    override fun showProgressDialog() {

    }

    override fun hideProgressDialog() {

    }

    /**
     * Returns the app name for every id, whatever string the repository asks for.
     */
    override fun getStrings(id: Int): String {
        return appContext.getString(R.string.app_name)
    }

    override fun isOnline(shouldShowMessage: Boolean): Boolean {
        return Utills.isOnline(appContext, shouldShowMessage)
    }

    override fun isTimeAutomatic(): Boolean {

        return true
    }

    override fun doWork(): Result {
        Log.d("Work running", "my work")
        val operativeDtoJson: CharSequence? = Prefs.getString(
            applicationContext,
            OperativeDto::class.java.simpleName
        )
        // The online check passes false, so an offline device skips the run without a message; all
        // three conditions must hold, otherwise the job just reports success.
        if (!operativeDtoJson.isNullOrEmpty() && isOnline(false) && !Prefs.getBoolean(applicationContext, ConstantVariablesStatic.IS_SYNC)
        ) {
            val operativeDto =
                Gson().fromJson(
                    Prefs.getString(
                        applicationContext,
                        OperativeDto::class.java.simpleName
                    ),
                    OperativeDto::class.java
                )


            syncRepository =
                SyncRepository(
                    this, AppDatabase.invoke(
                        applicationContext
                    ).syncDao(), this, operativeDto, AppDatabase.invoke(
                        applicationContext
                    ).auditDao()
                )
            // IS_SYNC is set just before startSync. If startSync throws, the flag is cleared
            // again so later runs are not skipped.
            Prefs.setBoolean(applicationContext, ConstantVariablesStatic.IS_SYNC, true)
            try {
                syncRepository.startSync(false, 0, true, null, false)
            } catch (e: Exception) {
                Prefs.setBoolean(applicationContext, ConstantVariablesStatic.IS_SYNC, false)
                throw e
            }
        }
        // Success is returned even when the run was skipped, so WorkManager does not retry this
        // run.
        return Result.success()
    }
}
