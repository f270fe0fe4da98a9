package com.google.android.libraries.wear.ipc.client.internal;

import unnamed.jgb;

/**
 * A convenient abstract implementation of {@link QueueOperation}.
 */
public abstract class AbstractQueueOperation implements QueueOperation {
  private final ConnectionConfiguration connectionConfiguration;

  @Override
  public ConnectionConfiguration getConnectionConfiguration() {
    return connectionConfiguration;
  }

  /**
   * Subclasses must supply a configuration. It goes through jgb.k before being stored, and it
   * never changes afterwards.
   */
  protected AbstractQueueOperation(ConnectionConfiguration connectionConfiguration) {
    jgb.k(connectionConfiguration);
    this.connectionConfiguration = connectionConfiguration;
  }
}
