/*
 * Holds the service's state flags (alerted, paused, speeding, update expired) and provides a
 * static check for whether LocationService is running. reset clears only the speeding and alert
 * flags, and leaves the pause and expiry flags as they are.
 */
package com.dalrovex.speedometer.Model;

import android.app.ActivityManager;
import android.content.Context;

import com.dalrovex.speedometer.LocationService;

public class ServiceInfo {
    boolean isAlerted, isPaused, hasSpeeding, isUpdateExpired;

    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the fully qualified class name of each running service; the loop returns
        // false when no entry matches.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LocationService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSpeeding() {
        return hasSpeeding;
    }

    public boolean isAlerted() {
        return isAlerted;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isUpdateExpired() {
        return isUpdateExpired;
    }

    /**
     * Pause and update-expired state are left untouched.
     */
    public void reset() {
        setHasSpeeding(false);
        setAlerted(false);
    }

    public void setAlerted(boolean alerted) {
        isAlerted = alerted;
    }

    public void setHasSpeeding(boolean hasSpeeding) {
        this.hasSpeeding = hasSpeeding;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public void setUpdateExpired(boolean updateExpired) {
        isUpdateExpired = updateExpired;
    }
}
