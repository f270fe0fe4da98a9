/*
 * Logs each published stream database revision under the DatabaseEventLogger tag at debug level,
 * as a header line with the revision number followed by the event's own dump indented two spaces.
 */
package com.google.android.clockwork.common.stream.streammanager.internal.listeners;

import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.StreamEvent;

import java.io.StringWriter;

public final class DatabaseEventLogListener implements StreamDatabaseListener {
    @Override
    public final void onStreamDatabaseEvent(StreamEvent streamEvent) {
        // The cast assumes every event delivered here is a StreamDatabaseEvent; any other
        // StreamEvent would throw ClassCastException before the log check.
        StreamDatabaseEvent databaseEvent = (StreamDatabaseEvent) streamEvent;
        // The dump is built only when that level is enabled.
        if (Log.isLoggable("DatabaseEventLogger", Log.DEBUG)) {

            // The dump goes into an in-memory buffer so the whole revision is written as a single
            // log entry.
            StringWriter stringWriter = new StringWriter();
            IndentingPrintWriter pw = new IndentingPrintWriter(stringWriter, "  ");
            long revision = databaseEvent.getRevision();
            pw.println(new StringBuilder(43).append("*** Published revision ").append(revision).toString());
            pw.increaseIndent();
            databaseEvent.dump(pw);
            pw.decreaseIndent();
            Log.d("DatabaseEventLogger", stringWriter.toString());
        }
    }
}
