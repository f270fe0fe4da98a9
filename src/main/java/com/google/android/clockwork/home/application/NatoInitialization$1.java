/*
 * A fixed MessageEvent assembled from a path, payload and sender node id. Code written against the
 * MessageEvent interface can handle messages built from plain values.
 */
package com.google.android.clockwork.home.application;

import com.google.android.gms.wearable.MessageEvent;

public final class NatoInitialization$1 implements MessageEvent {
    private final String path;
    private final byte[] data;
    private final String senderNodeId;

    public NatoInitialization$1(String path, byte[] data, String senderNodeId) {
        this.path = path;
        this.data = data;
        this.senderNodeId = senderNodeId;
    }

    @Override // com.google.android.gms.wearable.MessageEvent
    public final String getPath() {
        return this.path;
    }

    @Override // com.google.android.gms.wearable.MessageEvent
    public final byte[] getData() {
        // Returns the stored array itself, with no copy, so changes by a caller show up in this
        // event.
        return this.data;
    }

    @Override // com.google.android.gms.wearable.MessageEvent
    public final String getSourceNodeId() {
        return this.senderNodeId;
    }

    @Override // com.google.android.gms.wearable.MessageEvent
    public final int getRequestId() {
        // Always 0, because no request id is carried.
        return 0;
    }
}
