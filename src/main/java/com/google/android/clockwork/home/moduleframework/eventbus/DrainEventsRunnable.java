package com.google.android.clockwork.home.moduleframework.eventbus;

/** Runnable that drains the EventBus queue and then releases the bus's wake lock. */
final class DrainEventsRunnable implements Runnable {
  private final EventBus bus;

  DrainEventsRunnable(EventBus bus) {
    this.bus = bus;
  }

  @Override
  public final void run() {
    // The lock is released in finally, so a throwing subscriber still balances the acquire made
    // when the drain was scheduled.
    try {
      bus.drainEvents();
    } finally {
      bus.wakeLock.release();
    }
  }
}
