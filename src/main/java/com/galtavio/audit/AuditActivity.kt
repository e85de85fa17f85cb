/*
 * Builds the audit screen when the activity is created. It loads every parent audit row from
 * AppDatabase and fills each parent's auditDtos with its child audits, looked up by the parent's
 * id. It then reads the operative from preferences as JSON and gives both to AuditAdapter, which
 * shows one row per parent in a vertical RecyclerView.
 */
package com.galtavio.audit

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.database.AppDatabase
import com.galtavio.database.audit.AuditDto
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ActivityAuditBinding
import com.galtavio.util.Prefs
import com.google.gson.Gson

class AuditActivity : BaseActivity() {

    lateinit var binding: ActivityAuditBinding

    lateinit var adapter: AuditAdapter

    lateinit var operativeDto: OperativeDto

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audit)
        val parentAudit = AppDatabase(this).auditDao().getParentAudit()
        // The preference key is OperativeDto's simple class name, so the value must have been
        // stored under that same key for Gson to find it.
        operativeDto = Gson().fromJson(Prefs.getString(applicationContext, OperativeDto::class.java.simpleName), OperativeDto::class.java)

        // Children must be attached before the adapter is created, because onBindViewHolder
        // iterates each parent's auditDtos.
        for (i in parentAudit) {
            i.auditDtos = AppDatabase(this).auditDao().getAudits(i.id) as ArrayList<AuditDto>
        }
        adapter = AuditAdapter(this, parentAudit)
        // This must run before the first bind, since onBindViewHolder reads the lateinit
        // operativeDto.
        adapter.setOperative(operativeDto)
        binding.rvAudit.adapter = adapter
        binding.rvAudit.layoutManager = LinearLayoutManager(this)
    }

}
