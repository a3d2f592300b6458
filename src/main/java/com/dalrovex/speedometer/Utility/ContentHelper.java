package com.dalrovex.speedometer.Utility;

import android.content.Context;

import com.dalrovex.speedometer.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns metres per second and kilometres into the user's unit, and durations into text.
 */
public class ContentHelper {

    /**
     * Rounded to the nearest whole unit: 10 m/s gives 36 km/h, 22 mph or 19 knots.
     */
    public static int getSpeed(int unit, float metresPerSecond) {
        switch (unit) {
            case Constant.UNIT_MS:
                return Math.round(metresPerSecond);
            case Constant.UNIT_MPH:
                return Math.round(metresPerSecond * 2.236936f);
            case Constant.UNIT_KNOT:
                return Math.round(metresPerSecond * 1.943844f);
            default:
                return Math.round(metresPerSecond * 3.6f);
        }
    }

    public static String getUnit(Context context, int unit) {
        switch (unit) {
            case Constant.UNIT_MS:
                return context.getString(R.string.unit_ms);
            case Constant.UNIT_MPH:
                return context.getString(R.string.unit_mph);
            case Constant.UNIT_KNOT:
                return context.getString(R.string.unit_knot);
            default:
                return context.getString(R.string.unit_kmh);
        }
    }

    public static String getFormattedSpeed(Context context, float metresPerSecond) {
        int unit = SharePreferenceHelper.getUnit(context);
        return getSpeed(unit, metresPerSecond) + " " + getUnit(context, unit);
    }

    /**
     * Metres go with m/s, kilometres with km/h, miles with mph and nautical miles with knots.
     */
    public static String getFormattedDistance(Context context, float kilometres) {
        switch (SharePreferenceHelper.getUnit(context)) {
            case Constant.UNIT_MS:
                return String.format(Locale.getDefault(), "%.0f %s", kilometres * 1000f, context.getString(R.string.m));
            case Constant.UNIT_MPH:
                return String.format(Locale.getDefault(), "%.2f %s", kilometres / 1.609344f, context.getString(R.string.mi));
            case Constant.UNIT_KNOT:
                return String.format(Locale.getDefault(), "%.2f %s", kilometres / 1.852f, context.getString(R.string.nmi));
            default:
                return String.format(Locale.getDefault(), "%.2f %s", kilometres, context.getString(R.string.km));
        }
    }

    /**
     * Hours, minutes and seconds: 3,723,000 ms gives "01:02:03".
     */
    public static String getFormattedDuration(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * The date with the time of day, as trips are titled and listed.
     */
    public static String getFormattedDate(long milliseconds) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(milliseconds));
    }
}
