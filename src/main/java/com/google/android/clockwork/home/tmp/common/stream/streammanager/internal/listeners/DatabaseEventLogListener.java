/*
 * Listens for stream database events and, when debug logging is on for the "DatabaseEventLogger"
 * tag, writes each one to the log. The output is a header line with the published revision,
 * followed by the event's own dump indented beneath it. Nothing is stored, and nothing is done
 * when debug logging is off.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.listeners;

import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseEventImpl;

import java.io.StringWriter;

public final class DatabaseEventLogListener implements StreamDatabaseListener {
    @Override
    public final void onStreamDatabaseEvent(StreamDatabaseEvent streamDatabaseEvent) {
        long revision;
        // The dump is built only when debug logging is on for this tag, so
        // otherwise the cost is just this check.
        if (Log.isLoggable("DatabaseEventLogger", Log.DEBUG)) {
            StringWriter stringWriter = new StringWriter();
            IndentingPrintWriter indentingPrintWriter = new IndentingPrintWriter(stringWriter, "  ");
            // The cast assumes every event is a StreamDatabaseEventImpl; any other implementation
            // would throw ClassCastException here.
            revision = ((StreamDatabaseEventImpl) streamDatabaseEvent).revision;
            // The 43 is only the starting capacity; a longer string simply grows the builder.
            indentingPrintWriter.println(new StringBuilder(43).append("*** Published revision ").append(revision).toString());
            // The indent is raised before the dump and lowered after it, so only the dump's lines
            // nest under the header.
            indentingPrintWriter.increaseIndent();
            streamDatabaseEvent.dump(indentingPrintWriter);
            indentingPrintWriter.decreaseIndent();
            // The header and the whole dump go out as a single log message.
            Log.d("DatabaseEventLogger", stringWriter.toString());
        }
    }
}
