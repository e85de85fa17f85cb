package com.galtavio.database

import androidx.room.Dao

/**
 * Has no queries; AppDatabase_Impl builds it with the other DAOs.
 */
@Dao
interface DeleteDao
