package com.google.android.clockwork.home.watchfaces;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.time.MonotoneClock;

import com.google.common.base.Preconditions;

/** Maintains a mechanism for scheduling tasks during ambient mode. */
final class AmbientUpdateScheduler {
  /** The clock used to track ambient mode update times. */
  public final MonotoneClock clock;
  /** The handler used to schedule updates. */
  public final MinimalHandler handler;
  /** Indicates whether we are currently in ambient offload. */
  public boolean inAmbientOffload;
  /** For synchronization. */
  public final Object lock = new Object();

  /**
   * Every task created from this scheduler shares this clock and handler. All task state is
   * guarded by this scheduler's lock.
   */
  AmbientUpdateScheduler(final MonotoneClock clock, final MinimalHandler handler) {
    this.clock = (MonotoneClock) Preconditions.checkNotNull(clock);
    this.handler = (MinimalHandler) Preconditions.checkNotNull(handler);
  }

  /** Mark whether we are in ambient offload. */
  final void setInAmbientOffload(boolean inAmbientOffload) {
    // This takes the same lock as task updates, so a running updateTask sees one offload state for
    // its whole decision.
    synchronized (lock) {
      this.inAmbientOffload = inAmbientOffload;
    }
  }

  /** Create a task using the scheduler. */
  final AmbientUpdateScheduler$Task createTask(final Runnable runnable) {
    // The task reads clock, handler, lock and inAmbientOffload from this scheduler. Nothing is
    // posted until schedule or updateTask is called.
    return new AmbientUpdateScheduler$Task(this, runnable);
  }
}
