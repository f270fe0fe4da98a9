package com.google.android.libraries.gcoreclient.common.api;

import com.google.frameworks.client.logging.android.flogger.backend.ClearcutLogRunnable;

/**
 * The callback of one client-logging send; it keeps the send so that the delegate can disconnect
 * the send's client once the result is in.
 */
public final class GcoreResultCallback {
    public final ClearcutLogRunnable outer;

    public GcoreResultCallback(ClearcutLogRunnable outer) {
        this.outer = outer;
    }
}
