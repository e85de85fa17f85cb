/*
 * Shows the clients stored in the local database, sets the company logo from a saved app config,
 * schedules three periodic background sync jobs and starts a sync when online. onCreate runs
 * initialize, scheduleSync, setData and refreshData in that order. initialize must come first
 * because the later steps use the adapter, operativeDto, syncRepository and view model it sets up.
 * The IS_SYNC preference marks a running sync: refreshData sets it before starting one and
 * onDataSync clears it. A sync reports back through the ISyncCallback methods, where appConfing
 * saves the config and passes it to the logo and the adapter.
 */
package com.galtavio.client_list

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.galtavio.R
import com.galtavio.SyncManager.InstallationSyncWorkManager
import com.galtavio.SyncManager.PhotoSyncWorkManager
import com.galtavio.SyncManager.SyncWorkManager
import com.galtavio.base.BaseActivity
import com.galtavio.database.AppDatabase
import com.galtavio.database.client.Client
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ActivityClientListBinding
import com.galtavio.dto.AppConfigDto
import com.galtavio.receivers.StatusCheckReceiver
import com.galtavio.sync.SyncRepository
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ClientListActivity : BaseActivity(), ISyncCallback {

    lateinit var binding: ActivityClientListBinding
    lateinit var clientListViewModel: ClientListViewModel
    /**
     * Null until initialize runs; the !! uses in appConfing and setData rely on that order.
     */
    private var adapter: ClientAdapter? = null
    lateinit var operativeDto: OperativeDto
    lateinit var mWorkManager: WorkManager
    private lateinit var refreshWork: PeriodicWorkRequest
    lateinit var photoSyncWork: PeriodicWorkRequest
    lateinit var installationSyncWork: PeriodicWorkRequest
    lateinit var syncRepository: SyncRepository
    /**
     * One instance for the activity's lifetime, so stopReceiver unregisters the same object that
     * initReceiver registered.
     */
    private val receiver = StatusCheckReceiver()


    /**
     * Clears the in-progress flag so the next refreshData call can start a new sync.
     */
    override fun onDataSync() {
        Timber.d("onDataSync")
        Prefs.setBoolean(
            applicationContext,
            ConstantVariablesStatic.IS_SYNC,
            false
        )

    }

    /**
     * Stores the config under its class's simple name, the key that initialize and setData read
     * back, so a later launch finds it before any sync.
     */
    override fun appConfing(appConfigDto: AppConfigDto) {
        Timber.d("appConfing")
        Prefs.putObjectIntoPref(
            this,
            appConfigDto,
            AppConfigDto::class.java.simpleName
        )

        // A null logoName leaves the current logo as it is.
        if (appConfigDto.logoName != null) {
            loadCompanyLogo(appConfigDto.logoName, binding.companyLogo)
        }

        // Throws if called before initialize has created the adapter.
        adapter!!.setAppConfig(appConfigDto)

    }

    override fun onSuccess() {
        Timber.d("onSuccess")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_client_list)
        Utills.setContexts(this)
        Timber.d("onCreate")
        initialize()
        scheduleSync()
        setData()
        refreshData(binding.button)
    }

    private fun setData() {
        Timber.d("setData")
        // Observes for the activity's lifecycle and skips a null emission; each list replaces the
        // adapter's items and updates the count bound to the layout.
        clientListViewModel.getClientList().observe(this, Observer { list: List<Client>? ->
            if (list != null) {
                adapter!!.setClients(list)
                binding.setSize(list.size)
            }
        })
        //Get Config
        val appConfig = Prefs.getObjectFromPref(
            this,
            AppConfigDto::class.java.simpleName
        ) as AppConfigDto?

        if (appConfig == null) {
            // With no saved config, as on a first launch, the operative's logo is used instead.
            loadCompanyLogo(operativeDto.logo, binding.companyLogo)
        } else {
            // A saved config without logoName loads no logo and does not fall back to the
            // operative's.
            if (appConfig.logoName != null) {
                loadCompanyLogo(appConfig.logoName, binding.companyLogo)
            }
        }
    }

    override fun initialize() {
        Timber.d("initialize")
        adapter = ClientAdapter(this)
        binding.rcvClients.adapter = adapter
        binding.rcvClients.layoutManager = LinearLayoutManager(this)
        // Parses the operative saved as JSON under its class's simple name; setData and
        // refreshData read operativeDto, so this must run before them.
        operativeDto = Gson().fromJson(
            Prefs.getString(applicationContext, OperativeDto::class.java.simpleName),
            OperativeDto::class.java
        )

        val config =
            Prefs.getObjectFromPref(this, AppConfigDto::class.java.simpleName) as AppConfigDto?

        val database = AppDatabase(applicationContext)
        syncRepository = SyncRepository(
            this,
            database.syncDao(),
            this,
            operativeDto,
            database.auditDao()
        )
        // Without a stored config, run an initial sync to fetch it, unless the refreshData call
        // right after onCreate starts a full sync, which fetches it first
        if (config == null && Prefs.getBoolean(applicationContext, ConstantVariablesStatic.IS_SYNC)) {
            syncRepository.startSync(false, 0, false, null, false)
        }

        val repository =
            ClientListRepository(this, AppDatabase(applicationContext).syncDao())
        // The factory supplies the repository; ViewModelProviders returns the same view model to
        // this activity across configuration changes.
        clientListViewModel = ViewModelProviders.of(
            this,
            ClientListFactory(repository)
        )[ClientListViewModel::class.java]
    }

    /**
     * Each job is enqueued under its own unique name with KEEP, so a job already scheduled under
     * that name keeps its schedule and the new request is dropped. Calling this on every onCreate
     * therefore does not restart the 15-minute timers, which is WorkManager's minimum periodic
     * interval.
     */
    private fun scheduleSync() {
        Timber.d("scheduleSync")
        mWorkManager = WorkManager.getInstance(application)
        refreshWork = PeriodicWorkRequest.Builder(
            SyncWorkManager::class.java, 15, TimeUnit.MINUTES
        )
            .addTag("periodicTask") //You can give any Tag for your task
            .build()

        mWorkManager.enqueueUniquePeriodicWork(
            "syncing_work",
            ExistingPeriodicWorkPolicy.KEEP,
            refreshWork
        )

        photoSyncWork = PeriodicWorkRequest.Builder(
            PhotoSyncWorkManager::class.java, 15, TimeUnit.MINUTES
        )
            .addTag("periodicTask") //You can give any Tag for your task
            .build()
        WorkManager.getInstance(application).enqueueUniquePeriodicWork(
            "photo_syncing_work",
            ExistingPeriodicWorkPolicy.KEEP,
            photoSyncWork
        )

        // Its tag differs from the other two, so the two periodicTask jobs can be looked up or
        // cancelled by tag without touching this one.
        installationSyncWork = PeriodicWorkRequest.Builder(
            InstallationSyncWorkManager::class.java, 15, TimeUnit.MINUTES
        ).addTag("installationTask").build()

        WorkManager.getInstance(application).enqueueUniquePeriodicWork(
            "installation_syncing_work",
            ExistingPeriodicWorkPolicy.KEEP,
            installationSyncWork
        )
    }

    /**
     * Takes a View so it can serve as the layout's click handler; onCreate calls it with the
     * button to sync on launch.
     */
    fun refreshData(view: View) {
        Timber.d("refreshData")
        if (isOnline(true)) {
            // Skips when IS_SYNC shows a sync is already running, so repeated taps do not start
            // overlapping runs.
            if (!Prefs.getBoolean(
                    applicationContext,
                    ConstantVariablesStatic.IS_SYNC
                )
            ) {
                // A fresh repository for each run; its startSync call differs from the one in
                // initialize only in the third argument.
                syncRepository = SyncRepository(
                    this,
                    AppDatabase(applicationContext).syncDao(),
                    this,
                    operativeDto,
                    AppDatabase(applicationContext).auditDao()
                )
                // Set before starting, so a tap during the run is ignored until onDataSync resets
                // it.
                Prefs.setBoolean(
                    applicationContext,
                    ConstantVariablesStatic.IS_SYNC,
                    true
                )
                // the splash's stop request is for an earlier run, not for this one
                ConstantVariablesStatic.stopSyncing = false
                syncRepository.startSync(false, 0, true, null, false)
            }
        }
    }


    /**
     * Delivers only local broadcasts with the STATUS_CHECK_RECEIVER action to the shared receiver.
     */
    override fun initReceiver() {
        Timber.d("initReceiver")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            (receiver),
            IntentFilter(ConstantVariablesStatic.STATUS_CHECK_RECEIVER)
        )
    }

    /**
     * Stops broadcast delivery to the receiver once the activity pauses.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("onPause")
        stopReceiver()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
    }

    private fun stopReceiver() {
        Timber.d("stopReceiver")
        LocalBroadcastManager.getInstance(this).unregisterReceiver((receiver))
    }

}
