/*
 * Shows one row per drawing and only opens a drawing after a series of signature checks. A row
 * click needs a signed method assessment on the project given through setProject and a signed risk
 * document on the drawing. When the risk document has a non-zero interval, the signature must also
 * be newer than that many days. Any failed check shows a toast instead of opening the drawing. A
 * passing click goes through openDrawing, which stores the position and asks the hosting
 * BaseActivity for storage permission; onPermissionCheck later launches the drawing for that
 * stored position, so the context must be a BaseActivity.
 */
package com.galtavio.drawing_list

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.base.IPermissionCheckListener
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ProjectModel
import com.galtavio.databinding.ItemDrawingListBinding
import com.galtavio.drawing.DrawingActivity
import com.galtavio.drawing_list.document.DrawingDocumentActivity
import com.galtavio.util.ConstantVariablesStatic

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class DrawingAdapter(val context: Context) :
    RecyclerView.Adapter<DrawingAdapter.ViewHolder>(), IPermissionCheckListener {
    private var drawings = listOf<DrawingModel>()
    /**
     * Null until setProject is called; while it is null, every row click fails the
     * method-assessment check and shows that toast.
     */
    private var projectModel: ProjectModel?=null
    /**
     * Row last passed to openDrawing, kept so onPermissionCheck can launch the same drawing once
     * permission is granted.
     */
    private var position = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemDrawingListBinding = ItemDrawingListBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return drawings.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.itemName = drawings[position].drawingName
        holder.binding.root.setOnClickListener {
            // The checks run in this order, so a missing method-assessment signature is reported
            // before a missing risk-document signature.
            if (TextUtils.isEmpty(projectModel?.methodAssessment?.signatureUrl)) {
                (context as BaseActivity).showToast(context.getString(R.string.method_document_sign_validation))
            } else if (TextUtils.isEmpty(drawings[position].riskDocument?.signatureUrl)) {
                (context as BaseActivity).showToast(context.getString(R.string.risk_document_sign_document))
            } else {
                val currentDate = Calendar.getInstance()

                // try the a.m./p.m. form of signedOn first, then the raw value
                val millisUsingAPIDate = try {
                    val dateFormatter = SimpleDateFormat("dd-MMM-yyyy hh:mm aa")
                    // Both attempts use the same pattern; the fallback only forces English month
                    // and marker names, and any exception thrown here sends control to it.
                    dateFormatter.parse(drawings[position].riskDocument?.signedOn?.replace("AM", "a.m.")?.replace("PM", "p.m.")!!).time;
                } catch (e: Exception) {
                    val dateFormatter = SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH)
                    dateFormatter.parse(drawings[position].riskDocument?.signedOn!!).time;
                }

                val signedDate = Calendar.getInstance()
                signedDate.timeInMillis = millisUsingAPIDate

                if (drawings[position].riskDocument!!.interval != 0) {
                    // The conversion truncates to whole days, so a signature 47 hours old gives 1;
                    // abs makes a signedOn in the future count the same as one in the past.
                    val difference = Math.abs(
                        TimeUnit.DAYS.convert(
                            currentDate.timeInMillis - signedDate.timeInMillis,
                            TimeUnit.MILLISECONDS
                        )
                    )
                    // Example: a signature 10 days old with interval 7 gives 10 >= 7, so the toast
                    // shows and the drawing stays closed; a signature 6 days old would open it.
                    if (difference >= drawings[position].riskDocument!!.interval!!) {
                        (context as BaseActivity).showToast(context.getString(R.string.risk_document_sign_document))
                        return@setOnClickListener
                    }
                }
                openDrawing(position)
            }
        }

        // Opens the risk document of this row whatever its signature state, so an unsigned
        // document can still be reached and viewed.
        holder.binding.tvRiskAssessment.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    DrawingDocumentActivity::class.java
                ).putExtra(DrawingModel::class.java.simpleName, drawings[position]
                ).putExtra(ConstantVariablesStatic.TYPE, ConstantVariablesStatic.RISK_DOCUMENT)
            )
        }
    }

    private fun openDrawing(position: Int) {
        this.position=position
        // When this returns false, launching is left to onPermissionCheck, which reads the
        // position stored just above.
        val permissionCheckSuccess = (context as BaseActivity).isStoragePermissionEnabled(this,true)
        if (permissionCheckSuccess) {
            val intent = Intent(context, DrawingActivity::class.java)
            intent.putExtra(DrawingModel::class.java.simpleName, drawings[position])
            context.startActivity(intent)
        }
    }

    /**
     * A null list is ignored and keeps the current rows; any other list replaces them and redraws
     * every row.
     */
    fun setDrawingList(drawings: List<DrawingModel>?) {
        if (drawings == null) {
            return
        }
        this.drawings = drawings
        notifyDataSetChanged()
    }

    /**
     * No redraw is needed, because the click handler reads projectModel when the click happens,
     * not when the row is bound.
     */
    fun setProject(projectModel: ProjectModel) {
        this.projectModel=projectModel
    }

    class ViewHolder(var binding: ItemDrawingListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Uses the stored position rather than a parameter, so it opens whichever row openDrawing saw
     * last.
     */
    override fun onPermissionCheck() {
        val intent = Intent(context, DrawingActivity::class.java)
        intent.putExtra(DrawingModel::class.java.simpleName, drawings[position])
        context.startActivity(intent)
    }
}
