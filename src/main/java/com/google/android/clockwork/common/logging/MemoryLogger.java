/*
 * Keeps the most recent 40 log records in memory and prints them on demand. recordGenericRecord
 * timestamps each record, optionally echoes it to logcat, appends it and evicts the oldest one
 * past the limit. dump prints the start time, the total number recorded and the kept records in
 * insertion order. formatRecord and dump reuse one Date and one SimpleDateFormat.
 */
package com.google.android.clockwork.common.logging;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

public final class MemoryLogger {
    /**
     * Counts every record ever added, including evicted ones, so it can exceed the 40 that are
     * kept.
     */
    private int count;
    private final Date date;
    private final SimpleDateFormat dateFormat;
    private final int maxLogs;
    private final LinkedList records;
    private final long startTime;

    public MemoryLogger() {
        this((byte) 0);
    }

    private MemoryLogger(byte b) {
        this.date = new Date();
        this.dateFormat = new SimpleDateFormat("MM-dd  HH:mm:ss.SSS", Locale.US);
        this.records = new LinkedList();
        this.maxLogs = 40;
        // The wall-clock time of construction, which dump prints as the logging start time.
        this.startTime = System.currentTimeMillis();
    }

    public final void recordGenericRecord(String source, String logMessage) {
        long timeStamp = System.currentTimeMillis();
        MemoryLogger$Record record = new MemoryLogger$Record(source, logMessage, timeStamp);
        this.count++;
        // The record is formatted only when the MemoryLogger tag is loggable at DEBUG.
        if (Log.isLoggable("MemoryLogger", Log.DEBUG)) {
            String valueOf = String.valueOf(formatRecord(record));
            Log.d("MemoryLogger", valueOf.length() == 0 ? new String("Recording record: ") : "Recording record: ".concat(valueOf));
        }
        this.records.addLast(record);
        // Keep only the most recent records.
        if (this.records.size() > this.maxLogs) {
            // pop removes the head, which is the oldest record: adding the 41st record makes the
            // size 41, so the first record added is dropped.
            this.records.pop();
        }
    }

    private final String formatRecord(MemoryLogger$Record r) {
        this.date.setTime(r.timeStamp);
        String source = r.source;
        String time = this.dateFormat.format(this.date);
        // A null or empty source is shown as unknown; each line looks like MM-dd  HH:mm:ss.SSS:
        // [source] message.
        if (TextUtils.isEmpty(source)) {
            source = "unknown";
        }
        String valueOf = String.valueOf(r.logMessage);
        return new StringBuilder((((String.valueOf(time).length() + 5) + String.valueOf(source).length()) + String.valueOf(valueOf).length())).append(time).append(": [").append(source).append("] ").append(valueOf).toString();
    }

    public final void dump(IndentingPrintWriter pw) {
        this.date.setTime(this.startTime);
        String valueOf = String.valueOf(this.dateFormat.format(this.date));
        pw.println(valueOf.length() == 0 ? new String("Logging start time: ") : "Logging start time: ".concat(valueOf));
        pw.println(new StringBuilder(38).append("Number of logs since boot: ").append(this.count).toString());
        // With no records, only the two header lines are printed.
        if (!this.records.isEmpty()) {
            pw.println("Log History:");
            pw.increaseIndent();
            Iterator iterator = this.records.iterator();
            while (iterator.hasNext()) {
                pw.println(formatRecord((MemoryLogger$Record) iterator.next()));
            }
            pw.decreaseIndent();
        }
    }
}
