/*
 * Turns GPS-provider location fixes and satellite status into calls on one LocationHelperListener,
 * and wraps the fine-location and notification permission checks and requests. The constructor
 * builds one satellite watcher: a GnssStatus callback on Android 7.0 (API 24) and newer, or a
 * legacy GpsStatus listener before that. registerLocationService attaches that watcher and this
 * object as the location listener, and unRegisterLocationService detaches both. The
 * isLocationUpdate flag pairs those two calls so neither acts twice in a row. The listener can be
 * set or replaced at any time and is read on each event.
 */
package com.dalrovex.speedometer.Utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LocationHelper implements LocationListener {

    private final Context context;
    private LocationManager locationManager;

    /**
     * True from a completed registerLocationService until the next unRegisterLocationService; it
     * stops a second registration and skips unregistering when nothing was added.
     */
    private boolean isLocationUpdate = false;
    /**
     * The constructor sets only one of these two, chosen by SDK level, and register and unregister
     * branch on the same test, so they always use the one that exists.
     */
    private GpsStatus.Listener statusListener;
    private GnssStatus.Callback gnssListener;

    /**
     * Null until setListener is called; every callback checks it and drops the event when none is
     * set.
     */
    private LocationHelperListener listener;
    public interface LocationHelperListener {
        void onLocationUpdate(Location location);
        void onSatelliteUpdate(int satellite, int used);
    }

    public LocationHelper(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gnssListener = new GnssStatus.Callback() {
                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    super.onSatelliteStatusChanged(status);

                    // Counts every satellite in the status and how many were used in the current
                    // fix; for example, 12 reported with 7 in the fix gives onSatelliteUpdate(12,
                    // 7).
                    int satellite = status.getSatelliteCount();
                    int used = 0;
                    for(int i = 0; i < satellite; i++)
                        if(status.usedInFix(i)) used++;

                    if(listener != null) listener.onSatelliteUpdate(satellite, used);
                }
            };
        } else {
            statusListener = new GpsStatus.Listener() {
                @Override
                public void onGpsStatusChanged(int event) {
                    // getGpsStatus needs location permission, so events that arrive after it is
                    // revoked are ignored.
                    if(!isLocationPermissionGranted()) return;
                    // Passing null makes the manager return a new GpsStatus rather than refill an
                    // existing one.
                    GpsStatus gpsStatus = locationManager.getGpsStatus(null);
                    if(gpsStatus != null) {
                        Iterable<GpsSatellite> satellites = gpsStatus.getSatellites();
                        if(satellites != null) {
                            int satellite = 0;
                            int used = 0;
                            // The satellites come only as an Iterable, so the total is counted
                            // while iterating.
                            for(GpsSatellite gpsSatellite : satellites) {
                                satellite++;
                                if(gpsSatellite.usedInFix()) used++;
                            }

                            if(listener != null) listener.onSatelliteUpdate(satellite, used);
                        }
                    }
                }
            };
        }

    }

    public boolean checkForNotificationPermission() {
        // True on versions below Android 13, where there is no runtime grant for posting
        // notifications; otherwise true only when POST_NOTIFICATIONS is granted.
        return  Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the GPS provider's cached fix, which is null when none is cached; callers must hold
     * fine-location permission, or the call can throw a SecurityException.
     */
    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation() {
        return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    public boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True whenever the system would show no rationale, which covers both a permanent denial and a
     * permission never requested. The context must be an Activity, or the cast throws a
     * ClassCastException.
     */
    public boolean isPermissionDisabled() {
        return !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean isProviderEnable() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        if(listener != null) listener.onLocationUpdate(location);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {

    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Returns silently without fine-location permission or when already registered. Otherwise it
     * attaches the satellite watcher for this SDK level and asks for GPS fixes at most every
     * updateInterval milliseconds. The minimum distance is 0, so how far the device moved never
     * holds back an update.
     */
    @SuppressLint("MissingPermission")
    public void registerLocationService(long updateInterval) {
        if(!isLocationPermissionGranted())
            return;

        if(isLocationUpdate) return;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.registerGnssStatusCallback(gnssListener);
        } else {
            locationManager.addGpsStatusListener(statusListener);
        }

        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateInterval, 0, this);
        // Set only after both registrations return; if either throws, the flag stays false.
        isLocationUpdate = true;
    }

    public void requestForLocationPermission(Activity activity, int requestCode) {
        // The outcome reaches the activity's onRequestPermissionsResult with this requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    }

    public void requestForNotificationPermission(Activity activity) {
        // Below Android 13 this permission does not exist, matching
        // checkForNotificationPermission. Results arrive with the fixed request code
        // Constant.NOTIFICATION_REQUEST.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, Constant.NOTIFICATION_REQUEST);
    }

    public void setListener(LocationHelperListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the satellite watcher on the same SDK branch, then the location updates, so a later
     * registerLocationService can attach both again.
     */
    public void unRegisterLocationService() {
        if(isLocationUpdate) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                locationManager.unregisterGnssStatusCallback(gnssListener);
            else locationManager.removeGpsStatusListener(statusListener);
            locationManager.removeUpdates(this);
            isLocationUpdate = false;
        }
    }
}
