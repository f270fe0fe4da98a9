package com.google.android.libraries.gcoreclient.clearcut;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.frameworks.client.logging.android.flogger.backend.ClearcutLogRunnable;
import com.google.protobuf.MessageLite;

/** Gives the bytes of the client log event that one client-logging send carries. */
public final class GcoreClearcutMessageProducer implements ClearcutLogger.MessageProducer {
    private final ClearcutLogRunnable outer;

    public GcoreClearcutMessageProducer(ClearcutLogRunnable outer) {
        this.outer = outer;
    }

    @Override
    public byte[] toProtoBytes() {
        return ((MessageLite) outer.callbacks.clientLogEvent.build()).toByteArray();
    }
}
