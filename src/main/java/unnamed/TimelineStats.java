package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Per-event-type totals, plus the retained entries that StreamTimeline prints.
 */
final class TimelineStats {
  /** Total number of times the particular surface event has happened. */
  long count;

  /** Timestamp of first observation of the surface event. */
  long firstTime;

  /** Log entries per surface event. */
  final Queue<TimelineEntry> entries = new ArrayDeque<>();
}
