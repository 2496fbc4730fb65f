/*
 * Integrates gyroscope rates into an orientation quaternion and publishes it as the base class's
 * rotation matrix. Each gyroscope event builds a step rotation from the rate and the time since
 * the previous event, then multiplies that step onto orientation. A copy with its scalar negated
 * goes to SensorManager.getRotationMatrixFromVector under lock. The first event after construction
 * or reset only records its timestamp.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

public final class GyroRotationSensor extends OrientationSensorBase {
    public long lastTimestamp;
    public final Quaternion deltaQuat = new Quaternion();
    public final Quaternion orientation = new Quaternion();
    public final float[] scratch = new float[4];
    public final Quaternion rotationVector = new Quaternion();
    public final Quaternion gyroQuat = new Quaternion();

    public GyroRotationSensor(SensorManager manager) {
        super(manager);
        // getDefaultSensor returns null when the device has no gyroscope, and that null is added
        // as is.
        this.sensors.add(manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE));
    }

    @Override  // sensor.OrientationSensorBase
    public final void reset() {
        this.deltaQuat.reset();
        this.orientation.reset();
        // Zero makes the next event only record its timestamp instead of integrating one step
        // across the pause.
        this.lastTimestamp = 0L;
        float[] scratch = this.scratch;
        Arrays.fill(scratch, 0, scratch.length, 0.0f);
        this.rotationVector.reset();
        this.gyroQuat.reset();
    }

    @Override  // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "sensorEvent");
        if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            long lastTimestamp = this.lastTimestamp;
            if (lastTimestamp != 0L) {
                // Event timestamps are in nanoseconds; e.g. events 20,000,000 ns apart give
                // deltaTime 0.02 s.
                float deltaTime = (sensorEvent.timestamp - lastTimestamp) * 1e-09F;
                float[] values = sensorEvent.values;
                float axisX = values[0];
                float axisY = values[1];
                float axisZ = values[2];
                double magnitude = Math.sqrt(axisZ * axisZ + (axisY * axisY + axisX * axisX));
                // normalize the rotation axis once the angular speed is large enough
                if (magnitude > 0.1) {
                    float length = (float) magnitude;
                    axisX /= length;
                    axisY /= length;
                    axisZ /= length;
                }

                // rotation over this time step as a quaternion
                double halfAngle = magnitude * deltaTime / 2.0;
                // Half of the angle turned this step; e.g. 2 rad/s over 0.02 s turns 0.04 rad,
                // giving halfAngle 0.02, sin about 0.02 and cos about 0.9998.
                double sin = Math.sin(halfAngle);
                double cos = Math.cos(halfAngle);
                Quaternion deltaQuat = this.deltaQuat;
                float[] delta = deltaQuat.rotation;
                delta[0] = (float) (axisX * sin);
                delta[1] = (float) (axisY * sin);
                delta[2] = (float) (sin * axisZ);
                // The step's scalar is stored as minus the cosine.
                delta[3] = -(float) cos;

                // accumulate the step into the current orientation
                Quaternion orientation = this.orientation;
                Intrinsics.checkNotNullParameter(orientation, "input");
                boolean sameInstance = Intrinsics.areEqual(orientation, orientation);
                float[] target = orientation.rotation;
                if (!sameInstance) {
                    float[] factor = deltaQuat.rotation;
                    target[3] = factor[3] * target[3] - factor[0] * target[0] - factor[1] * target[1] - factor[2] * target[2];
                    target[0] = factor[1] * target[2] + (factor[0] * target[3] + factor[3] * target[0]) - factor[2] * target[1];
                    target[1] = factor[2] * target[0] + (factor[1] * target[3] + factor[3] * target[1]) - factor[0] * target[2];
                    target[2] = factor[0] * target[1] + (factor[2] * target[3] + factor[3] * target[2]) - factor[1] * target[0];
                } else {
                    // The orientation is snapshotted first, so each of the four results is
                    // computed from the old components rather than from ones already overwritten
                    // in this block.
                    float[] copy = deltaQuat.vector;
                    copy[0] = target[0];
                    copy[1] = target[1];
                    copy[2] = target[2];
                    copy[3] = target[3];
                    float[] factor = deltaQuat.rotation;
                    // Hamilton product of step and orientation, with the step on the left, written
                    // out component by component with the scalar at index 3.
                    target[3] = factor[3] * copy[3] - factor[0] * copy[0] - factor[1] * copy[1] - factor[2] * copy[2];
                    target[0] = factor[1] * copy[2] + (factor[0] * copy[3] + factor[3] * copy[0]) - factor[2] * copy[1];
                    target[1] = factor[2] * copy[0] + (factor[1] * copy[3] + factor[3] * copy[1]) - factor[0] * copy[2];
                    target[2] = factor[0] * copy[1] + (factor[2] * copy[3] + factor[3] * copy[2]) - factor[1] * copy[0];
                }

                Quaternion current = this.orientation;
                Quaternion rotationVector = this.rotationVector;
                Objects.requireNonNull(rotationVector);
                Intrinsics.checkNotNullParameter(current, "quaternion");
                // The orientation is copied so that the sign change below leaves the accumulated
                // state alone.
                float[] source = current.rotation;
                float[] dest = rotationVector.rotation;
                dest[0] = source[0];
                dest[1] = source[1];
                dest[2] = source[2];
                dest[3] = source[3];
                float[] vector = this.rotationVector.rotation;
                // For a four-element vector, getRotationMatrixFromVector takes index 3 as the
                // scalar; only this copy is negated, and the stored orientation keeps its sign.
                vector[3] = -vector[3];
                // Writing under lock means a reader holding the same lock never sees a half-filled
                // matrix; the 16-element array receives a 4x4 matrix.
                synchronized (this.lock) {
                    SensorManager.getRotationMatrixFromVector(this.rotationMatrix, this.rotationVector.rotation);
                }
            }
            // Recorded for every gyroscope event, including the first, so the next event has a
            // start time.
            this.lastTimestamp = sensorEvent.timestamp;
        }
    }
}
