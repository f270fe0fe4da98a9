package com.android.clockwork.gestures.detector;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

/**
 * Collection of utility functions for getting a reference to a sensor.
 */
public final class SensorUtil
{
    /** String type of the wrist-aware accelerometer. */
    public static final String STRING_TYPE_ACCELEROMETER_WRIST_AWARE =
            "com.google.sensor.accelerometer_wrist_aware";

    /**
     * Get reference to the wrist-aware accelerometer, or to the default accelerometer if none
     * exists.
     */
    public static Sensor getAccelerometer(SensorManager sensorManager) {
        // Tries the wrist-aware string type first, preferring a wakeup instance.
        Sensor wakeupSensor = getSensorByStringType(sensorManager,
                STRING_TYPE_ACCELEROMETER_WRIST_AWARE);
        if (wakeupSensor != null) {
            return wakeupSensor;
        } else {
            // getDefaultSensor returns null when the device has no accelerometer, so callers must
            // handle null.
            return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    /** Get a reference to a wakeup sensor if it exists whose string type matches the input.
     * Otherwise, return a non-wakeup sensor matching that string type, or null.
     * @param sensorStringType {@link String} matching the stringType
     * @return wakeup sensor reference, or non-wakeup, or null
     */
    public static Sensor getSensorByStringType(SensorManager sensorManager,
            String sensorStringType) {
        Sensor fallback = null;
        // The string type must match exactly. A wakeup match returns at once. Otherwise the first
        // non-wakeup match in list order is kept as the fallback.
        for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            if (sensor.getStringType().equals(sensorStringType)) {
                if (sensor.isWakeUpSensor()) {
                    return sensor;
                } else if (fallback == null) {
                    fallback = sensor;
                }
            }
        }
        return fallback;
    }
}
