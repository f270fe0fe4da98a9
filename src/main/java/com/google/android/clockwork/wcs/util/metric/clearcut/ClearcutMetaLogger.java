/*
 * Times Clearcut flushes by handing out Primes timers. Each call starts a fresh timer tied to
 * either the asynchronous or the synchronous flush event, so the two kinds of flush are recorded
 * as separate events.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.common.logging.MetaLogger;
import com.google.android.clockwork.common.logging.MetaLogger$Timer;
import com.google.android.clockwork.common.logging.primes.PrimesMetaLoggerTimerFactory;
import com.google.android.clockwork.wcs.util.metric.primes.PrimesEvents;

public final class ClearcutMetaLogger implements MetaLogger {
    @Override
    public final MetaLogger$Timer startAsyncFlushTimer() {
        return PrimesMetaLoggerTimerFactory.create(PrimesEvents.WCS_CLEARCUT_FLUSH_ASYNC);
    }

    @Override
    public final MetaLogger$Timer startSyncFlushTimer() {
        return PrimesMetaLoggerTimerFactory.create(PrimesEvents.WCS_CLEARCUT_FLUSH_SYNC);
    }
}
