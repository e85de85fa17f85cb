/*
 * Receives a broadcast whose string extra holds JSON, parses it with Gson into a JsonObject and
 * passes it to ApiUtils.checkApiStatus.
 */
package com.galtavio.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.galtavio.constants.ApiUtils
import com.google.gson.Gson
import com.google.gson.JsonObject

class StatusCheckReceiver : BroadcastReceiver()  {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }
        val gson = Gson()

        // The extra is looked up under the simple class name of JsonObject, so the sender must
        // store the JSON under that same key.
        val msg = gson.fromJson(
                intent!!.getStringExtra(JsonObject::class.java.simpleName),
                JsonObject::class.java)
        ApiUtils.checkApiStatus(msg, 0, null)
    }
}
