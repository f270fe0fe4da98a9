/*
 * Keeps a bounded in-memory log of timestamped stream events and prints it in state dumps.
 * logEvent writes each message to logcat, then appends it under a lock, dropping the oldest entry
 * once the size reaches the configured count minus one. dumpState prints every entry under the
 * same lock, so a dump never sees a half-finished update. isGloballyEnabled reads a server-side
 * flag.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.GKeys;

import java.util.ArrayDeque;
import java.util.Locale;

public final class DefaultStreamAuditor extends StreamAuditor {

    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
              @Override
              public final Object createNewInstance(Context context) {
                return new DefaultStreamAuditor();
              }
            },
            "StreamAuditor");

  public static final class LogEntry {
    public final long timestamp;
    public final String message;

    public LogEntry(long timestamp, String message) {
      this.timestamp = timestamp;
      this.message = message;
    }
  }

  private final ArrayDeque<LogEntry> logEntries = new ArrayDeque<>();

  private final Object lock = new Object();

  @Override
  public final boolean isGloballyEnabled() {
    return (Boolean) GKeys.STREAM_AUDIT_ENABLED.retrieve();
  }

  @Override
  public final void logEvent(String message) {
    Log.d("StreamAuditor", message);
    synchronized (lock) {
      // With the limit at 10, once 9 entries are held the oldest one is removed before each add.
      // If the limit is lowered below the current size, only one entry is dropped per call, so the
      // log shrinks gradually.
      if (logEntries.size()
              >= ((Integer) GKeys.STREAM_AUDIT_LOG_ENTRY_COUNT.retrieve()).intValue() - 1) {
        logEntries.removeFirst();
      }
      logEntries.addLast(new LogEntry(System.currentTimeMillis(), message));
    }
  }

  @Override
  public final void dumpState(IndentingPrintWriter ipw, boolean dumpAll) {
    synchronized (lock) {
      ipw.println("Event log:");
      ipw.increaseIndent();
      for (LogEntry entry : logEntries) {
        // Prints month-day and hours:minutes:seconds, then the milliseconds padded to three
        // digits. For example, a timestamp ending in 7 ms prints ".007".
        ipw.print(DateFormat.format("MM-dd HH:mm:ss", entry.timestamp));
        ipw.print(String.format(Locale.US, ".%03d", entry.timestamp % 1000L));
        ipw.print(" : ");
        ipw.println(entry.message);
      }
      ipw.decreaseIndent();
    }
  }
}
