/*
 * Contract for adding, changing and removing CompanyModel records, plus a LiveData query that
 * observers can watch.
 */
package com.galtavio.database.company

import androidx.lifecycle.LiveData

interface CompanyDao {

    fun insert(model: CompanyModel)

    fun getTimeStamp(): LiveData<List<CompanyModel>>

    fun update(model: CompanyModel)

    fun delete(model: CompanyModel)
}
