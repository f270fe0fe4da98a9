// Stand-in for the vendor Play services wrapper library's BaseClearcutLoggerImpl: a Play services
// ClearcutLogger for one log source (the upload account name is kept; the Play services stand-in
// uploads nothing), and the wrapper that turns a send's Status into a GcoreResult.
package com.google.android.libraries.gcoreclient.clearcut.impl;

import android.content.Context;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.libraries.gcoreclient.clearcut.GcoreClearcutLogEventBuilder;
import com.google.android.libraries.gcoreclient.common.api.support.GcoreStatusImpl;
import com.google.android.libraries.gcoreclient.common.api.support.ResultWrapper;

public final class BaseClearcutLoggerImpl {
    public static final ResultWrapper RESULT_WRAPPER = result -> new GcoreStatusImpl(result.getStatus());

    private final ClearcutLogger logger;
    public final String uploadAccountName;

    public BaseClearcutLoggerImpl(Context context, String logSource, String uploadAccountName, byte unusedOverloadSelector) {
        this.logger = new ClearcutLogger(context, logSource);
        this.uploadAccountName = uploadAccountName;
    }

    public GcoreClearcutLogEventBuilder newEvent(ClearcutLogger.MessageProducer producer) {
        return new GcoreClearcutLogEventBuilder(logger.newEvent(producer));
    }
}
