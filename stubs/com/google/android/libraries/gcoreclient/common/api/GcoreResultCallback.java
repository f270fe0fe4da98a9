// Stand-in for the vendor Play services wrapper library's GcoreResultCallback, written from its
// callers: the callback of one client-logging send; it keeps the send so that the delegate can
// disconnect the send's client once the result is in.
package com.google.android.libraries.gcoreclient.common.api;

import com.google.frameworks.client.logging.android.flogger.backend.ClearcutLogRunnable;

public final class GcoreResultCallback {
    public final ClearcutLogRunnable outer;

    public GcoreResultCallback(ClearcutLogRunnable outer) {
        this.outer = outer;
    }
}
