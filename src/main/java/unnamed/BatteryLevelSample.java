/*
 * Immutable pair of a battery level and its timestamp in milliseconds.
 */
package unnamed;

final class BatteryLevelSample {
    public final long timestampMillis;
    public final int level;

    public BatteryLevelSample(int level, long timestampMillis) {
        this.level = level;
        this.timestampMillis = timestampMillis;
    }
}
