package com.cyrarix.sdk.internal.sensors.accelerometer;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The device's accelerometer, when it has one.
 */
public final class AccelerometerSource {
    private final SensorManager sensorManager;

    public AccelerometerSource(Application application) {
        this.sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
    }

    public boolean register(SensorEventListener listener) {
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        return sensor != null && sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unregister(SensorEventListener listener) {
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
    }
}
