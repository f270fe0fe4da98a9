/*
 * Serializes Primes system-health metrics and sends them to Clearcut under the CW_PRIMES log
 * source. Until the task in PrimesClearcutTransmitter$1 creates the logger, metrics are buffered
 * in mQueuedMetrics. That task drains the list, sets it to null and publishes mClearcutLogger, and
 * from then on sends go straight to the logger. Every send requires mAsyncInitializeCalled to
 * already be true.
 */
package com.google.android.clockwork.common.syshealthlogging;

import android.content.Context;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.libraries.performance.primes.transmitter.impl.HashedNamesTransmitter;
import com.google.common.base.Preconditions;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import logs.proto.wireless.performance.mobile.nano.SystemHealthMetric;

/** Primes clearcut transmitter. */
public final class PrimesClearcutTransmitter extends HashedNamesTransmitter {
  public final Context mContext;
  public final Executor mBackgroundExecutor;
  // Guard access to mQueuedMetrics and mClearcutLogger
  public final Object mLock = new Object();
  public List<byte[]> mQueuedMetrics = new ArrayList<byte[]>();
  public final AtomicBoolean mAsyncInitializeCalled = new AtomicBoolean();
  // Read without the lock; null until the queued metrics have been flushed.
  public volatile ClearcutLogger mClearcutLogger;

  public PrimesClearcutTransmitter(Context context, Executor backgroundExecutor) {
    // Keeping the application context avoids holding on to a shorter-lived context such as an
    // activity.
    mContext = context.getApplicationContext();
    mBackgroundExecutor = Preconditions.checkNotNull(backgroundExecutor);
  }

  @Override
  protected void sendHashedEvent(SystemHealthMetric systemHealthMetric) {
    Preconditions.checkState(mAsyncInitializeCalled.get());
    byte[] message = MessageNano.toByteArray(systemHealthMetric);
    ClearcutLogger logger = mClearcutLogger;
    // Once the logger is published, sends skip the lock. A null read takes the lock to choose
    // between queuing the metric and logging it, because the flush may have finished in the
    // meantime.
    if (logger == null) {
      synchronized (mLock) {
        if (mQueuedMetrics != null) {
          mQueuedMetrics.add(message);
          return;
        }
        // The queue was detached. mClearcutLogger was just set
        logger = Preconditions.checkNotNull(mClearcutLogger);
      }
    }
    WearableHost.consumeUnchecked(logger.newEvent(message).logAsync());
  }
}
