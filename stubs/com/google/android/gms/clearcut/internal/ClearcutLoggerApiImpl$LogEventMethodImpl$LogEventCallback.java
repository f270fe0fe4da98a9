// Stand-in for the Play services clearcut client's log callback (not served): the binder callback a
// log call hands the clearcut service; the service's answer becomes the call's result.
package com.google.android.gms.clearcut.internal;

import com.google.android.gms.common.api.Status;

final class ClearcutLoggerApiImpl$LogEventMethodImpl$LogEventCallback extends IClearcutLoggerCallbacks$Stub {
    private final ClearcutLoggerApiImpl$LogEventMethodImpl call;

    ClearcutLoggerApiImpl$LogEventMethodImpl$LogEventCallback(ClearcutLoggerApiImpl$LogEventMethodImpl call) {
        this.call = call;
    }

    @Override
    public void onLogEvent(Status status) {
        call.setResult(status);
    }
}
