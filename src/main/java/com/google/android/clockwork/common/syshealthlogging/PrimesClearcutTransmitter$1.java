/*
 * Background task that creates the Clearcut logger, sends every metric queued so far, and then
 * publishes the logger. It holds the transmitter's lock for the whole flush, so a concurrent send
 * either queues before the flush or finds the queue gone and the logger set.
 */
package com.google.android.clockwork.common.syshealthlogging;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.List;

public final class PrimesClearcutTransmitter$1 extends AbstractCwRunnable {
  public final PrimesClearcutTransmitter transmitter;

  public PrimesClearcutTransmitter$1(PrimesClearcutTransmitter transmitter, String debugName) {
    super(debugName);
    this.transmitter = transmitter;
  }

  @Override
  public void run() {
    ClearcutLogger logger = new ClearcutLogger(transmitter.mContext, "CW_PRIMES");
    synchronized (transmitter.mLock) {
      Iterator<byte[]> it =
          ((List<byte[]>) Preconditions.checkNotNull(transmitter.mQueuedMetrics)).iterator();
      while (it.hasNext()) {
        byte[] metric = it.next();
        WearableHost.consumeUnchecked(logger.newEvent(metric).logAsync());
      }
      // A null queue tells sendHashedEvent to log directly through mClearcutLogger. A second run
      // of this task would fail the checkNotNull above.
      transmitter.mQueuedMetrics = null;
      transmitter.mClearcutLogger = logger;
    }
  }
}
