/*
 * Binds a list of PinModel items to rows of the pin-list item layout for one drawing. Tapping a
 * row asks the hosting BaseActivity whether location permission is enabled, passing this adapter
 * as the permission listener. Only if that check returns true does it open AddPinActivity with the
 * tapped pin and the drawing as serializable extras. The whole list is swapped through setPins,
 * which redraws every row.
 */
package com.galtavio.add_pin.pin_list

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavio.add_pin.AddPinActivity
import com.galtavio.base.BaseActivity
import com.galtavio.base.IPermissionCheckListener
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.pin.PinModel
import com.galtavio.databinding.ItemPinListBinding
import java.util.ArrayList

/**
 * context must be a BaseActivity, because the row click handler casts it to call the permission
 * check.
 */
class PinListAdapter(
    val context: Context,
    val drawingModel: DrawingModel
) :
    RecyclerView.Adapter<PinListAdapter.ViewHolder>(),
    IPermissionCheckListener {

    private var pinModels: List<PinModel> = ArrayList()
    /**
     * Holds the index of the last row whose tap passed the permission check; it is set only in the
     * click handler.
     */
    var position: Int = 0

    override fun onPermissionCheck() {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding: ItemPinListBinding = ItemPinListBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pinModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemPinListBinding.pinModel = pinModels[position]
        holder.itemPinListBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // When the check returns false the tap does nothing here.
                if ((context as BaseActivity).isLocationPermissionEnabled(
                        this@PinListAdapter
                    )
                ) {
                    // Uses the position captured when this row was bound, which is also the index
                    // used to pick the pin below.
                    this@PinListAdapter.position = position
                    val intent = Intent(context, AddPinActivity::class.java)
                    intent.putExtra(
                        PinModel::class.java.simpleName,
                        pinModels[position]
                    )
                    intent.putExtra(
                        DrawingModel::class.java.simpleName,
                        drawingModel
                    )
                    context.startActivity(intent)
                }
            }
        })
    }

    fun setPins(pins: List<PinModel>) {
        // Keeps the caller's list as given; an empty list leaves the view with no rows.
        pinModels = pins
        notifyDataSetChanged()
    }


    class ViewHolder(var itemPinListBinding: ItemPinListBinding) :
        RecyclerView.ViewHolder(itemPinListBinding.root)
}
