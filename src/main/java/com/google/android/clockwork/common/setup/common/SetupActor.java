package com.google.android.clockwork.common.setup.common;

/** Gives setup tasks access to the connection running them. */
public final class SetupActor {
  public final DefaultConnection connection;

  /**
   * Each DefaultConnection creates one and passes it to every task it runs.
   */
  SetupActor(DefaultConnection connection) {
    this.connection = connection;
  }
}
