/*
 * Collects the running statistics of one tracking session: route segments, positive speed samples,
 * distance in km, maximum, speeding count, duration, and start and current addresses. Each fix
 * comes in through setLocation and updateSpeed, and then through updateMaximum, addRoute and
 * updateDistance, all of which read shared fields. incrementDuration adds the wall-clock time
 * between its calls, and resetDuration breaks that chain. updatePreference writes a JSON snapshot
 * to preferences at most every 10 s. updateAddress fills the address fields from a background
 * thread. resetInfo starts a new session.
 */
package com.dalrovex.speedometer.Model;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.dalrovex.speedometer.R;
import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.ContentHelper;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Info {
    /**
     * Each inner list is one route segment; new points go into the last one, and incrementRoute
     * opens a new segment.
     */
    private List<List<LatLng>> routeList;
    private Location location;
    /**
     * The average is the mean of these samples, not distance divided by duration.
     */
    private List<Float> averageList;
    /**
     * This is the previous fix, used for distance and route checks; location is the current fix,
     * used for display and speed.
     */
    private Location lastLocation;
    private long duration, lastDuration, startDuration, lastPreferenceUpdate, lastAddressUpdate, lastUpdateTime;
    private int numberOfSatellites, numberOfFixedSatellites, speeding;
    private float speed, distance, maximum;
    private String startAddress, currentAddress;

    public Info() {
        resetInfo();
    }

    private void setStartAddress(String address) {
        this.startAddress = address;
    }

    /**
     * Zero and negative samples are dropped, so time spent standing still does not pull the
     * average down.
     */
    public void addAverage(float speed) {
        if (speed > 0)
            averageList.add(speed);
    }

    public void addRoute(Location location) {
        // Reads lastLocation, which updateDistance replaces, so which fix counts as previous
        // depends on whether this runs before or after it. On the first fix, the new fix is
        // compared with itself.
        Location previousLocation = lastLocation == null ? location : lastLocation;
        // Unlike updateDistance, this has no speed threshold: it only needs either fix to carry a
        // speed.
        if (previousLocation.hasSpeed() || location.hasSpeed()) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            routeList.get(routeList.size() - 1).add(latLng);
        }
    }

    /**
     * Runs at most once per 10 s, through shouldUpdateAddress. Each lookup runs on its own new
     * executor thread, which ends after it, and the result reaches setCurrentAddress from that
     * thread.
     */
    public void updateAddress(Context context, double latitude, double longitude) {
        if (shouldUpdateAddress()) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                String res = "";
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                } catch (IOException e) {
                    res = context.getResources().getString(R.string.address_not_found);
                }

                // A lookup with results takes the first address line. When there is no result and
                // no earlier error text, the not-found string is used, so res is never left empty.
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    res = address.getAddressLine(0);
                } else if (res.length() <= 0) {
                    res = context.getResources().getString(R.string.address_not_found);
                }
                setCurrentAddress(res);
            });
            // shutdown lets the submitted lookup finish and then ends the thread, without waiting
            // for it.
            executor.shutdown();
        }
    }

    /**
     * Example: samples 10, 20 and 30 average to 20. If the list is changed during the loop, 0 is
     * returned instead of a partial sum.
     */
    public float getAverage() {
        if (!averageList.isEmpty()) {
            float sum = 0f;
            try {
                for (float sample : averageList) {
                    sum += sample;
                }
                return sum / averageList.size();
            } catch (ConcurrentModificationException e) {
                return 0f;
            }
        }
        return 0f;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public String getFormattedAltitude(Context context) {
        if (location != null && location.hasAltitude()) {
            // one foot is 0.3048 meters
            String ft = new DecimalFormat("##").format(location.getAltitude() / 0.3048);
            String m = new DecimalFormat("##.#").format(location.getAltitude()) + context.getString(R.string.m);
            return m + "(" + ft + context.getString(R.string.ft) + ")" ;
        }
        return "-";
    }

    public String getFormattedAverage(Context context) {
        return ContentHelper.getFormattedSpeed(context, getAverage());
    }

    /**
     * Shows the smoothed speed without the freshness or signal checks that the notification text
     * applies.
     */
    public String getFormattedDisplaySpeed(Context context) {
        return String.valueOf(ContentHelper.getSpeed(SharePreferenceHelper.getUnit(context), speed));
    }

    public String getFormattedDistance(Context context) {
        return ContentHelper.getFormattedDistance(context, getDistance());
    }

    public String getFormattedDuration() {
        return ContentHelper.getFormattedDuration(getDuration());
    }

    public String getFormattedLatitude() {
        if (location != null)
            return String.format(Locale.getDefault(), "%,.6f", location.getLatitude());
        return "-";
    }

    public String getFormattedLongitude() {
        if (location != null)
            return String.format(Locale.getDefault(), "%,.6f", location.getLongitude());
        return "-";
    }

    public String getFormattedMaximum(Context context) {
        return ContentHelper.getFormattedSpeed(context, getMaximum());
    }

    public String getFormattedNotificationSpeed(Context context) {
        int unit = SharePreferenceHelper.getUnit(context);
        // Uses the fix's raw speed, not the smoothed one, and shows 0 when the fix is missing,
        // older than 10 s, or the signal is NONE.
        return ContentHelper.getSpeed(unit, location != null && !isLocationExpire() && getSignal() != Constant.GPS_SIGNAL_NONE ? location.getSpeed() : 0f) + " " + ContentHelper.getUnit(context, unit);
    }

    public String getInfoJson() {
        // The end time is the moment of the call; a null address is written as an empty string.
        SessionInfo info = new SessionInfo(getDuration(), getStartDuration(), System.currentTimeMillis(), getDistance(), getMaximum(),
                getAverage(), getSpeeding(), getStartAddress() == null ? "" : getStartAddress(), getCurrentAddress() == null ? "" : getCurrentAddress());

        return new Gson().toJson(info);
    }

    public List<LatLng> getLatestRoute() {
        if (routeList.size() > 0)
            return routeList.get(routeList.size() - 1);
        else
            return new ArrayList<>();
    }

    public float getMaximum() {
        return maximum;
    }

    /**
     * Each segment becomes one encoded polyline string, and the list is serialized as a JSON
     * array; "" is returned only when there are no segments at all.
     */
    public String getRouteJson() {
        List<String> json = new ArrayList<>();
        for (List<LatLng> positions : routeList) {
            json.add(PolyUtil.encode(positions));
        }
        if (!json.isEmpty()) {
            return new Gson().toJson(json);
        }
        return "";
    }

    /**
     * Returns the field itself, so callers share the same list that addRoute and incrementRoute
     * change.
     */
    public List<List<LatLng>> getRoutes() {
        return routeList;
    }

    public String getSatelliteInfo() {
        return numberOfFixedSatellites + "/" + numberOfSatellites;
    }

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
        return speed;
    }

    public int getSpeeding() {
        return speeding;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public long getStartDuration() {
        return startDuration;
    }

    /**
     * The first call after a reset only stamps the time. For example, calls at 1000 and 2500 then
     * add 1500 ms.
     */
    public void incrementDuration() {
        long currentTime = new Date().getTime();
        if (lastDuration != 0)
            duration += currentTime - lastDuration;
        lastDuration = currentTime;
    }

    public void incrementRoute() {
        routeList.add(new ArrayList<>());
    }

    /**
     * lastUpdateTime is set only through setLastUpdateTime; while it is 0, the fix is never
     * treated as expired.
     */
    public boolean isLocationExpire() {
        if (lastUpdateTime == 0)
            return false;

        return new Date().getTime() - lastUpdateTime > 10000;
    }

    /**
     * Compares the smoothed speed in the preferred unit with the stored limit; a limit of 0 or
     * below disables the check.
     */
    public boolean isSpeeding(Context context) {
        int speed = ContentHelper.getSpeed(SharePreferenceHelper.getUnit(context), this.speed);
        int speedWarning = SharePreferenceHelper.getSpeedLimit(context);

        return speedWarning > 0 && speed > speedWarning;
    }

    /**
     * The next incrementDuration then only re-stamps, so the gap since the last call is never
     * added.
     */
    public void resetDuration() {
        this.lastDuration = 0;
    }

    /**
     * startDuration is the wall-clock start in epoch milliseconds. lastAddressUpdate is left as
     * is, so address throttling carries over. The last fix is dropped, so the new session's
     * distance starts at its own first fix.
     */
    public void resetInfo() {
        routeList = new ArrayList<>();
        // Starts with one empty segment so that addRoute always has a last segment to append to.
        routeList.add(new ArrayList<>());
        averageList = new ArrayList<>();

        startDuration = System.currentTimeMillis();
        duration = 0;
        lastDuration = 0;
        distance = 0f;
        maximum = 0f;
        speed = 0f;
        speeding = 0;
        numberOfSatellites = 0;
        numberOfFixedSatellites = 0;
        startAddress = null;
        currentAddress = null;
        lastPreferenceUpdate = 0;
        lastUpdateTime = 0;
        lastLocation = null;
    }

    public void setCurrentAddress(String currentAddress) {
        // The first non-empty address becomes the start address, even when it is the not-found
        // text.
        if (startAddress == null || startAddress.length() == 0)
            setStartAddress(currentAddress);

        this.currentAddress = currentAddress;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setNumberOfFixedSatellites(int numberOfFixedSatellites) {
        this.numberOfFixedSatellites = numberOfFixedSatellites;
    }

    public void setNumberOfSatellites(int numberOfSatellites) {
        this.numberOfSatellites = numberOfSatellites;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Has a side effect: a true result stamps the time, so a caller that gets true uses up the
     * next 10 s window.
     */
    public boolean shouldUpdateAddress() {
        long currentTime = new Date().getTime();
        if (lastAddressUpdate == 0) {
            lastAddressUpdate = currentTime;
            return true;
        }

        boolean result = currentTime - lastAddressUpdate > 10000;
        if (result)
            lastAddressUpdate = currentTime;
        return result;
    }

    /**
     * Distance counts only if either end moves at ≥ 0.28 m/s (about 1 km/h), which filters drift
     * while standing still. The stored fix is replaced even while paused, so no distance is added
     * for the paused stretch.
     */
    public void updateDistance(Context context, Location newLocation, boolean hasPause) {
        if (!hasPause) {
            Location previousLocation = lastLocation == null ? newLocation : lastLocation;
            if ((previousLocation.hasSpeed() && previousLocation.getSpeed() >= 0.28) ||
                    (newLocation.hasSpeed() && newLocation.getSpeed() >= 0.28)) {
                // distanceTo returns meters, so 250 m adds 0.25 km both to the session distance
                // and to the stored odometer.
                float change = previousLocation.distanceTo(newLocation) / 1000.0f;
                distance += change;
                SharePreferenceHelper.setOdometer(context, SharePreferenceHelper.getOdometer(context) + change);
            }
        }
        lastLocation = newLocation;
    }

    /**
     * Tracks the smoothed speed, so short peaks in the raw fix speed are damped before they can
     * become the maximum.
     */
    public void updateMaximum() {
        maximum = Math.max(speed, maximum);
    }

    public void updatePreference(Context context) {
        long currentTime = new Date().getTime();
        // The first call always writes; after that, writes are at least 10000 ms apart.
        if (lastPreferenceUpdate == 0 || currentTime - lastPreferenceUpdate > 10000) {
            SharePreferenceHelper.setSessionData(context, getInfoJson(), getRouteJson());
            lastPreferenceUpdate = currentTime;
        }
    }

    public void updateSpeed() {
        // A fix without speed leaves the smoothed value unchanged; otherwise it moves a quarter of
        // the way toward the fix's speed.
        if (location != null && location.hasSpeed()) {
            this.speed += (location.getSpeed() - this.speed) * 0.25f;
        }
    }

    public void updateSpeeding() {
        // Counts calls only; the caller decides what counts as one speeding event.
        speeding++;
    }
}
