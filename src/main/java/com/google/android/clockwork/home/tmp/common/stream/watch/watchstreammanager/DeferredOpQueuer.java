package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager;

import com.google.android.clockwork.common.stream.streammanager.internal.Op;

/** Interface for queueing down operations to be executed by the stream manager later. */
public interface DeferredOpQueuer {
  /**
   * Queues a operation to be executed in the future, after at least {@code timeMs} milliseconds.
   */
  void queue(Op op, int type, long timeMs);
}
