package com.zalratro.sana.user.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Location helpers used by the pharmacies list and the map screen: whether the device's GPS is
 * on, whether Google Play services are usable, and the device's last known position.
 */
object Utils {

    /**
     * True when the GPS provider (or, lacking one, the network provider) is enabled.
     */
    @JvmStatic
    fun validationGPS(context: Context?): Boolean {
        val lm = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            ?: return false
        return try {
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isGooglePlayServicesAvailable(activity: Activity?): Boolean {
        if (activity == null) return false
        return try {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The freshest last-known fix over the enabled providers, or null without a location
     * permission or without any fix.
     */
    @JvmStatic
    fun getLastKnownLocation(activity: Activity?): Location? {
        if (activity == null) return null
        val fine = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            ?: return null
        var best: Location? = null
        try {
            for (provider in lm.getProviders(true)) {
                val loc = lm.getLastKnownLocation(provider) ?: continue
                if (best == null || loc.time > best.time) {
                    best = loc
                }
            }
        } catch (e: SecurityException) {
            return null
        }
        return best
    }
}
