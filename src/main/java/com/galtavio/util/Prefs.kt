package com.galtavio.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The app's shared preferences. Objects are stored Java-serialized (Base64).
 */
object Prefs {
    const val APP_CONFING_DTO = "AppConfig"
    private const val PREF_NAME = "GaltaVioPrefs"

    private fun pref(context: Context?): SharedPreferences =
        context!!.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getString(context: Context?, key: String): String = pref(context).getString(key, "") ?: ""

    fun setString(context: Context?, key: String, value: String?) {
        pref(context).edit().putString(key, value).apply()
    }

    fun putString(context: Context?, key: String, value: String?) = setString(context, key, value)

    fun getBoolean(context: Context?, key: String): Boolean = pref(context).getBoolean(key, false)

    fun setBoolean(context: Context?, key: String, value: Boolean) {
        pref(context).edit().putBoolean(key, value).apply()
    }

    fun putObjectIntoPref(context: Context?, obj: Any?, key: String) {
        if (obj == null) {
            pref(context).edit().remove(key).apply()
            return
        }
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(obj) }
        setString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
    }

    fun getObjectFromPref(context: Context?, key: String): Any? {
        val text = getString(context, key)
        if (text.isEmpty()) return null
        return ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use { it.readObject() }
    }
}
