/*
 * One traced event: its text, start time, duration and wall-clock time.
 */
package unnamed;

final class EventTraceRecord {
    String description;
    long durationMs;
    long startedAt;
    long wallClockMs;

    public EventTraceRecord() {
    }
}
