/*
 * Sets up process-wide services when the app starts and builds the HTTP headers that web-service
 * calls send. On creation it reads the saved operative from preferences as JSON, starts the
 * monitoring SDK with or without user metadata depending on whether an operative was found, and
 * then plants a file-logging Timber tree. The authHeaders getter re-reads that same preference on
 * every access, so the headers follow whichever operative is stored at the time. The companion
 * holds the singleton set in the initializer and the current activity, both shared across the
 * process.
 */
package com.galtavio

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.cyrarix.sdk.CyraRix
import com.galtavio.database.user.OperativeDto
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.galtavio.webservice.AuthHeaders
import com.google.gson.Gson
import fr.bipi.tressence.file.FileLoggerTree
import java.text.SimpleDateFormat
import java.util.HashMap
import timber.log.Timber

open class GaltaVioApplication : Application() {

    /**
     * Headers object reused across reads of authHeaders; setmAuthHeaders can replace it, but its
     * header map is rebuilt on every read anyway.
     */
    private var mAuthHeaders: AuthHeaders? = null

    init {
        // Runs during construction, before onCreate, so the companion's instance is set as soon as
        // the framework creates the Application.
        instance = this
    }

    var accessToken = ""

    override fun onCreate() {
        super.onCreate()
        val operativeDto = Gson().fromJson(
            Prefs.getString(
                applicationContext,
                OperativeDto::class.java.simpleName
            ), OperativeDto::class.java
        )
        // Gson returns null when the preference holds no JSON, so the two branches differ only in
        // the device-name metadata, which is built as company id and user name, e.g. 12 and op1
        // give 12/op1.
        if (operativeDto != null)
            CyraRix.build(this)
                .addHttpMonitor()
                .addLogMonitor()
                .addFileSystemMonitor()
                .addMetadata("userSpecifiedDeviceName", operativeDto.companyId.toString() + "/" + operativeDto.userName)
                .addMetadata("CYRARIX_CHECK_STORE_ENVIRONMENT", "false")
                .addMetadata("CYRARIX_API_HOST", cyrarixHost)
                .addSQLMonitor().run(ConstantVariablesStatic.APP_SPACTOR_KEY_LIVE)
        else
            CyraRix.build(this)
            .addHttpMonitor().addFileSystemMonitor()
            .addLogMonitor()
            .addMetadata("CYRARIX_CHECK_STORE_ENVIRONMENT", "false")
            .addMetadata("CYRARIX_API_HOST", cyrarixHost)
            .addSQLMonitor().run(ConstantVariablesStatic.APP_SPACTOR_KEY_LIVE)
        try {
            // Log files go in the app's private files directory, with %g replaced by the rotating
            // file index; each file is capped at 500000 bytes, and entries from DEBUG up are
            // appended rather than overwriting earlier runs.
            val fileTree = FileLoggerTree.Builder()
                .withFileName("file%g.log")
                .withDirName(filesDir.path)
                .withSizeLimit(500000)
                .withFileLimit(5000)
                .withMinPriority(Log.DEBUG)
                .appendToFile(true)
                .build()
            Timber.plant(fileTree)
            // Marks each app start in the log with the current time, formatted down to
            // milliseconds.
            Timber.d(
                SimpleDateFormat("dd/MMM/yyyy HH:mm:ss.SSS").format(
                    System.currentTimeMillis()
                )
            )
        }

        catch (e: Exception) { }
    }

    /**
     * The operative is parsed again on each read, so after a login or logout the next call
     * reflects the new user without a restart.
     */
    open val authHeaders: AuthHeaders get() {
        var operativeDto = Gson().fromJson(
            Prefs.getString(
                applicationContext,
                OperativeDto::class.java.simpleName
            ), OperativeDto::class.java
        )
        if (this.mAuthHeaders == null) {
            this.mAuthHeaders = AuthHeaders()
        }
        // A fresh map drops keys from the previous read, so CompanyId, UserId and AccessToken are
        // gone once no operative is stored.
        this.mAuthHeaders!!.header = HashMap()

        this.mAuthHeaders!!.header?.put("DeviceType", "1")
        this.mAuthHeaders!!.header?.put("AppVersion", "3.4")
        this.mAuthHeaders!!.header?.put("UtcOffsetInSecond", Utills.utcOffset.toString())
        if (operativeDto != null) {
            this.mAuthHeaders!!.header?.put("CompanyId", operativeDto.companyId.toString())
            this.mAuthHeaders!!.header?.put("UserId", operativeDto.companyUserId.toString())
            this.mAuthHeaders!!.header?.put("AccessToken", operativeDto.accessToken.toString())
        }
        return this.mAuthHeaders as AuthHeaders

    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }


    fun setmAuthHeaders(mAuthHeaders: AuthHeaders) {
        this.mAuthHeaders = mAuthHeaders
    }

    companion object {
        /** The SDK's server; the system property cyrarix.host points runs at a stand-in. */
        val cyrarixHost: String get() = System.getProperty("cyrarix.host", "https://api.cyrarix.com")

        /**
         * Reading this before the Application is constructed throws; renaming the getter to
         * instance avoids a JVM signature clash with getInstance below.
         */
        @get:JvmName("instance") lateinit var instance: GaltaVioApplication

        /**
         * Holds whichever activity last called setCurrentActivity, and stays set until null is
         * passed in.
         */
        var mCurrentActivity: AppCompatActivity? = null

        fun applicationContext(): Context {
            return instance!!.applicationContext
        }

        /**
         * Getter for field [instance]
         */
        fun getInstance(): GaltaVioApplication {
            return instance!!
        }

        fun getCurrentActivity(): AppCompatActivity? {
            return mCurrentActivity
        }

        /**
         * Setter for field [mCurrentActivity]
         */
        fun setCurrentActivity(mCurrentActivity: AppCompatActivity?) {
            this.mCurrentActivity = mCurrentActivity
        }
    }
}
