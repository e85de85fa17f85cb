/*
 * Background WorkManager job that syncs installation documents for the logged-in operative. doWork
 * checks that an operative JSON is stored, registers the application context with Utills, and
 * builds an InstallationDocumentSyncRepository from the sync DAO. This worker is passed in as both
 * the sync callback and the view callback, and then startSync is called. The worker reports
 * success whether or not a sync was started.
 */
package com.galtavio.SyncManager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galtavio.base.ICommonViewCallbacks
import com.galtavio.client_list.ISyncCallback
import com.galtavio.database.AppDatabase
import com.galtavio.database.user.OperativeDto
import com.galtavio.dto.AppConfigDto
import com.galtavio.sync.InstallationDocumentSyncRepository
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.google.gson.Gson

class InstallationSyncWorkManager(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(
    appContext,
    workerParams
), ISyncCallback, ICommonViewCallbacks{
    var appContext = appContext
    var workerParams = workerParams

    lateinit var  installationDocumentSyncRepository: InstallationDocumentSyncRepository

    override fun doWork(): Result {

        val operativeDtoJson: CharSequence? = Prefs.getString(
            applicationContext,
            OperativeDto::class.java.simpleName
        )
        // A missing or empty preference means no one is logged in, so the job ends without
        // touching the database.
        if (!operativeDtoJson.isNullOrEmpty()) {
            val operativeDto: OperativeDto? =
                Gson().fromJson(Prefs.getString(
                                       applicationContext,
                                    OperativeDto::class.java.simpleName),
                                    OperativeDto::class.java
                               )

            Utills.setContexts(applicationContext)
            installationDocumentSyncRepository = InstallationDocumentSyncRepository(
                AppDatabase.invoke(applicationContext).syncDao(),
                this,
                this,
                null
            )
            // An exception thrown here leaves doWork without returning, which the Worker base
            // class treats as a failed run.
            installationDocumentSyncRepository.startSync(false)
        }
        return Result.success()
    }
    override fun onDataSync() {
        TODO("Not yet implemented")
    }

    override fun appConfing(appConfigDto: AppConfigDto) {
        TODO("Not yet implemented")
    }

    override fun onSuccess() {
        TODO("Not yet implemented")
    }

    override fun showProgressDialog() {
        TODO("Not yet implemented")
    }

    override fun hideProgressDialog() {
        TODO("Not yet implemented")
    }

    override fun getStrings(id: Int): String {
        TODO("Not yet implemented")
    }

    /**
     * Ignores shouldShowMessage and always passes false to Utills, whatever the caller asks for.
     */
    override fun isOnline(shouldShowMessage: Boolean): Boolean {
        return Utills.isOnline(appContext, false)

    }

    /**
     * Reports the clock as automatic unconditionally, so any check the repository makes on it
     * passes.
     */
    override fun isTimeAutomatic(): Boolean {
        return true
    }
}
