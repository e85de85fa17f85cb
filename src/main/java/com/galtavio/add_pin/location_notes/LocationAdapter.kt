/*
 * Binds location entries to RecyclerView rows. Each row shows the entry's time converted from UTC
 * to the device's time zone, its text and its operative name. setLocationList supplies the whole
 * list, onBindViewHolder reads it by position, and the ViewHolder only keeps the inflated binding
 * for reuse.
 */
package com.galtavio.add_pin.location_notes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavio.database.pin.LocationModel
import com.galtavio.databinding.ItemLocationAndNotesBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

class LocationAdapter(val context: Context) : RecyclerView.Adapter<LocationAdapter.ViewHolder>(){

    /**
     * Starts empty, so getItemCount returns zero until a list is set.
     */
    private var locationModels: List<LocationModel> = arrayListOf()

    class ViewHolder(var binding: ItemLocationAndNotesBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLocationAndNotesBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = locationModels.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val locationModel = locationModels[position]

        // Stored time is UTC; show it in the device's time zone, falling back to the slash-separated format
        holder.binding.tvDate.text = try {
            val simpleDateFormat =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Parsing in UTC and formatting back in the default zone moves the clock time, so a
            // stored 14:30:00 becomes 16:30:00 on a device at UTC+2.
            val date = simpleDateFormat.parse(locationModel.addedOn)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val dateServer = simpleDateFormat.format(date!!)
            val format = SimpleDateFormat("dd/MM/yyyy HH:mm")
            // The shifted string is parsed again in the default zone, so it does not move again,
            // and is printed without seconds, giving 16:30.
            format.format(
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(
                    dateServer
                )
            )

        } catch (e: ParseException) {
            val simpleDateFormat =
                SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // A value matching neither pattern throws a ParseException here, and nothing in
            // onBindViewHolder catches it.
            val date = simpleDateFormat.parse(locationModel.addedOn)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val dateServer = simpleDateFormat.format(date!!)
            val format = SimpleDateFormat("dd/MM/yyyy HH:mm")
            format.format(
                SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(
                    dateServer
                )
            )

        }

        holder.binding.tvDescription.text = locationModel.text
        holder.binding.tvOperativeName.text = locationModel.operativeName

    }

    /**
     * Holds the given list by reference and does not notify the RecyclerView, so rows match it
     * only when it is set before the next layout.
     */
    fun setLocationList(locationModels: List<LocationModel>) {
        this.locationModels = locationModels
    }

}
