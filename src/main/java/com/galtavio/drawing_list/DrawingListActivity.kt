/*
 * Lists the drawings of one project passed in the intent and keeps the list adapter in step with
 * the database. onCreate reads the ProjectModel extra, sets up the RecyclerView and loads the
 * company logo. The first onResume then attaches LiveData observers for the project's drawings and
 * for the project itself, and both feed the adapter. An empty drawing list sends the user back,
 * and the two view methods handle the back button and open the method statement.
 */
package com.galtavio.drawing_list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.database.AppDatabase
import com.galtavio.database.client.ProjectModel
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ActivityDrawingListBinding
import com.galtavio.drawing_list.document.DrawingDocumentActivity
import com.galtavio.dto.AppConfigDto
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.google.gson.Gson

import timber.log.Timber

class DrawingListActivity : BaseActivity() {
    lateinit var binding: ActivityDrawingListBinding
    lateinit var adapter: DrawingAdapter
    lateinit var projectModel: ProjectModel
    private var observersAttached = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drawing_list)
        Utills.setContexts(this)

        adapter = DrawingAdapter(this)
        // The extra key is the class's simple name, matching how DrawingAdapter keys its
        // DrawingModel extras.
        projectModel =
            intent.extras?.getSerializable(ProjectModel::class.java.simpleName) as ProjectModel
        binding.rcvDrawings.adapter = adapter
        binding.rcvDrawings.layoutManager = LinearLayoutManager(this)
        Timber.d("onCreate")
        val dto = Gson().fromJson(
            Prefs.getString(applicationContext, OperativeDto::class.java.simpleName),
            OperativeDto::class.java
        )
        // A stored AppConfigDto takes priority for the logo; the operative record saved in Prefs
        // is used only when no config is stored.
        val appConfigDto = Prefs.getObjectFromPref(this,AppConfigDto::class.java.simpleName) as AppConfigDto?
        if ((appConfigDto==null))
            loadCompanyLogo(dto.logo,binding.companyLogo)
        else
            loadCompanyLogo(appConfigDto.logoName,binding.companyLogo)

        setObservers(projectModel.projectId.toLong(), DrawingListActivity::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        // Observers are attached on the first resume with this activity as owner and stay until it
        // is destroyed.
        if (observersAttached) return
        // The flag is set before observing, so later resumes return early and never stack
        // duplicate observers on the same LiveData.
        observersAttached = true
        val drawingDao = AppDatabase(applicationContext).drawingDao()
        val drawingList =
            drawingDao.getDrawingList(projectModel.clientId, projectModel.projectId)
        drawingList.observe(this, Observer { drawings ->
            if (drawings.isNotEmpty()) {
                // The project is also pushed here so the adapter has it even before the project
                // observer first emits.
                adapter.setDrawingList(drawings)
                adapter.setProject(projectModel)
            } else {
                // no drawings left, go back
                onBackPressed()
            }
        })
        val baseObserverDao = AppDatabase(applicationContext).baseObserverDao()
        val project = baseObserverDao.getProject(projectModel.projectId.toLong())
        // Each emission also replaces the field, so showMethodStatement always sends the latest
        // project received.
        project.observe(this, Observer { project ->
            projectModel = project
            adapter.setProject(projectModel)
        })
    }

    fun onBack(view: View) {
        Timber.d("onBack")
        // Closes the screen directly rather than going through onBackPressed.
        finish()
    }

    fun showMethodStatement(view: View) {
        Timber.d("showMethodStatement")
        // Opens the same document screen as the adapter's risk link, but it carries the project
        // and the METHOD_ASSESSMENT type instead of a drawing and RISK_DOCUMENT.
        startActivity(
            Intent(this, DrawingDocumentActivity::class.java).putExtra(
                ProjectModel::class.java.simpleName, projectModel
            ).putExtra(ConstantVariablesStatic.TYPE, ConstantVariablesStatic.METHOD_ASSESSMENT)
        )
    }
}
