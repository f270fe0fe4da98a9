package unnamed;

/**
 * An inclusive millisecond range. EMPTY has its start after its end, so no instant falls inside
 * it.
 */
final class TimeRange {
    public static final TimeRange EMPTY = new TimeRange(1, 0);
    public final long start;
    public final long end;

    private TimeRange(long start2, long end2) {
        this.start = start2;
        this.end = end2;
    }

    static TimeRange of(long start2, long end2) {
        // An inverted range collapses to EMPTY. Equal ends give a range holding exactly one
        // instant.
        if (end2 < start2) {
            return EMPTY;
        }
        return new TimeRange(start2, end2);
    }

    /** True when no instant falls inside, as for EMPTY (start after end). */
    public final boolean isEmpty() {
        return start > end;
    }
}
