package com.cyrarix.sdk.internal.sensors.accelerometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Counts shakes (acceleration above 2.5 g) while the session runs.
 */
public final class AccelerometerTracker implements SensorEventListener {
    private static final float SHAKE_G = 2.5f;

    private final AccelerometerSource source;
    private volatile int shakes;

    public AccelerometerTracker(AccelerometerSource source) {
        this.source = source;
    }

    public void start() {
        source.register(this);
    }

    public void stop() {
        source.unregister(this);
    }

    public int getShakeCount() {
        return shakes;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        if (g > SHAKE_G) {
            shakes++;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
