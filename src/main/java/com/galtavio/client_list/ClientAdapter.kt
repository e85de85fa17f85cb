/*
 * Shows a list of client names and, on tap, opens the project list for that client. setClients
 * supplies the rows and refreshes the view. Each click reads the app config from preferences and
 * shows a dialog when none is stored or when its version is newer than 3.4. Otherwise it starts
 * ProjectListActivity with the tapped Client as an extra.
 */
package com.galtavio.client_list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galtavio.R
import com.galtavio.database.client.Client
import com.galtavio.databinding.ItemClientListBinding
import com.galtavio.dto.AppConfigDto
import com.galtavio.project_list.ProjectListActivity
import com.galtavio.util.Prefs
import com.galtavio.util.Utills

import timber.log.Timber

class ClientAdapter(val context: Context) : RecyclerView.Adapter<ClientAdapter.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setClients is called.
     */
    private var clients: List<Client> = ArrayList()
    /**
     * Every tap assigns this before reading it, so the isInitialized check in the click handler is
     * true by the time it runs.
     */
    private lateinit var appConfigDto: AppConfigDto

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientAdapter.ViewHolder {
        Timber.d("onCreateViewHolder")
        val itemClientListBinding: ItemClientListBinding = ItemClientListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemClientListBinding)
    }

    override fun onBindViewHolder(holder: ClientAdapter.ViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        holder.itemClientListBinding.itemName = clients[position].clientName

        holder.itemClientListBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Re-read from preferences on every tap, so any value passed to setAppConfig is
                // overwritten; with none stored yet the operative is asked to sync first.
                appConfigDto = Prefs.getObjectFromPref(context, AppConfigDto::class.java.simpleName) as AppConfigDto?
                        ?: return Utills.showDialog(context, context.getString(R.string.app_name), context.getString(R.string.sync_data_for_app_config_message)).show()

                // Block navigation when the configured app version is newer than this build
                if (this@ClientAdapter::appConfigDto.isInitialized && "3.4".toFloat() < appConfigDto.appVersion!!) {
                    // Example: with appVersion 3.5, 3.4 < 3.5 holds and versionDesc is shown
                    // instead of navigating; with 3.4 or lower the tap goes on.
                    Utills.showDialog(context, context.getString(R.string.app_name), appConfigDto.versionDesc!!).show()
                    return
                }
                if (appConfigDto == null) {
                    Utills.showDialog(context, context.getString(R.string.app_name),
                            context.getString(R.string.sync_data_for_app_config_message)).show()
                    return
                }
                val intent = Intent(context, ProjectListActivity::class.java)
                // The extra's key is Client's simple class name, so the receiving activity finds
                // the client under that key.
                intent.putExtra(Client::class.java.simpleName, clients[position])
                context.startActivity(intent)
            }
        })
    }

    override fun getItemCount(): Int {
        Timber.d("getItemCount")
        return clients.size
    }

    fun setClients(clients: List<Client>) {
        Timber.d("setClients")
        this.clients = clients
        // Stores the given list itself and redraws every row, since no per-item change is
        // reported.
        notifyDataSetChanged()
    }

    fun setAppConfig(appConfigDto: AppConfigDto) {
        Timber.d("setAppConfig")
        this.appConfigDto = appConfigDto
    }

    /**
     * Keeps the binding so onBindViewHolder can set the name and attach the click listener to its
     * root.
     */
    class ViewHolder internal constructor(var itemClientListBinding: ItemClientListBinding) : RecyclerView.ViewHolder(itemClientListBinding.root)
}
