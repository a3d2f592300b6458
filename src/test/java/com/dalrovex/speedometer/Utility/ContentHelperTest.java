/*
 * Checks ContentHelper's unit conversions and formatting against 10 m/s, 1.5 km and millisecond
 * durations.
 */
package com.dalrovex.speedometer.Utility;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void speedsAndDistancesComeInEachUnit() {
        int[] units = {Constant.UNIT_MS, Constant.UNIT_KMH, Constant.UNIT_MPH, Constant.UNIT_KNOT};
        // 10 m/s is 10, 36, 22.4 and 19.4 in the four units, and each is shown as a whole number.
        int[] speeds = {10, 36, 22, 19};
        String[] labels = {"m/s", "km/h", "mph", "knot"};
        String[] distances = {"1500 m", "1.50 km", "0.93 mi", "0.81 nmi"};
        for (int i = 0; i < units.length; i++) {
            // The formatting methods read the saved unit, while getSpeed takes it as an argument.
            SharePreferenceHelper.setUnit(context, units[i]);
            assertEquals(speeds[i], ContentHelper.getSpeed(units[i], 10f));
            assertEquals(speeds[i] + " " + labels[i], ContentHelper.getFormattedSpeed(context, 10f));
            assertEquals(distances[i], ContentHelper.getFormattedDistance(context, 1.5f));
        }
    }

    @Test
    public void durationsShowHoursMinutesAndSeconds() {
        // 3,723,999 ms is 1 h 2 min 3.999 s, and the partial second is dropped.
        assertEquals("01:02:03", ContentHelper.getFormattedDuration(3_723_999));
        assertEquals("00:00:00", ContentHelper.getFormattedDuration(0));
    }
}
