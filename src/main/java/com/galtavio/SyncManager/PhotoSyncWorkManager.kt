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
import com.galtavio.sync.PhotoSyncRepository
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.google.gson.Gson

class PhotoSyncWorkManager(
    var appContext: Context,
    workerParams: WorkerParameters
): Worker(appContext, workerParams), ICommonViewCallbacks, ISyncCallback {

    lateinit var photoSyncRepository: PhotoSyncRepository
    var workerParams = workerParams
    /**
     * Clears the IS_SYNC flag that doWork sets, letting the next SyncWorkManager run go ahead.
     */
    override fun onDataSync() {
        Prefs.setBoolean(appContext, ConstantVariablesStatic.IS_SYNC, false)

    }

    override fun appConfing(appConfigDto: AppConfigDto) {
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
     * Always returns the app name whatever id is asked for, because the worker has no screen to
     * show text on.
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

    /**
     * Returns success whether or not the sync ran, so WorkManager never retries this work.
     */
    override fun doWork(): Result {
        Log.d("Work running", "my work")
        val operativeDtoJson: CharSequence? = Prefs.getString(
            applicationContext,
            OperativeDto::class.java.simpleName
        )
        // Skips the sync when no operative is saved, which means no user is logged in, or while
        // another sync holds the IS_SYNC flag.
        if (!operativeDtoJson.isNullOrEmpty() && !Prefs.getBoolean(applicationContext, ConstantVariablesStatic.IS_SYNC))
        {
            val operativeDto: OperativeDto? =
                Gson().fromJson(Prefs.getString(
                    applicationContext,
                    OperativeDto::class.java.simpleName),
                    OperativeDto::class.java
                )


            photoSyncRepository = PhotoSyncRepository(
                AppDatabase.invoke(applicationContext).syncDao(),
                this, this, null
            )
            // The flag is set before the sync starts, so SyncWorkManager skips its run while
            // photos upload. It is cleared in onDataSync, or when startSync throws, so a sync
            // that never calls back leaves it set.
            Prefs.setBoolean(appContext, ConstantVariablesStatic.IS_SYNC, true)
            try {
                photoSyncRepository.startSync(false)
            } catch (e: Exception) {
                Prefs.setBoolean(appContext, ConstantVariablesStatic.IS_SYNC, false)
                throw e
            }
        }
        return Result.success()
    }
}
