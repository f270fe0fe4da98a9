package com.google.android.clockwork.accountsync;

/** Holds the resources used for Connections. */
public final class Connection$Factory {
  /**
   * Fixed at construction; null is not rejected here.
   */
  public final Connection$Resources resources;

  public Connection$Factory(Connection$Resources resources) {
    this.resources = resources;
  }
}
