/*
 * Base for sensor listeners that publish a 4x4 rotation matrix. Subclasses add their sensors to
 * the list and write rotationMatrix while holding lock, so a reader taking the same lock sees a
 * whole matrix. The matrix starts as identity and enabled starts as true.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class OrientationSensorBase implements SensorEventListener {
    public boolean active;
    public boolean enabled;
    public final Object lock = new Object();
    public final float[] rotationMatrix = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    public final SensorManager sensorManager;
    public ArrayList<Sensor> sensors;

    public OrientationSensorBase(SensorManager sensorManager) {
        super();
        this.sensorManager = sensorManager;
        this.sensors = new ArrayList<>();
        Matrix.setIdentityM(this.rotationMatrix, 0);
        this.enabled = true;
    }

    public final float clamp(float value) {
        // Pins input to the range -1 to 1 and maps NaN to 0, because NaN fails both comparisons;
        // e.g. 1.5 gives 1 and -3 gives -1.
        if (value < -1f) {
            value = -1f;
        }
        else if (value > 1f) {
            value = 1f;
        }
        else if (Float.isNaN(value)) {
            value = 0f;
        }

        return value;
    }

    public abstract void reset();

    @Override  // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        Intrinsics.checkNotNullParameter(sensor, "sensor");
    }
}
