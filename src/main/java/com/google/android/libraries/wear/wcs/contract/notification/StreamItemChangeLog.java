package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.collect.ImmutableList;

import android.os.Build;

import java.io.StringWriter;

import unnamed.ElapsedTimes;
import unnamed.IndentingPrinter;
import unnamed.TimerEvent;

/**
 * A log of the updates made to a {@link StreamItemData}.
 *
 * <p>For each item revision, this class records only one log entry, which represents the changes
 * from the previous revision.
 *
 * <p>StreamItemChangeLog instances are immutable. A new StreamItemChangeLog is constructed with
 * each update, and its log entry is appended after the entries of the previous
 * StreamItemChangeLog.
 */
public class StreamItemChangeLog {

  private final ImmutableList log;

  final ElapsedTimes clock;

  public StreamItemChangeLog(StreamItemChangeLog previous, String entry, long revision,
      ElapsedTimes clock) {
    this.clock = clock;
    // The clock must be assigned before this line, because the entry's constructor reads it from
    // this object.
    StreamItemChangeLog$LogEntry logEntry = new StreamItemChangeLog$LogEntry(this, entry, revision);
    // The first revision of an item starts a log with this entry alone.
    if (previous == null) {
      this.log = ImmutableList.of(logEntry);
    } else {
      // Per the class contract, the previous log's entries come first and the new entry follows
      // them, so older revisions print first.
      ImmutableList.Builder builder = ImmutableList.builder();
      builder.addAll(previous.log);
      builder.add(logEntry);
      this.log = builder.build();
    }
  }

  private static final StreamItemDiffer STREAM_ITEM_DIFFER = new StreamItemDiffer();

  /**
   * Construct a new StreamItemChangeLog, or return null on user builds or when there is neither an
   * old item nor an update reason.
   */
  public static StreamItemChangeLog buildAsDatabaseUpdateTo(
          StreamItemData oldItem,
          StreamItemData newItem,
          long newRevision,
          String updateReason,
          ElapsedTimes clock) {
    // A brand new item with no reason produces no log; a new item with a reason starts a fresh
    // log.
    boolean isChanged = oldItem != null || updateReason != null;
    if ("user".equals(Build.TYPE) || !isChanged) {
      return null;
    }
    StringWriter stringWriter = new StringWriter();
    IndentingPrinter indentingPrinter = new IndentingPrinter(stringWriter);
    // The reason is printed quoted, on its own line, ahead of any field differences.
    if (updateReason != null) {
      indentingPrinter.println(TimerEvent.wrapString(updateReason, "\"", "\""));
    }
    if (oldItem != null) {
      STREAM_ITEM_DIFFER.describeDiffs(indentingPrinter, oldItem, newItem, false);
    }

    // The new log extends the old item's log; with no old item, the chain restarts.
    StreamItemChangeLog oldLog = (oldItem == null) ? null : oldItem.getChangeLog();
    return new StreamItemChangeLog(oldLog, stringWriter.toString(), newRevision, clock);

  }

  /** Dump the full log of changes. */
  public void dump(IndentingPrinter indentingPrinter) {
    // Read once so that every entry's "ago" time is measured from the same instant.
    long currentTime = clock.elapsedRealtime();
    for (Object entry : log) {
      ((StreamItemChangeLog$LogEntry) entry).dump(indentingPrinter, currentTime);
    }
  }

  /** Dump only the first entry for a given revision. */
  public void dump(IndentingPrinter indentingPrinter, long revision) {
    for (Object item : log) {
      StreamItemChangeLog$LogEntry entry = (StreamItemChangeLog$LogEntry) item;
      // Revisions may repeat in the log; the loop stops at the earliest match.
      if (entry.revision == revision) {
        entry.dump(indentingPrinter, clock.elapsedRealtime());
        break;
      }
    }
  }
}
