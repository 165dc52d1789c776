/*
 * Gets the device location in two ways. getLocation registers the caller's listener on the network
 * provider and then on GPS, and returns the first cached last-known fix it finds, removing the
 * listener again before a normal return. It returns null when no fix is cached or when any call
 * throws. getCurrentLocation instead checks the permission, chooses a provider and reports
 * asynchronously through a LocationCallBack, with MyLocationListener delivering the first fix and
 * stopping updates. The provider checks and the settings launcher take the LocationManager from
 * the application returned by Utils.getApp().
 */
package com.ixmevel.momovpn.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

object LocationUtils {

    @SuppressLint("MissingPermission")
    fun getLocation(context: Context,listener: LocationListener?): Location? {
        var bestLocation: Location? = null
        try {
            val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // With neither network nor GPS enabled, only a toast is shown and null is returned.
            if (!isLocationEnabled()) {
                Toast.makeText(context, " you have to open GPS or INTERNET", Toast.LENGTH_LONG)
                    .show()
            } else {
                if (isLocationEnabled()) {
                    // Updates are requested every 2000 ms or 1 m of movement, and the cached
                    // network fix is read right after; if a cached fix exists, it is returned and
                    // GPS is never tried.
                    locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        2000L,
                        1f,
                        listener!!
                    )
                    bestLocation =
                        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    if (bestLocation != null) {
                        locationManager.removeUpdates(listener);
                        return bestLocation
                    }
                }
                // Reached only when the network provider gave no cached fix.
                if (isGpsEnabled()) {
                    // Could get location using GPS service
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        2000L,
                        1f,
                        listener!!
                    )
                    bestLocation =
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    if (bestLocation != null) {
                        locationManager.removeUpdates(listener);
                        return bestLocation
                    }
                }
                // No cached fix: the updates asked for above are not used, so they end here too.
                locationManager.removeUpdates(listener!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bestLocation
    }

    fun isGpsEnabled(): Boolean =
        (Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)

    /**
     * 打开系统GPS设置界面
     */
    fun openGpsSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // FLAG_ACTIVITY_NEW_TASK is required because the settings screen is started from the
        // application context rather than from an activity.
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    /**
     * 检测网络或者GPS是否可用
     */
    fun isLocationEnabled(): Boolean {
        val locationManager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True when either provider is on, so a device with only GPS enabled passes.
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    /**
     * 通过GPS或者网络获取经纬度
     */
    fun getCurrentLocation(context: Context?, locationCallBack: LocationCallBack?) {
        // With no callback there is nowhere to report, so the call ends silently; a null context
        // or a missing fine-location permission is reported through onFail.
        if (locationCallBack == null) {
            return
        }
        if (context == null) {
            locationCallBack.onFail("请确保传入的参数context不为null")
            return
        }
        if (context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } != PackageManager.PERMISSION_GRANTED) {
            locationCallBack.onFail("请确保已经获取定位权限")
            return
        }
        val locationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationListener = MyLocationListener(locationManager, locationCallBack)
        val criteria = Criteria()
        criteria.powerRequirement = Criteria.POWER_LOW //设置低耗电
        // With enabledOnly set to true, only enabled providers are returned; a null or empty
        // result falls back to network, then to GPS.
        val bestProvider = locationManager.getBestProvider(criteria, true)
        if (!TextUtils.isEmpty(bestProvider)) {
            Log.e("TAG", "无可用的定位方式，bestProvider: ")
            // Zero time and distance ask for updates as fast as the provider delivers them, but
            // MyLocationListener removes itself after the first one.
            locationManager.requestLocationUpdates(bestProvider!!, 0, 0F, locationListener)
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Log.e("TAG", "无可用的定位方式，NETWORK_PROVIDER: ")
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0,
                0F,
                locationListener
            )

        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Log.e("TAG", "无可用的定位方式，GPS_PROVIDER: ")
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0F,
                locationListener
            )
        } else {
            Log.e("TAG", "无可用的定位方式，请打开GPS: ")
            // onFail is called here only when no provider is usable; after a listener has been
            // registered, the result arrives later through onSuccess.
            locationCallBack.onFail("无可用的定位方式，请打开GPS")

        }
    }
    /**
     * 获取定位的经纬度的回调
     */

    interface LocationCallBack {
        fun onSuccess(location: Location?)
        fun onFail(msg: String?)
    }

    /**
     * The first fix goes to the callback and updates stop. A provider that is disabled while
     * waiting reports nothing, so onFail never follows registration.
     */
    class MyLocationListener(
        private val mLocationManager: LocationManager?,
        private val mLocationCallBack: LocationCallBack?
    ) :
        LocationListener {
        override fun onLocationChanged(location: Location) { //当定位信息发生变化时调用
            mLocationCallBack?.onSuccess(location)
            mLocationManager?.removeUpdates(this)
        }

        //当定位状态发生变化时调用
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }

        override fun onProviderDisabled(provider: String) { //当GPS或定位功能被关闭时调用
        }

        //当GPS或定位功能被打开时调用
        override fun onProviderEnabled(provider: String) {}
    }

    /**
     * Every callback does nothing, including the batched-locations and flush callbacks.
     */
    class  LocationListener2: LocationListener {
        override fun onLocationChanged(location: Location) {
        }

        override fun onLocationChanged(locations: MutableList<Location>) {
        }

        override fun onFlushComplete(requestCode: Int) {
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }
}
