/*
 * Keeps per-type statistics and entry queues for an enum of event kinds and renders them as a text
 * report. While holding lock, toString gathers the entries from every type into one list and sorts
 * it. It prints each entry with its timestamp, type and details, then prints each type's total
 * count and first time.
 */
package unnamed;

import android.util.Pair;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StreamTimeline<K extends Enum<K>> {
  /**
   * EnumMap iterates in enum declaration order, so the summary lines appear in that order.
   */
  public final Map<K, TimelineStats> statsByType;

  public final Object lock = new Object();
  public int eventCount = 0;
  public final ElapsedTimes clock;

  public StreamTimeline(ElapsedTimes clock, Class<K> cls) {
    this.clock = clock;
    statsByType = new EnumMap<>(cls);
  }

  @Override
  public String toString() {
    // SimpleDateFormat is not thread-safe, so a new one is made for each call; Locale.US keeps the
    // output format fixed.
    final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    StringBuilder str = new StringBuilder();
    int lastEventCount = 0;
    synchronized (lock) {
      str.append("StreamTimeline\n");
      List<Pair<K, TimelineEntry>> entries = new ArrayList<>();
      for (final Map.Entry<K, TimelineStats> e : statsByType.entrySet()) {
        for (final TimelineEntry entry : e.getValue().entries) {
          entries.add(Pair.create(e.getKey(), entry));
        }
      }

      // Entries are listed in order of the sort key taken from each pair's entry.
      List<Pair<K, TimelineEntry>> sorted =
          (List<Pair<K, TimelineEntry>>) ImmutableList.sortedCopyOf(Ordering.natural().onResultOf(ResultMapper3.PAIR_SECOND_FIELD), entries);
      for (final Pair<K, TimelineEntry> pair : sorted) {
        // Flags gaps in the sequence: with entries numbered 0, 1, 4, the first two get a blank
        // prefix and 4 gets "  ... " because 2 was expected.
        if (pair.second.sequence != lastEventCount) {
          str.append("  ... ");
        } else {
          str.append("      ");
        }
        String date = sdf.format(new Date(pair.second.timestamp));
        str.append(
            String.format(
                Locale.US,
                "%s %-40s %s\n",
                date,
                pair.first,
                pair.second.details != null ? pair.second.details : ""));
        // The next entry counts as contiguous only if its sequence is exactly one more than this
        // entry's.
        lastEventCount = pair.second.sequence + 1;
      }
      for (Map.Entry<K, TimelineStats> e : statsByType.entrySet()) {
        str.append(String.format(Locale.US,
            "  %-40s times:%d first:%s\n",
            e.getKey(),
            e.getValue().count,
            sdf.format(new Date(e.getValue().firstTime))));
      }
      str.append("End of StreamTimeline\n");
    }
    return str.toString();
  }
}
