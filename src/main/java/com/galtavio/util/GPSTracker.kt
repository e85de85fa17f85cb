package com.galtavio.util

import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * Reads the device's last known position from the GPS and network providers, the newer fix first.
 */
class GPSTracker(private val context: Context) {

    val location: Location?
        get() {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var best: Location? = null
            for (provider in arrayOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                val fix = try {
                    if (manager.isProviderEnabled(provider)) manager.getLastKnownLocation(provider) else null
                } catch (e: SecurityException) {
                    null
                }
                if (fix != null && (best == null || fix.time > best.time)) best = fix
            }
            return best
        }
}
