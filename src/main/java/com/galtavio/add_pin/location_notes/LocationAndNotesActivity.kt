/*
 * Shows either the locations or the notes recorded for one pin in a single vertical RecyclerView,
 * choosing between them by the TYPE extra. The signed-in operative is restored from JSON kept in
 * Prefs under OperativeDto's simple class name. Its companyUserId and the PIN_ID extra filter the
 * DAO query that fills the chosen adapter.
 */
package com.galtavio.add_pin.location_notes

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.database.AppDatabase
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ActivityLocationAndNameBinding
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.google.gson.Gson

class LocationAndNotesActivity : BaseActivity() {

    lateinit var binding: ActivityLocationAndNameBinding
    lateinit var locationAdapter: LocationAdapter
    lateinit var notesAdapter: NotesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_and_name)

        // If no operative JSON was saved, or it has no companyUserId, the companyUserId!! lookups
        // below throw.
        val operativeDto = Gson().fromJson(
            Prefs.getString(applicationContext, OperativeDto::class.java.simpleName),
            OperativeDto::class.java
        )

        val bundle = intent?.extras
        // TYPE equal to 1 selects locations. Any other value, or no extras at all, falls to notes,
        // where intent.extras!! throws if extras are missing.
        if (bundle != null && bundle.getInt(ConstantVariablesStatic.TYPE) == 1) {
            locationAdapter = LocationAdapter(this)
            binding.rcvLocationNotes.adapter = locationAdapter
            locationAdapter.setLocationList(
                AppDatabase.invoke(this).locationAndPinDao()
                    .getAllLocation(intent.extras!!.getString(ConstantVariablesStatic.PIN_ID), operativeDto.companyUserId!!)
            )
        } else {
            // Only the notes branch retitles the screen, and the location branch keeps the
            // layout's own tvName text.
            binding.tvName.text = getString(R.string.notes_description)
            notesAdapter = NotesAdapter(this)
            binding.rcvLocationNotes.adapter = notesAdapter
            notesAdapter.setNotesList(
                AppDatabase.invoke(this).locationAndPinDao()
                    .getAllNotes(intent.extras!!.getString(ConstantVariablesStatic.PIN_ID), operativeDto.companyUserId!!)
            )
        }
        binding.rcvLocationNotes.layoutManager = LinearLayoutManager(this)
    }
}
