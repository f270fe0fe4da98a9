/*
 * One sample: a float value and its long timestamp, both mutable.
 */
package unnamed;

public final class VelocitySample {
    public float value;
    public long timestamp;

    public VelocitySample(float f, long j) {
        this.value = f;
        this.timestamp = j;
    }
}
