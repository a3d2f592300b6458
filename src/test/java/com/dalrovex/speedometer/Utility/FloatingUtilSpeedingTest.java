/*
 * Checks that FloatingUtil, when showing speeding, colours its reading with the warning colour
 * saved in preferences.
 */
package com.dalrovex.speedometer.Utility;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatingUtilSpeedingTest {

    @Test
    public void speedingReadingTakesTheChosenWarningColour() {
        Context context = RuntimeEnvironment.getApplication();
        SharePreferenceHelper.setFloatingWarningColor(context, "#2196F3");
        // The colour is saved before FloatingUtil is built, and binding is read directly from the
        // same package.
        FloatingUtil floatingUtil = new FloatingUtil(context);
        floatingUtil.showSpeeding(true);
        assertEquals(Color.parseColor("#2196F3"), floatingUtil.binding.reading.getCurrentTextColor());
    }
}
