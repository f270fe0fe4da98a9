/*
 * Holds a 20-slot sample array with a head index, a count and a current velocity, all starting
 * empty or zero.
 */
package unnamed;

public final class RotaryVelocityTracker {
    public final VelocitySample[] samples;
    public float velocity;
    public int head;
    public int count;

    /**
     * Keeps the sign of f and returns sqrt(2·|f|), so -8 gives -4.
     */
    public static float signedSqrt(float f) {
        float abs = Math.abs(f);
        float f2 = f < 0.0f ? -1.0f : 1.0f;
        return f2 * (float) Math.sqrt(abs + abs);
    }

    public RotaryVelocityTracker() {
        this.samples = new VelocitySample[20];
        this.velocity = 0.0f;
        this.head = 0;
        this.count = 0;
    }
}
