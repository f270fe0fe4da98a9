package com.google.android.clockwork.common.logging;

import android.support.v4.util.SimpleArrayMap;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Remembers when events happen, so that we can print the number of times each event has occurred
 * and when the first and last occurrence of an event happened (for all events, not just the most
 * recent ones).
 */
public final class EventDumper implements Dumpable {
  /**
   * One SingleEventLog per distinct event key. Reads and writes happen only under lock.
   */
  private final SimpleArrayMap eventLogs; // <Enum, SingleEventLog>
  private final Object lock;

  public EventDumper() {
    this.lock = new Object();
    this.eventLogs = new SimpleArrayMap();
  }

  /**
   * Call this to log that the given event has just occurred.
   */
  public final void log(Enum event) {
    // Time is read before taking the lock, so a thread that waits may store an earlier
    // lastOccurrence than one already stored.
    long time = System.currentTimeMillis();
    synchronized (lock) {
      EventDumper$SingleEventLog singleEventLog = (EventDumper$SingleEventLog) eventLogs.get(event);
      if (singleEventLog == null) {
        singleEventLog = new EventDumper$SingleEventLog(event);
        eventLogs.put(event, singleEventLog);
      }
      singleEventLog.occurrences++;
      // firstOccurrence is set only on the first occurrence and is never overwritten.
      if (singleEventLog.occurrences == 1) {
        singleEventLog.firstOccurrence = time;
      }
      singleEventLog.lastOccurrence = time;
    }
  }

  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean justProtos) {
    dump(writer);
  }

  /**
   * Prints the number of times each event has occurred, sorted by last occurrence.
   */
  public final void dump(IndentingPrintWriter writer) {
    // A single "now" is used for every row, so all deltas are measured against the same instant.
    long time = System.currentTimeMillis();
    synchronized (lock) {
      // Values are copied into a list so sorting does not touch the map.
      List list = new ArrayList(eventLogs.size());
      for (int i = 0; i < eventLogs.size(); i++) {
        list.add((EventDumper$SingleEventLog) eventLogs.valueAt(i));
      }
      // Ascending by lastOccurrence, so the most recently seen event prints last.
      Collections.sort(list, new Comparator() {
          @Override
          public final int compare(Object logs1, Object logs2) {
            EventDumper$SingleEventLog singleEventLog1 = (EventDumper$SingleEventLog) logs1;
            EventDumper$SingleEventLog singleEventLog2 = (EventDumper$SingleEventLog) logs2;
            return Long.valueOf(singleEventLog1.lastOccurrence).compareTo(Long
                .valueOf(singleEventLog2.lastOccurrence));
          }
        });
      int j = 0;
      for (int k = list.size(); j < k; j++) {
        EventDumper$SingleEventLog singleEventLog = (EventDumper$SingleEventLog) list.get(j);
        // 19 = ": " (2) + " times" (6) + 11 characters for the longest int, "-2147483648".
        writer.println(new StringBuilder(19 + String.valueOf(singleEventLog.event).length())
            .append(singleEventLog.event).append(": ").append(singleEventLog.occurrences)
            .append(" times").toString());
        writer.increaseIndent();
        // Every stored log has at least one occurrence, so First always prints.
        if (singleEventLog.occurrences > 0) {
          writer.print("First: ");
          EventDumper$SingleEventLog.printDeltaAndTimestamp(writer, time, singleEventLog.firstOccurrence);
          writer.print("\n");
        }
        // With a single occurrence Last equals First, so it is printed only from the second
        // occurrence on.
        if (singleEventLog.occurrences > 1) {
          writer.print("Last: ");
          EventDumper$SingleEventLog.printDeltaAndTimestamp(writer, time, singleEventLog.lastOccurrence);
          writer.print("\n");
        }
        writer.decreaseIndent();
      }
    }
  }
}
