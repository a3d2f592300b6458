/*
 * Reads the barometer and reports each pressure sample to one SensorListener as an altitude
 * estimate. The constructor looks up the pressure sensor only when the device declares a barometer
 * feature. On other devices sensor stays null, so registerSensor and unRegisterSensor do nothing.
 * Between those two calls, samples arrive at the SENSOR_DELAY_UI rate.
 */
package com.dalrovex.speedometer.Utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorHelper implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor sensor;

    private SensorListener listener = null;
    public interface SensorListener {
        void onAltitudeUpdate(float rawAltitude, float altitude);
    }

    public SensorHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if(isPressureCompatible(context))
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
    }

    public boolean isPressureCompatible(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if(sensorEvent.sensor.getType() == Sensor.TYPE_PRESSURE) {
            // values[0] is pressure in hPa, and getAltitude measures from the standard sea-level
            // pressure of 1013.25 hPa, so a reading of 1013.25 gives 0 m and local weather is not
            // corrected for.
            float altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, sensorEvent.values[0]);
            // For example, 100 m becomes about 328.08.
            altitude = altitude / 0.3048f;
            // The first argument is the unscaled altitude, recomputed from the same reading. The
            // second is that value in feet: divided by 0.3048, the metres in a foot.
            if(listener != null) listener.onAltitudeUpdate(SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, sensorEvent.values[0]), altitude);
        }
    }

    public void registerSensor() {
        if(sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void setListener(SensorListener listener) {
        this.listener = listener;
    }

    public void unRegisterSensor() {
        // unregisterListener(this) detaches this listener from every sensor it was registered
        // with.
        if(sensor != null) sensorManager.unregisterListener(this);
    }
}
