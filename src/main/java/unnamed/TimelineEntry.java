package unnamed;

/**
 * One logged timeline event: its sequence number over all events, when it happened and its detail
 * text (may be null).
 */
final class TimelineEntry {
    final int sequence;
    final long timestamp;
    final String details;

    TimelineEntry(int sequence, long timestamp, String details) {
        this.sequence = sequence;
        this.timestamp = timestamp;
        this.details = details;
    }
}
