package unnamed;

/**
 * One recorded body-state event: the source code, the on-body flag, and the handler clock's time.
 */
final class SensorEvent2 {
    public final int source;
    public final boolean onBody;
    public final long timestampMs;

    public SensorEvent2(boolean onBody, int source, long timestampMs) {
        this.source = source;
        this.onBody = onBody;
        this.timestampMs = timestampMs;
    }
}
