// Stand-in for the Play services clearcut logging client: log events are built and "sent".
// There is no logging service on these machines, so sent events are kept in a bounded
// in-memory list (the newest 100) and each send completes with success.
package com.google.android.gms.clearcut;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.CompletedPendingResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClearcutLogger {
    private static final int KEPT_EVENTS = 100;

    /** Gives the bytes of a log event's message. */
    public interface MessageProducer {
        byte[] toProtoBytes();
    }

    /** A logged event as kept here. */
    public static final class LoggedEvent {
        public final String logSource;
        public final byte[] message;
        public final int eventCode;
        public final long timeMillis;

        LoggedEvent(String logSource, byte[] message, int eventCode, long timeMillis) {
            this.logSource = logSource;
            this.message = message;
            this.eventCode = eventCode;
            this.timeMillis = timeMillis;
        }
    }

    /** One event to log. */
    public class LogEventBuilder {
        private final byte[] message;
        private int eventCode;
        private String logSourceName;
        private int delayMinutes;

        LogEventBuilder(byte[] message) {
            this.message = message;
            this.logSourceName = logSource;
        }

        public LogEventBuilder setEventCode(int eventCode) {
            this.eventCode = eventCode;
            return this;
        }

        /** Minutes the upload may wait; events are kept at once here, so the delay is only held. */
        public LogEventBuilder setDelayMinutes(int delayMinutes) {
            this.delayMinutes = delayMinutes;
            return this;
        }

        public LogEventBuilder setLogSourceName(String logSourceName) {
            this.logSourceName = logSourceName;
            return this;
        }

        public PendingResult<Status> logAsync() {
            keep(new LoggedEvent(logSourceName, message, eventCode, System.currentTimeMillis()));
            return CompletedPendingResult.of(Status.RESULT_SUCCESS);
        }

        public void log() {
            logAsync();
        }
    }

    private static final ArrayDeque<LoggedEvent> events = new ArrayDeque<>();

    public final Context context;
    public final String logSource;

    public ClearcutLogger(Context context, String logSource) {
        this.context = context;
        this.logSource = logSource;
    }

    /** Events are kept as they are logged, so none is pending: a flush completes at once. */
    public boolean flush(long timeout, TimeUnit unit) {
        return true;
    }

    public LogEventBuilder newEvent(byte[] message) {
        return new LogEventBuilder(message);
    }

    public LogEventBuilder newEvent(MessageProducer producer) {
        return new LogEventBuilder(producer.toProtoBytes());
    }

    static void keep(LoggedEvent event) {
        synchronized (events) {
            if (events.size() == KEPT_EVENTS) {
                events.removeFirst();
            }
            events.addLast(event);
        }
    }

    /** The events kept so far, oldest first. */
    public static List<LoggedEvent> keptEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
