/*
 * Mutable holder of live screen state: the last GPS fix, satellite counts, a smoothed speed, unit,
 * theme, resolution and display settings, and a group of UI flags. setLastLocation stamps the
 * update time, and isLocationExpire treats a fix older than 10 s as stale. getSpeed and
 * getFormattedSpeed report a speed only when a fix exists, is fresh and the signal is above NONE.
 * updateSpeed moves the smoothed value toward the fix's speed, so it needs repeated calls after
 * each setLastLocation. No method is synchronized.
 */
package com.dalrovex.speedometer.Model;

import android.content.Context;
import android.location.Location;

import com.dalrovex.speedometer.R;
import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.ContentHelper;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Locale;

public class ConfigInfo {
    boolean isAppodealInitialize, isStartFromHUD, isStartFromOverlay, isToastShown, isPendingToastShown, isPortrait;
    int numberOfSatellites, numberOfFixedSatellites, unit, theme, resolution, display;
    float speed;
    long lastUpdateTime;

    /**
     * A value of 0 means no map gesture has been recorded yet.
     */
    long lastMapGesture = 0;
    Location lastLocation = null;

    public int getDisplay() {
        return display;
    }

    public String getFormattedAltitude(Context context) {
        if (lastLocation != null && lastLocation.hasAltitude()) {
            // one foot is 0.3048 meters
            String ft = new DecimalFormat("##").format(lastLocation.getAltitude() / 0.3048);
            // For example, an altitude of 100.0 m formats as "100" plus the meter suffix, and 100
            // / 0.3048 = 328.08 formats as "328".
            String m = new DecimalFormat("##.#").format(lastLocation.getAltitude()) + context.getString(R.string.m);
            return m + "(" + ft + context.getString(R.string.ft) + ")" ;
        }
        return "-";
    }

    public String getFormattedLatitude() {
        if (lastLocation != null)
            return String.format(Locale.getDefault(), "%,.6f", lastLocation.getLatitude());
        return "-";
    }

    public String getFormattedLongitude() {
        if (lastLocation != null)
            return String.format(Locale.getDefault(), "%,.6f", lastLocation.getLongitude());
        return "-";
    }

    public String getFormattedSpeed(Context context) {
        // The speed is converted to the unit stored in preferences and not the unit field held
        // here; while any of the three checks fails, "-" is shown instead.
        if (lastLocation != null && !isLocationExpire() && getSignal() > Constant.GPS_SIGNAL_NONE)
            return String.valueOf(ContentHelper.getSpeed(SharePreferenceHelper.getUnit(context), speed));

        return "-";
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public long getLastMapGesture() {
        return lastMapGesture;
    }

    public int getResolution() {
        return resolution;
    }

    public String getSatelliteInfo() {
        return numberOfFixedSatellites + "/" + numberOfSatellites;
    }

    /**
     * A zero count returns NONE before the division is reached. For example, 6/8 = 0.75 is GOOD,
     * 4/8 = 0.5 is FAIR and 3/8 = 0.375 is BAD.
     */
    public int getSignal() {
        if (numberOfFixedSatellites == 0 || numberOfSatellites == 0)
            return Constant.GPS_SIGNAL_NONE;
        else if ((float) numberOfFixedSatellites / numberOfSatellites >= 0.75)
            return Constant.GPS_SIGNAL_GOOD;
        else if ((float) numberOfFixedSatellites / numberOfSatellites >= 0.4)
            return Constant.GPS_SIGNAL_FAIR;
        else
            return Constant.GPS_SIGNAL_BAD;
    }

    public float getSpeed() {
        if (lastLocation != null && !isLocationExpire() && getSignal() > Constant.GPS_SIGNAL_NONE)
            return speed;
        return 0f;
    }

    public int getTheme() {
        return theme;
    }

    public int getUnit() {
        return unit;
    }

    public boolean isAppodealInitialize() {
        return isAppodealInitialize;
    }

    /**
     * Before the first setLastLocation, lastUpdateTime is 0 and the fix counts as fresh; after
     * that, more than 10000 ms without an update makes it expired.
     */
    public boolean isLocationExpire() {
        if (lastUpdateTime == 0)
            return false;

        return new Date().getTime() - lastUpdateTime > 10000;
    }

    public boolean isPendingToastShown() {
        return isPendingToastShown;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    /**
     * Uses the gated getSpeed, so a stale or missing fix reads as 0 and never counts as speeding;
     * a limit of 0 or below turns the warning off.
     */
    public boolean isSpeeding(Context context) {
        int speed = ContentHelper.getSpeed(SharePreferenceHelper.getUnit(context), getSpeed());
        int speedWarning = SharePreferenceHelper.getSpeedLimit(context);
        return speedWarning > 0 && speed > speedWarning;
    }

    public boolean isStartFromHUD() {
        return isStartFromHUD;
    }

    public boolean isStartFromOverlay() {
        return isStartFromOverlay;
    }

    public boolean isToastShown() {
        return isToastShown;
    }

    public void setAppodealInitialize(boolean appodealInitialize) {
        isAppodealInitialize = appodealInitialize;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    /**
     * The timestamp is what isLocationExpire measures against, so every new fix must come through
     * this setter.
     */
    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
        lastUpdateTime = new Date().getTime();
    }

    public void setLastMapGesture(long lastMapGesture) {
        this.lastMapGesture = lastMapGesture;
    }

    public void setNumberOfFixedSatellites(int numberOfFixedSatellites) {
        this.numberOfFixedSatellites = numberOfFixedSatellites;
    }

    public void setNumberOfSatellites(int numberOfSatellites) {
        this.numberOfSatellites = numberOfSatellites;
    }

    public void setPendingToastShown(boolean pendingToastShown) {
        isPendingToastShown = pendingToastShown;
    }

    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setStartFromHUD(boolean startFromHUD) {
        isStartFromHUD = startFromHUD;
    }

    public void setStartFromOverlay(boolean startFromOverlay) {
        isStartFromOverlay = startFromOverlay;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setToastShown(boolean toastShown) {
        isToastShown = toastShown;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * Each call closes a quarter of the gap to the fix's speed: from 0 toward 20, it goes to 5,
     * then 8.75, then 11.56.
     */
    public void updateSpeed() {
        if (lastLocation != null)
            this.speed += (lastLocation.getSpeed() - speed) * 0.25f;
    }
}
