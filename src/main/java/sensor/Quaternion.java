/*
 * A quaternion as four floats with the scalar at index 3; rotation starts as identity and vector
 * starts zeroed.
 */
package sensor;

public final class Quaternion {
    public float[] rotation;
    public float[] vector;

    public Quaternion() {
        this.vector = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        this.rotation = new float[]{0.0f, 0.0f, 0.0f, 1.0f};
    }

    /**
     * Swaps in new arrays, so references held to the old ones stop tracking this object.
     */
    public final void reset() {
        this.vector = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        this.rotation = new float[]{0.0f, 0.0f, 0.0f, 1.0f};
    }
}
