/*
 * Feeds one barometer reading through Robolectric's sensor manager and checks the altitude
 * SensorHelper reports in metres and in feet.
 */
package com.dalrovex.speedometer.Utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorHelperTest {

    @Test
    public void aBarometerReadingGivesTheAltitudeInMetresAndFeet() {
        Context context = RuntimeEnvironment.getApplication();
        // The device gets a barometer both as a package feature and as a registered pressure
        // sensor before the helper is built and registered.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER, true);
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(sensorManager).addSensor(barometer);
        // A lambda cannot assign to local variables, so the listener writes into this array.
        float[] altitudes = new float[2];
        SensorHelper sensorHelper = new SensorHelper(context);
        sensorHelper.setListener((rawAltitude, altitude) -> {
            altitudes[0] = rawAltitude;
            altitudes[1] = altitude;
        });
        sensorHelper.registerSensor();
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(barometer).setValues(new float[]{900f}).build());
        // 900 hPa is about 988.5 m, and a foot is 0.3048 m.
        assertEquals(988.5, altitudes[0], 0.5);
        // The second value is the first converted to feet: 988.5 / 0.3048 ≈ 3243.
        assertEquals(altitudes[0] / 0.3048, altitudes[1], 0.1);
    }
}
