/*
 * Immutable record of one delivered event: its on-body value, source code and timestamp in
 * milliseconds.
 */
package unnamed;

final class OnBodyEvent {
    public final int source;
    public final boolean onBody;
    public final long timestampMs;

    public OnBodyEvent(boolean onBody, int source, long timestampMs) {
        this.source = source;
        this.onBody = onBody;
        this.timestampMs = timestampMs;
    }
}
