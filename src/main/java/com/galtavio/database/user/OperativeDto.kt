/*
 * Holds one user's details, mapped by Gson from capitalised JSON keys and stored by Room in the
 * user-details table, with userName as primary key. Every field is a nullable val with a null
 * default, so any key missing from the JSON stays null. An instance can also be built from any
 * subset of the fields.
 */
package com.galtavio.database.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galtavio.database.Tables
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets a whole instance be put into a Bundle or an Intent extra; the access token and
 * logo are stored as plain strings.
 */
@Entity(tableName = Tables.USER_DETAILS)
data class OperativeDto(

    @PrimaryKey()
    @SerializedName("UserName")
    val userName: String? = null,

    @ColumnInfo(name = "CompanyId")
    @SerializedName("CompanyId")
    val companyId: Long? = null,

    @ColumnInfo(name = "FirstName")
    @SerializedName("FirstName")
    val firstName: String? = null,

    @ColumnInfo(name = "AccessToken")
    @SerializedName("AccessToken")
    val accessToken: String? = null,

    @ColumnInfo(name = "CompanyUserId")
    @SerializedName("CompanyUserId")
    val companyUserId: Long? = null,

    @ColumnInfo(name = "LastName")
    @SerializedName("LastName")
    val lastName: String? = null,

    @ColumnInfo(name = "RoleId")
    @SerializedName("RoleId")
    val roleId: Int? = null,

    @ColumnInfo(name = "Logo")
    @SerializedName("Logo")
    val logo: String? = null

    ) : Serializable
