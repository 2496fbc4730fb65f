/*
 * Feeds two gyroscope events straight into the rotation sensor's listener method and checks the
 * integrated rotation matrix. At 1 rad/s about z for 0.5 s the angle is 0.5 rad. Index 0 is then
 * cos(0.5) ≈ 0.878, index 1 has magnitude sin(0.5) ≈ 0.479 with its sign left open, and index 10,
 * the z-z entry of a 4 by 4 layout, stays 1.
 */
package wallpapers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import sensor.GyroRotationSensor;

@RunWith(RobolectricTestRunner.class)
public class GyroRotationSensorTest {
    @Test
    public void gyroscopeTurnsIntoARotationMatrix() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        GyroRotationSensor sensor = new GyroRotationSensor(manager);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // 1 rad/s about z for half a second; the first event only starts the clock
        sensor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyroscope).setTimestamp(1_000_000_000L)
                .setValues(new float[]{0f, 0f, 1f}).build());
        // After only the first event the matrix still holds the identity value at index 0.
        assertEquals(1f, sensor.rotationMatrix[0], 1e-6f);
        sensor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyroscope).setTimestamp(1_500_000_000L)
                .setValues(new float[]{0f, 0f, 1f}).build());
        assertEquals(Math.cos(0.5), sensor.rotationMatrix[0], 1e-3);
        assertEquals(Math.sin(0.5), Math.abs(sensor.rotationMatrix[1]), 1e-3);
        assertEquals(1f, sensor.rotationMatrix[10], 1e-6f);
    }
}
