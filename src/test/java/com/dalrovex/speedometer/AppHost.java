package com.dalrovex.speedometer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;


import androidx.appcompat.app.AppCompatDelegate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Does the device's part that Robolectric leaves out: the permissions a user grants, the GPS
 * receiver's fixes and satellites, and the life of LocationService (start, bind, stop).
 */
class AppHost {
    final Application app = RuntimeEnvironment.getApplication();
    ServiceController<LocationService> service;
    private int startId;

    /**
     * A new process: the screens of earlier tests, which AppCompat still holds, are let go, so a
     * change of night mode does not recreate them. Animations end at once, as with animations off.
     */
    AppHost() {
        ValueAnimator.setDurationScale(0);
        try {
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Reports `seen` satellites, `used` of them in the fix, then a fix moving at `speed` m/s.
     */
    void fix(double latitude, double longitude, float speed, int used, int seen) {
        GnssStatus.Builder status = new GnssStatus.Builder();
        for (int i = 0; i < seen; i++)
            status.addSatellite(GnssStatus.CONSTELLATION_GPS, i + 1, 30, 45, 0, true, true, i < used, false, 0, false, 0);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateGnssStatus(status.build());
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        pump();
    }

    /**
     * Lets `seconds` pass on the main looper, the service's ticks and the screen's included.
     */
    void idle(double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pump();
        }
    }

    /**
     * Starts, delivers intents to and stops LocationService as the system would, then runs what
     * the main looper holds.
     */
    void pump() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(LocationService.class, intent).create();
                ComponentName name = new ComponentName(app, LocationService.class);
                shadowOf(app).setComponentNameAndServiceForBindService(name, service.get().onBind(intent));
                ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
                running.service = name;
                setRunning(List.of(running));
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
            service = null;
            setRunning(new ArrayList<>());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setRunning(List<ActivityManager.RunningServiceInfo> services) {
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
    }
}
