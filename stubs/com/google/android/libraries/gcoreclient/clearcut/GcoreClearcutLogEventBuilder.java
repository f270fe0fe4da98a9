// Stand-in for the vendor Play services wrapper library's GcoreClearcutLogEventBuilder: wraps one
// Play services clearcut log event being built.
package com.google.android.libraries.gcoreclient.clearcut;

import com.google.android.gms.clearcut.ClearcutLogger;

public final class GcoreClearcutLogEventBuilder {
    public final ClearcutLogger.LogEventBuilder logEventBuilder;

    public GcoreClearcutLogEventBuilder(ClearcutLogger.LogEventBuilder logEventBuilder) {
        this.logEventBuilder = logEventBuilder;
    }
}
