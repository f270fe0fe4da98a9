// Stand-in for the Play services clearcut logging client: log events are built and "sent".
// There is no logging service on these machines, so sent events are kept in a bounded
// in-memory list (the newest 100) and each send completes with success. The members the clearcut
// client's own log call reads (API, event modifiers, sampler, the event as a LogEvent proto) are held too.
package com.google.android.gms.clearcut;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.clearcut.internal.ClearcutLoggerClientImpl;
import com.google.android.gms.clearcut.internal.LogSamplerImpl;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.wearable.internal.CompletedPendingResult;
import com.google.protobuf.ByteString;
import com.google.wireless.android.play.playlog.proto.ClientAnalytics$LogEvent;
import com.google.wireless.android.play.playlog.proto.ClientAnalytics$LogEvent$Builder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class ClearcutLogger {
    private static final int KEPT_EVENTS = 100;

    /** The clearcut service's API, whose client (ClearcutLoggerClientImpl) does not connect here. */
    public static final Api API = new Api("ClearcutLogger.API", new Api.AbstractClientBuilder() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            return new ClearcutLoggerClientImpl(context, looper, settings, connectionCallbacks, connectionFailedListener);
        }
    }, new Api.ClientKey());

    /** Modifiers every logger's events pass through (none is registered here). */
    public static final List<ClearcutLogger$EventModifier> processGlobalEventModifiers = new CopyOnWriteArrayList<>();
    /** The app's version code, read once by the logging client; -1 until read. */
    public static int packageVersionCode = -1;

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
        public String logSourceName;
        private int delayMinutes;
        public final ClearcutLogger logger = ClearcutLogger.this;
        /** The event as the logging client sends it: the event code, and the message as its source extension. */
        public final ClientAnalytics$LogEvent$Builder logEvent = new ClientAnalytics$LogEvent$Builder();
        public MessageProducer extensionProducer;
        /** The quality-of-service tier (0: the default). */
        public int qosTier;

        LogEventBuilder(byte[] message) {
            this.message = message;
            this.logSourceName = logSource;
            if (message != null) {
                ClientAnalytics$LogEvent event = (ClientAnalytics$LogEvent) logEvent.instance;
                event.sourceExtension_ = ByteString.copyFrom(message);
                event.bitField0_ |= 0x400;
            }
        }

        public LogEventBuilder setEventCode(int eventCode) {
            this.eventCode = eventCode;
            logEvent.copyOnWrite();
            ClientAnalytics$LogEvent event = (ClientAnalytics$LogEvent) logEvent.instance;
            event.eventCode_ = eventCode;
            event.bitField0_ |= 1;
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
    public final String packageName;
    /** The PII levels the logger may log (none is set here). */
    public EnumSet<?> piiLevelSet;
    public final List<ClearcutLogger$EventModifier> eventModifiers = new CopyOnWriteArrayList<>();
    public final ClearcutLogger$LogSampler logSampler;

    public ClearcutLogger(Context context, String logSource) {
        this.context = context;
        this.logSource = logSource;
        this.packageName = context != null ? context.getPackageName() : null;
        this.logSampler = new LogSamplerImpl(context);
    }

    /** Events are kept as they are logged, so none is pending: a flush completes at once. */
    public boolean flush(long timeout, TimeUnit unit) {
        return true;
    }

    public LogEventBuilder newEvent(byte[] message) {
        return new LogEventBuilder(message);
    }

    public LogEventBuilder newEvent(MessageProducer producer) {
        LogEventBuilder builder = new LogEventBuilder(producer.toProtoBytes());
        builder.extensionProducer = producer;
        return builder;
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
