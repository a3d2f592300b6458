/*
 * Reads and writes the app's settings and the saved trip session as static calls over one private
 * SharedPreferences file; the class itself holds no state. Each getter passes a default that it
 * returns while its key has never been written. Each setter opens an editor, puts one value (or a
 * pair) and calls apply(). Because apply() updates the in-memory copy at once and writes the file
 * in the background, a getter called right after a setter sees the new value.
 */
package com.dalrovex.speedometer.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

/**
 * Every setting and the running session, kept in the preferences file Constant.PREFERENCE_KEY.
 * Colours are stored as "#RRGGBB".
 */
public class SharePreferenceHelper {
    /**
     * Key names under which values are stored; renaming one leaves the old entry in the file and
     * makes its getter fall back to the default.
     */
    private static final String FLOATING_SIZE = "floating_size";
    private static final String FLOATING_BACKGROUND = "floating_background";
    private static final String FLOATING_TEXT = "floating_text";
    private static final String FLOATING_WARNING = "floating_warning";
    private static final String FLOATING_X = "floating_x";
    private static final String FLOATING_Y = "floating_y";
    private static final String UNIT = "unit";
    private static final String SPEED_LIMIT = "speed_limit";
    private static final String ALERT_SOUND = "alert_sound";
    private static final String VIBRATE = "vibrate";
    private static final String RESOLUTION = "resolution";
    private static final String DISPLAY = "display";
    private static final String THEME = "theme";
    private static final String ODOMETER = "odometer";
    private static final String SESSION_INFO = "session_info";
    private static final String SESSION_ROUTE = "session_route";
    private static final String TRIAL_MILLI = "trial_milli";
    private static final String BATTERY_DIALOG_SHOWN = "battery_dialog_shown";

    /**
     * Every accessor reopens the file through here, so all keys share the single file named by
     * Constant.PREFERENCE_KEY, which MODE_PRIVATE limits to this app.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Constant.PREFERENCE_KEY, Context.MODE_PRIVATE);
    }

    public static int getFloatingSize(Context context) {
        // Returns 5 until setFloatingSize has been called.
        return getPreferences(context).getInt(FLOATING_SIZE, 5);
    }

    public static void setFloatingSize(Context context, int size) {
        getPreferences(context).edit().putInt(FLOATING_SIZE, size).apply();
    }

    public static String getFloatingBackgroundColor(Context context) {
        return getPreferences(context).getString(FLOATING_BACKGROUND, "#212121");
    }

    public static void setFloatingBackgroundColor(Context context, String color) {
        getPreferences(context).edit().putString(FLOATING_BACKGROUND, color).apply();
    }

    public static String getFloatingTextColor(Context context) {
        return getPreferences(context).getString(FLOATING_TEXT, "#FFFFFF");
    }

    public static void setFloatingTextColor(Context context, String color) {
        getPreferences(context).edit().putString(FLOATING_TEXT, color).apply();
    }

    public static String getFloatingWarningColor(Context context) {
        return getPreferences(context).getString(FLOATING_WARNING, "#FF454A");
    }

    public static void setFloatingWarningColor(Context context, String color) {
        getPreferences(context).edit().putString(FLOATING_WARNING, color).apply();
    }

    /**
     * True once setFloatingPoint has run; that method writes X and Y in one edit, so the presence
     * of X implies Y as well.
     */
    public static boolean isFloatingPointSet(Context context) {
        return getPreferences(context).contains(FLOATING_X);
    }

    public static Point getFloatingPoint(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // An unsaved position reads as (0, 0), the same as a saved (0, 0), so isFloatingPointSet
        // is the way to tell them apart.
        return new Point(preferences.getInt(FLOATING_X, 0), preferences.getInt(FLOATING_Y, 0));
    }

    public static void setFloatingPoint(Context context, Point point) {
        getPreferences(context).edit().putInt(FLOATING_X, point.x).putInt(FLOATING_Y, point.y).apply();
    }

    public static int getUnit(Context context) {
        // Defaults to Constant.UNIT_KMH; ContentHelper also falls back to km/h for any unit value
        // it does not recognise.
        return getPreferences(context).getInt(UNIT, Constant.UNIT_KMH);
    }

    public static void setUnit(Context context, int unit) {
        getPreferences(context).edit().putInt(UNIT, unit).apply();
    }

    /**
     * In the chosen unit; 0 turns the warning off.
     */
    public static int getSpeedLimit(Context context) {
        // The limit is stored as a bare integer, and setUnit writes only the unit, so the limit is
        // not rescaled when the unit changes.
        return getPreferences(context).getInt(SPEED_LIMIT, 0);
    }

    public static void setSpeedLimit(Context context, int speedLimit) {
        getPreferences(context).edit().putInt(SPEED_LIMIT, speedLimit).apply();
    }

    /**
     * Index into SoundHelper's four alerts.
     */
    public static int getAlertSound(Context context) {
        // Defaults to the first alert, index 0.
        return getPreferences(context).getInt(ALERT_SOUND, 0);
    }

    public static void setAlertSound(Context context, int sound) {
        getPreferences(context).edit().putInt(ALERT_SOUND, sound).apply();
    }

    public static boolean isVibrate(Context context) {
        // Vibration is on until setVibrate(false) is stored.
        return getPreferences(context).getBoolean(VIBRATE, true);
    }

    public static void setVibrate(Context context, boolean vibrate) {
        getPreferences(context).edit().putBoolean(VIBRATE, vibrate).apply();
    }

    public static int getResolution(Context context) {
        // Defaults to Constant.RESOLUTION_240 until a resolution is chosen.
        return getPreferences(context).getInt(RESOLUTION, Constant.RESOLUTION_240);
    }

    public static void setResolution(Context context, int resolution) {
        getPreferences(context).edit().putInt(RESOLUTION, resolution).apply();
    }

    public static int getDisplay(Context context) {
        // Defaults to Constant.FACE_ANALOG.
        return getPreferences(context).getInt(DISPLAY, Constant.FACE_ANALOG);
    }

    public static void setDisplay(Context context, int display) {
        getPreferences(context).edit().putInt(DISPLAY, display).apply();
    }

    public static int getTheme(Context context) {
        // Defaults to Constant.MODE_DARK.
        return getPreferences(context).getInt(THEME, Constant.MODE_DARK);
    }

    public static void setTheme(Context context, int theme) {
        getPreferences(context).edit().putInt(THEME, theme).apply();
    }

    /**
     * Kilometres over every trip.
     */
    public static float getOdometer(Context context) {
        // Stored as a 32-bit float, so its step widens as the total grows: between 65,536 and
        // 131,072 km the smallest change it can hold is 1/128 km, about 7.8 m.
        return getPreferences(context).getFloat(ODOMETER, 0f);
    }

    public static void setOdometer(Context context, float odometer) {
        getPreferences(context).edit().putFloat(ODOMETER, odometer).apply();
    }

    /**
     * The running session as Info.getInfoJson and Info.getRouteJson write it.
     */
    public static void setSessionData(Context context, String infoJson, String routeJson) {
        // Both strings go into a single editor and one apply(), so the info and route entries are
        // replaced together.
        getPreferences(context).edit().putString(SESSION_INFO, infoJson).putString(SESSION_ROUTE, routeJson).apply();
    }

    public static String getSessionInfo(Context context) {
        // Falls back to its default when nothing has been saved or after clearSessionData;
        // getSessionRoute behaves the same way.
        return getPreferences(context).getString(SESSION_INFO, "");
    }

    public static String getSessionRoute(Context context) {
        return getPreferences(context).getString(SESSION_ROUTE, "");
    }

    public static void clearSessionData(Context context) {
        // Removes both session keys in one edit, so neither is left behind without the other.
        getPreferences(context).edit().remove(SESSION_INFO).remove(SESSION_ROUTE).apply();
    }

    /**
     * Epoch milliseconds when the trial began; 0 for no trial.
     */
    public static long getTrialMilli(Context context) {
        return getPreferences(context).getLong(TRIAL_MILLI, 0);
    }

    public static void setTrialMilli(Context context, long trialMilli) {
        // Expects epoch milliseconds, for example System.currentTimeMillis() taken when the trial
        // starts.
        getPreferences(context).edit().putLong(TRIAL_MILLI, trialMilli).apply();
    }

    /**
     * One of Constant.PREMIUM_*.
     */
    public static int isPremium(Context context) {
        // Stored under Constant.PREMIUM_TAG rather than one of this class's own keys, and reads as
        // Constant.PREMIUM_NOT_DETERMINE until setPremium is first called.
        return getPreferences(context).getInt(Constant.PREMIUM_TAG, Constant.PREMIUM_NOT_DETERMINE);
    }

    public static void setPremium(Context context, int premium) {
        getPreferences(context).edit().putInt(Constant.PREMIUM_TAG, premium).apply();
    }

    public static boolean isBatteryDialogShown(Context context) {
        // False until setBatteryDialogShown(true) has been stored.
        return getPreferences(context).getBoolean(BATTERY_DIALOG_SHOWN, false);
    }

    public static void setBatteryDialogShown(Context context, boolean shown) {
        getPreferences(context).edit().putBoolean(BATTERY_DIALOG_SHOWN, shown).apply();
    }
}
