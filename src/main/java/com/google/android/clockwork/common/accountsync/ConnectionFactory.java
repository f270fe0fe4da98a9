package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.common.time.MonotoneClock;

/** Supplies the clock and resources used to build Connection instances. */
public final class ConnectionFactory {

  public final MonotoneClock clock;
  public final Connection$Resources resources;

  /**
   * ServiceController.start reads both fields to build each new AccountSyncConnection.
   */
  public ConnectionFactory(Connection$Resources resources, MonotoneClock clock) {
    this.clock = clock;
    this.resources = resources;
  }

}
