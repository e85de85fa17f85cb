/*
 * Binds each AuditParentDto to one inflated ItemAuditBinding row. The row shows the parent object,
 * the operative's user name and the texts of the parent's child audits joined into one block.
 * setOperative must be called before any row is bound, and setAudit swaps the whole list and
 * redraws every row.
 */
package com.galtavio.audit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavio.database.audit.AuditParentDto
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ItemAuditBinding

class AuditAdapter(val context: Context, var parentAudit: List<AuditParentDto>) : RecyclerView.Adapter<AuditAdapter.ViewHolder>() {

    lateinit var operativeDto: OperativeDto

    var position: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAuditBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return parentAudit.size
    }

    /**
     * The user name is the same single operative for every row, not a value taken from the parent.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemAuditBinding.auditParentDto = parentAudit[position]
        holder.itemAuditBinding.tvUser.text = operativeDto.userName
        // Each child's text is followed by a newline. For example, texts "A" and "B" give
        // "A\nB\n", and a parent with no children shows an empty string.
        var auditItems = ""
        for (j in parentAudit[position].auditDtos) {
            auditItems += j.text + "\n"
        }
        holder.itemAuditBinding.tvItems.text = auditItems
    }

    class ViewHolder(var itemAuditBinding: ItemAuditBinding) : RecyclerView.ViewHolder(itemAuditBinding.root)

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound; the
     * argument must be an ArrayList at runtime for the cast to succeed.
     */
    fun setAudit(auditParentDtos: List<AuditParentDto>) {
        parentAudit = auditParentDtos as ArrayList<AuditParentDto>
        notifyDataSetChanged()
    }

    fun setOperative(operativeDto: OperativeDto?) {
        // A null argument throws NullPointerException here.
        this.operativeDto = operativeDto!!
    }
}
