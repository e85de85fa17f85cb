/*
 * Lists a client's projects and, on a tap, opens that project's drawing list only when the
 * device's location lies within the project's working range. ProjectListActivity pushes data in
 * through setProjects and setLocation. Each row's click listener reads both only when tapped, so a
 * location that arrives after binding still counts for later taps.
 */
package com.galtavio.project_list

import android.content.Context
import android.content.Intent
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.database.client.ProjectModel
import com.galtavio.databinding.ItemProjectListBinding
import com.galtavio.drawing_list.DrawingListActivity
import com.galtavio.util.Utills


import timber.log.Timber

class ProjectAdapter(val context: Context, val projectListActivity: ProjectListActivity) :
    RecyclerView.Adapter<ProjectAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by setProjects; starts empty so getItemCount returns 0 before the first
     * database emission.
     */
    private var projects: List<ProjectModel> = ArrayList()
    /**
     * Stays uninitialized until setLocation receives a non-null fix, so the click handler checks
     * isInitialized before reading it.
     */
    private lateinit var location: Location
    var position: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Timber.d("onCreateViewHolder")
        return ViewHolder(
            ItemProjectListBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        Timber.d("getItemCount")
        return projects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        holder.itemProjectListBinding.projectModel = projects[position]
        holder.itemProjectListBinding.root.setOnClickListener() {
            // Requires context to be a BaseActivity; if the permission check fails, the tap does
            // nothing more here.
            if ((context as BaseActivity).isLocationPermissionEnabled(projectListActivity)) {
                // distance is in statute miles, range in metres
                if (::location.isInitialized && Utills.distance(
                        location.latitude,
                        location.longitude, projects[position].lat,
                        projects[position].long
                    ) * 1609.344 < projects[position].range
                ) {
                    context.startActivity(
                        Intent(context, DrawingListActivity::class.java).putExtra(
                            ProjectModel::class.java.simpleName, projects[position]
                        )
                    );
                } else if (!::location.isInitialized) {
                    context.showToast(context.getString(R.string.unable_to_find_location), Toast.LENGTH_SHORT);
                } else {
                    context.showToast(context.getString(R.string.not_in_working_radius), Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which also re-attaches each click listener against
     * the new list.
     */
    fun setProjects(projects: List<ProjectModel>) {
        Timber.d("setProjects")
        this.projects = projects
        notifyDataSetChanged()
    }

    /**
     * A null fix is ignored, keeping any earlier location rather than clearing it.
     */
    fun setLocation(location: Location?) {
        Timber.d("setLocation")
        if (location != null) {
            this.location = location
        }
    }

    class ViewHolder(itemProjectListBinding: ItemProjectListBinding) :
        RecyclerView.ViewHolder(itemProjectListBinding.root) {
        var itemProjectListBinding: ItemProjectListBinding

        init {
            this.itemProjectListBinding = itemProjectListBinding
        }
    }

}
