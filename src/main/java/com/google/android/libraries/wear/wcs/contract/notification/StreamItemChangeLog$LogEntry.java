package com.google.android.libraries.wear.wcs.contract.notification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.IndentingPrinter;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;

/** A single entry in the change log. */
class StreamItemChangeLog$LogEntry {

  private final String message;

  /** The item revision that this change produced. */
  public final long revision;

  /** Time the log was created in milliseconds-since-epoch. */
  private final long displayTime;

  /**
   * Clock reading at creation, used only as the base for the "ago" duration in dump.
   */
  private final long deltaTime;

  public StreamItemChangeLog$LogEntry(StreamItemChangeLog changeLog, String message, long revision) {
    this.message = message;
    this.revision = revision;
    // The wall-clock time is for display; the elapsed reading drives the relative time.
    this.displayTime = changeLog.clock.currentTimeMillis();
    this.deltaTime = changeLog.clock.elapsedRealtime();
  }

  /**
   * Dump a log message with metadata.
   *
   * @param indentingPrinter Printer to write the log message on
   * @param currentTime A reference time to display relative times.
   */
  public void dump(IndentingPrinter indentingPrinter, long currentTime) {
    // Built per call because a SimpleDateFormat instance cannot be shared across threads without
    // locking.
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
    String logTimestamp = sdf.format(new Date(displayTime));
    Object[] data =
        new Object[] {
            logTimestamp,
            Long.valueOf(revision),
            AndroidNotificationApi.formatIntervalForDebugging(currentTime - deltaTime, TimeUnit.MILLISECONDS)
        };

    String logStart = String.format(Locale.getDefault(), "%s\tRevision #%d (%s ago)", data);

    indentingPrinter.println(logStart);
    // The message prints one level deeper than its header line and the indent is restored
    // afterwards.
    indentingPrinter.increaseIndent();
    indentingPrinter.println(message);
    indentingPrinter.decreaseIndent();
  }
}
