/*
 * start resets the sensor and registers one listener for each non-null sensor that
 * GyroRotationSensor lists. Each reading updates that object and then passes its rotation matrix
 * to the view. stop removes every registration in one call.
 */
package parallax;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.kika.parallax.image.feature.parallax.engine.gl.ParallaxSurfaceView;

import sensor.GyroRotationSensor;

/**
 * Turns the device with the parallax view: the gyroscope's rotation (GyroRotationSensor) goes to the view on every
 * reading while started.
 */
public final class ParallaxController {
    public final ParallaxSurfaceView view;
    public final SensorManager sensorManager;
    public final GyroRotationSensor sensor;

    public ParallaxController(Context context, ParallaxSurfaceView view) {
        this.view = view;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = new GyroRotationSensor(sensorManager);
    }

    private final android.hardware.SensorEventListener forward = new android.hardware.SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            sensor.onSensorChanged(event);
            // Passing the matrix under sensor.lock serialises this read with any other code that
            // locks the same object.
            synchronized (sensor.lock) {
                view.setRotationMatrix(sensor.rotationMatrix);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor s, int accuracy) {
        }
    };

    public void start() {
        sensor.reset();
        for (Sensor s : sensor.sensors) {
            if (s != null) {
                // SENSOR_DELAY_GAME requests readings at Android's game-rate interval.
                sensorManager.registerListener(forward, s, SensorManager.SENSOR_DELAY_GAME);
            }
        }
        // active turns true only after all registrations are made; stop clears it after
        // unregistering.
        sensor.active = true;
    }

    public void stop() {
        sensorManager.unregisterListener(forward);
        sensor.active = false;
    }
}
