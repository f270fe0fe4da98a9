/*
 * Default meta logger: both flush timers are one shared lambda whose stop does nothing, so flushes
 * go untimed.
 */
package com.google.android.clockwork.common.logging.clearcut;

import com.google.android.clockwork.common.logging.MetaLogger;
import com.google.android.clockwork.common.logging.MetaLogger$Timer;

final class ClearcutCwEventLogger$NoopMetaLogger implements MetaLogger {
    private static final MetaLogger$Timer NOOP_TIMER = () -> {};

    @Override
    public MetaLogger$Timer startAsyncFlushTimer() {
      return NOOP_TIMER;
    }

    @Override
    public MetaLogger$Timer startSyncFlushTimer() {
      return NOOP_TIMER;
    }
}
