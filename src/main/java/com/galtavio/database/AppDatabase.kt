package com.galtavio.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cyrarix.sdk.monitors.sqlite.QueryLogOpenHelperFactory
import com.galtavio.add_pin.AddPinDao
import com.galtavio.add_pin.AuditDao
import com.galtavio.base.BaseObserverDao
import com.galtavio.database.client.DrawingDao
import com.galtavio.database.client.ProjectDao
import com.galtavio.database.pin.LocationAndPinDao
import com.galtavio.database.pin.PinDao
import com.galtavio.database.signature.SignatureDao
import com.galtavio.login.LoginDao
import com.galtavio.sync.SyncDao

/**
 * The app's Room database (version 4). Its schema and DAOs are built by AppDatabase_Impl. One
 * instance per process; queries are allowed on the main thread, where the callers run them.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun syncDao(): SyncDao
    abstract fun loginDao(): LoginDao
    abstract fun projectDao(): ProjectDao
    abstract fun drawingDao(): DrawingDao
    abstract fun addPinDao(): AddPinDao
    abstract fun pinDao(): PinDao
    abstract fun locationAndPinDao(): LocationAndPinDao
    abstract fun auditDao(): AuditDao
    abstract fun baseObserverDao(): BaseObserverDao
    abstract fun signatureDao(): SignatureDao
    abstract fun deleteDao(): DeleteDao

    companion object {
        private var instance: AppDatabase? = null
        private var owner: Context? = null

        /** The one instance of the running application (a new application, as a test host makes, gets its own). */
        operator fun invoke(context: Context): AppDatabase = synchronized(this) {
            instance?.takeIf { owner === context.applicationContext }
                ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "galtavio.db")
                .allowMainThreadQueries()
                .openHelperFactory(QueryLogOpenHelperFactory())
                .fallbackToDestructiveMigration()
                .build().also { instance = it; owner = context.applicationContext }
        }
    }
}
