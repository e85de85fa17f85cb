/*
 * Binds note entries to RecyclerView rows, reusing the same row layout as the location list. Each
 * row shows the note's time moved from UTC into the device's time zone, its text and the operative
 * name. setNotesList supplies the whole list, onBindViewHolder looks each row up by position, and
 * getItemCount reports the list's size.
 */
package com.galtavio.add_pin.location_notes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavio.database.pin.NotesModel
import com.galtavio.databinding.ItemLocationAndNotesBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

class NotesAdapter(val context: Context) : RecyclerView.Adapter<NotesAdapter.ViewHolder>() {

    /**
     * An empty default means no rows are drawn until setNotesList runs.
     */
    private var notesModels: List<NotesModel> = arrayListOf()

    class ViewHolder(var binding: ItemLocationAndNotesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLocationAndNotesBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = notesModels.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val notesModel = notesModels[position]

        // Stored time is UTC; show it in the device's time zone, falling back to the slash-separated format
        holder.binding.tvDate.text = try {
            val simpleDateFormat =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // The first attempt expects dash-separated dates and, for any other shape, throws a
            // ParseException that sends control to the slash-separated fallback.
            val date = simpleDateFormat.parse(notesModel.addedOn)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            // Reformatting in the default zone applies the device offset, so a stored 09:15:40
            // reads 04:15:40 at UTC-5.
            val dateServer = simpleDateFormat.format(date!!)
            val format = SimpleDateFormat("dd/MM/yyyy HH:mm")
            // Re-reading in the default zone keeps that shifted time, and the output pattern drops
            // seconds, so 04:15 is shown.
            format.format(
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(
                    dateServer
                )
            )

        } catch (e: ParseException) {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // A second ParseException thrown here is not caught and escapes onBindViewHolder.
            val date = simpleDateFormat.parse(notesModel.addedOn)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val dateServer = simpleDateFormat.format(date!!)
            val format = SimpleDateFormat("dd/MM/yyyy HH:mm")
            format.format(
                SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(
                    dateServer
                )
            )

        }

        holder.binding.tvDescription.text = notesModel.text
        holder.binding.tvOperativeName.text = notesModel.operativeName

    }

    /**
     * Swaps in the given list without any notify call, so it must be set before the RecyclerView
     * first lays out to appear.
     */
    fun setNotesList(notesModels: List<NotesModel>) {
        this.notesModels = notesModels
    }

}
