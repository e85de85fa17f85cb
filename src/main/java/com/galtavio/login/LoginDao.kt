package com.galtavio.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galtavio.database.company.CompanyModel
import com.galtavio.database.user.OperativeDto

@Dao
interface LoginDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: OperativeDto)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(companyModel: List<CompanyModel>)

    @Query("Select * from Company")
    fun getCompanyList(): List<CompanyModel>

    @Query("Select * from OperativeDto")
    fun getUser(): OperativeDto?

    @Query("Select * from Company where CompanyID = :companyId")
    fun getCompanyDetail(companyId: String): CompanyModel
}
