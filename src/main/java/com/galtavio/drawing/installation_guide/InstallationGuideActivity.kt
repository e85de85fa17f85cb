/*
 * Shows the installation guides of a drawing's project as a vertical list. onCreate takes the
 * DrawingModel passed in the intent and builds an InstallationGuideAdapter on it. It then loads
 * the guides for the model's projectId from the local database and hands them to the adapter, with
 * the row count also set as the binding's size.
 */
package com.galtavio.drawing.installation_guide

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.database.AppDatabase
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ListInstallationGuide
import com.galtavio.databinding.ActivityInstallationGuideBinding
import com.galtavio.drawing.DrawingActivity
import com.galtavio.dto.AppConfigDto
import com.galtavio.util.Prefs

class InstallationGuideActivity : BaseActivity() {
    lateinit var drawingModel: DrawingModel
    lateinit var adapter: InstallationGuideAdapter
    lateinit var mBinding: ActivityInstallationGuideBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_installation_guide)
        // The DrawingModel extra must be present under its class simple name, and its drawingId
        // must be non-null; otherwise the cast or the !! below throws and the screen does not
        // open.
        drawingModel = intent.getSerializableExtra(DrawingModel::class.java.simpleName) as DrawingModel
        adapter = InstallationGuideAdapter(this, this, drawingModel)
        mBinding.rcvProjects.adapter = adapter
        mBinding.rcvProjects.layoutManager = LinearLayoutManager(this)
        var appConfigDto = Prefs.getObjectFromPref(mActivity as Context, AppConfigDto::class.java.simpleName) as AppConfigDto
        setObservers(drawingModel.drawingId!!, DrawingActivity::class.java.simpleName)
        var data: List<ListInstallationGuide>? = null
        // Only packageName 1 picks the lite query; null, 0, 2 or any other value falls to
        // getProjectInstallationGuide.
        if (appConfigDto.packageName != null && appConfigDto.packageName == 1) {
            data = AppDatabase.invoke(applicationContext).projectDao().getProjectInstallationGuideLite(drawingModel.projectId)
        } else {
            data = AppDatabase.invoke(applicationContext).projectDao().getProjectInstallationGuide(drawingModel.projectId)
        }
        adapter.setInstallationGuides(data)
        mBinding.size = data.size
    }

    fun onBack(view: View) {
        finish()
    }
}
