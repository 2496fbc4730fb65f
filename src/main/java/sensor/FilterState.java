/*
 * Mutable holder: a weight starting at 0.9, raw and filtered value pairs, a counter, a last value
 * and a start time.
 */
package sensor;

public final class FilterState {
    public float alpha = 0.9f;
    public int count;
    public final float[] filteredValues = new float[]{0.0f, 0.0f};
    public float lastValue;
    public final float[] rawValues = new float[]{0.0f, 0.0f};
    public float timestamp;

    public FilterState() {
        this.timestamp = ((float) System.nanoTime());
    }
}
