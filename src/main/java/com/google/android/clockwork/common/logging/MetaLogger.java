/*
 * Starts timers around asynchronous and synchronous flushes; callers stop each returned Timer.
 */
package com.google.android.clockwork.common.logging;

public abstract interface MetaLogger {
  public abstract MetaLogger$Timer startAsyncFlushTimer();

  public abstract MetaLogger$Timer startSyncFlushTimer();
}
