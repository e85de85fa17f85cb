/*
 * Shows the pins of one drawing as a vertical list and lets the user start a new pin on it. The
 * drawing arrives as a serializable extra keyed by DrawingModel's simple class name, and it is
 * handed to the adapter and to every AddPinActivity launch. Pins are loaded in onResume rather
 * than onCreate, so the list is read again from the database whenever this screen returns to the
 * foreground.
 */
package com.galtavio.add_pin.pin_list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galtavio.R
import com.galtavio.add_pin.AddPinActivity
import com.galtavio.base.BaseActivity
import com.galtavio.client_list.ExtraViewModel
import com.galtavio.database.AppDatabase
import com.galtavio.database.client.DrawingModel
import com.galtavio.databinding.ActivityPinListBinding

class PinListActivity : BaseActivity() {

    lateinit var binding: ActivityPinListBinding
    lateinit var adapter: PinListAdapter
    lateinit var mDrawingModel: DrawingModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_list)
        // The extras must exist and hold a DrawingModel; otherwise the !! or the cast throws
        // during onCreate.
        mDrawingModel = intent.extras!!.getSerializable(DrawingModel::class.java.simpleName) as DrawingModel
        adapter = PinListAdapter(this, mDrawingModel)
        binding.rcvProjects.adapter = adapter
        binding.rcvProjects.layoutManager = LinearLayoutManager(this)

        ViewModelProviders.of(this).get(ExtraViewModel::class.java).startSyncing()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so pins saved in AddPinActivity show up on return; drawingId must
        // not be null.
        adapter.setPins(
            AppDatabase(applicationContext).projectDao().getPinList(mDrawingModel.drawingId!!)
        )
    }

    /**
     * Opens AddPinActivity with X and Y both set to 102.54 and the drawing, but no PinModel extra,
     * unlike a tap on an existing row.
     */
    fun newPinOnclick(view: View) {
        val intent = Intent(this, AddPinActivity::class.java)
        intent.putExtra("X", 102.54)
        intent.putExtra("Y", 102.54)
        intent.putExtra(DrawingModel::class.java.simpleName, mDrawingModel)
        startActivity(intent)
    }
}
