package com.google.android.libraries.gcoreclient.common.api;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.gcoreclient.common.api.support.BaseGcoreWrapper;
import com.google.common.flogger.backend.LogData;
import com.google.frameworks.client.logging.android.flogger.backend.ClientLoggingFloggerBackend;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A Play services GoogleApiClient with the wrapper that converts the wrapped API and listener
 * types, its builder, and the connection listeners the client-logging backend registers. The
 * connection callbacks carry the one log event to send once connected.
 */
public final class GcoreGoogleApiClient {
    public final Context context;
    public final GoogleApiClient client;
    public final BaseGcoreWrapper wrapper;

    public GcoreGoogleApiClient(Context context, GoogleApiClient client, BaseGcoreWrapper wrapper, byte unusedOverloadSelector) {
        this.context = context;
        this.client = client;
        this.wrapper = wrapper;
    }

    /** Collects the APIs of a new client. */
    public static final class Builder {
        public final Context context;
        public final GoogleApiClient.Builder builder;
        public final BaseGcoreWrapper wrapper;

        public Builder(Context context, byte unusedOverloadSelector) {
            this.context = context;
            this.builder = new GoogleApiClient.Builder(context);
            this.wrapper = new BaseGcoreWrapper();
        }
    }

    /** Makes client builders; the backend only keeps it. */
    public interface BuilderFactory {
    }

    /** Told when the client connects: then the log event it carries is sent. */
    public static final class GcoreConnectionCallbacks {
        public final ClientLoggingFloggerBackend backend;
        public final LogData data;
        public final GeneratedMessageLite.Builder clientLogEvent;
        public final GcoreGoogleApiClient client;

        public GcoreConnectionCallbacks(ClientLoggingFloggerBackend backend, LogData data,
                GeneratedMessageLite.Builder clientLogEvent, GcoreGoogleApiClient client) {
            this.backend = backend;
            this.data = data;
            this.clientLogEvent = clientLogEvent;
            this.client = client;
        }
    }

    /** Told when connecting fails. */
    public static final class GcoreOnConnectionFailedListener {
        public GcoreOnConnectionFailedListener() {
        }
    }
}
