/*
 * Shows the project list for one client. It reads the Client passed in the launching intent and
 * feeds that client's projects from the local database into ProjectAdapter, newest id first. It
 * also shows a company logo. Location reaches the adapter through the permission callback
 * onPermissionCheck, so taps can be range-checked. A local broadcast receiver for status checks is
 * registered in initReceiver and unregistered on every pause.
 */
package com.galtavio.project_list

import android.os.Bundle
import android.view.View
import android.content.IntentFilter

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.base.IPermissionCheckListener
import com.galtavio.client_list.ExtraViewModel
import com.galtavio.database.AppDatabase
import com.galtavio.database.client.Client
import com.galtavio.database.client.ProjectModel
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ActivityProjectListBinding
import com.galtavio.dto.AppConfigDto
import com.galtavio.receivers.StatusCheckReceiver
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.GPSTracker
import com.galtavio.util.Prefs
import com.google.gson.Gson

import java.util.Collections

import timber.log.Timber

class ProjectListActivity : BaseActivity(), IPermissionCheckListener {
    private val receiver: StatusCheckReceiver = StatusCheckReceiver()
    lateinit var client: Client
    lateinit var binding: ActivityProjectListBinding
    private lateinit var adapter: ProjectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_project_list)

        adapter = ProjectAdapter(this@ProjectListActivity, this)
        binding.rcvProjects.adapter = adapter
        binding.rcvProjects.layoutManager = LinearLayoutManager(this)

        Timber.d("onCreate")

        ViewModelProviders.of(this).get(ExtraViewModel::class.java).apply {
            // The launching intent must carry a Client under its simple class name or this cast
            // fails; every later query uses client.clientId.
            client = intent?.extras?.getSerializable(Client::class.java.simpleName) as Client
            startSyncing()
        }

        // Passes this activity as the listener, so a granted permission leads back to
        // onPermissionCheck.
        isLocationPermissionEnabled(this)

        AppDatabase(applicationContext).projectDao().getProjectList(client.clientId).observe(this, Observer {

            // newest projects (highest id) first
            Collections.sort(it, Comparator<ProjectModel> { p0, p1 ->
                if (p0.projectId.toLong() < p1.projectId.toLong()) -1
                else if (p0.projectId.toLong() == p1.projectId.toLong()) 0
                else 1
            })
            Collections.reverse(it);
            adapter.setProjects(it)

            // Exposes the project count to the layout through the binding's size variable.
            binding.size = it.size
        })

        val dto = Gson().fromJson(
            Prefs.getString(applicationContext, OperativeDto::class.java.simpleName),
            OperativeDto::class.java
        )
        // A stored AppConfigDto's logoName takes priority; the operative's logo from prefs is used
        // only when no config object is saved.
        val configObject: AppConfigDto? =
            Prefs.getObjectFromPref(
                this,
                AppConfigDto::class.java.simpleName
            ) as AppConfigDto?
        if (configObject == null)
            loadCompanyLogo(dto.logo, binding.companyLogo)
        else loadCompanyLogo(
            configObject.logoName,
            binding.companyLogo
        )
        setObservers(client.clientId, ProjectListActivity::class.java.simpleName)
    }

    fun onBack(view: View) {
        Timber.d("onBack")
        finish()
    }

    override fun initReceiver() {
        Timber.d("initReceiver")
        var intentFilter = IntentFilter()
        intentFilter.addAction(ConstantVariablesStatic.STATUS_CHECK_RECEIVER)
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause")
        // Unregistering on each pause pairs with the registration made in initReceiver.
        stopReceiver()
    }


    private fun stopReceiver() {
        Timber.d("stopReceiver")
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    override fun onPermissionCheck() {
        Timber.d("onPermissionCheck")
        // Stores the GPS fix through the inherited setLocation, then forwards it only when it is
        // non-null, so the adapter keeps any earlier fix otherwise.
        setLocation(GPSTracker(mActivity).location)
        if (location != null) {
            adapter.setLocation(location)
        }
    }


}
