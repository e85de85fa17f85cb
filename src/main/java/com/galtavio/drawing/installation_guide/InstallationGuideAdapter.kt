/*
 * Binds installation guide rows into a RecyclerView and opens a guide when its row is tapped.
 * setInstallationGuides replaces the whole list and redraws every row. Each bound row gets its
 * ListInstallationGuide set on the item binding. It also gets a click listener that starts
 * LoadInstallationGuideActivity with that guide and the adapter's DrawingModel as extras, keyed by
 * their class simple names, which is how that activity reads them back.
 */
package com.galtavio.drawing.installation_guide

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ListInstallationGuide
import com.galtavio.databinding.ItemInstallationGuideBinding

class InstallationGuideAdapter(
    val context: Context,
    val installationGuideActivity: InstallationGuideActivity,
    val drawingModel: DrawingModel
) : RecyclerView.Adapter<InstallationGuideAdapter.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setInstallationGuides is called.
     */
    private var listInstallationGuides: List<ListInstallationGuide> = ArrayList()
    var position: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallationGuideAdapter.ViewHolder {
        val binding = ItemInstallationGuideBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listInstallationGuides.size
    }

    /**
     * The listener captures pos at bind time and reads listInstallationGuides when clicked.
     * Replacing the list calls notifyDataSetChanged, which rebinds the rows, so the captured index
     * is taken again against the new list.
     */
    override fun onBindViewHolder(holder: InstallationGuideAdapter.ViewHolder, pos: Int) {
        holder.itemInstallationGuideBinding.setListInstallationGuide(listInstallationGuides[pos])
        holder.itemInstallationGuideBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(context, LoadInstallationGuideActivity::class.java)
                intent.putExtra(ListInstallationGuide::class.java.simpleName, listInstallationGuides[pos])
                intent.putExtra(DrawingModel::class.java.simpleName, drawingModel)

                context.startActivity(intent)

            }
        })
    }

    /**
     * Holds the generated item binding so onBindViewHolder can set the row's data and click
     * listener without looking views up.
     */
    class ViewHolder(var itemInstallationGuideBinding: ItemInstallationGuideBinding) :
        RecyclerView.ViewHolder(itemInstallationGuideBinding.root)

    /**
     * Keeps a reference to the caller's list rather than copying it, and refreshes every row; an
     * empty list leaves the view with no rows.
     */
    fun setInstallationGuides(listInstallationGuides: List<ListInstallationGuide>) {
        this.listInstallationGuides = listInstallationGuides
        notifyDataSetChanged()
    }
}
