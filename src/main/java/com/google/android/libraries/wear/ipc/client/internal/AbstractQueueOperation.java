package com.google.android.libraries.wear.ipc.client.internal;

import com.google.common.base.Preconditions;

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
   * Subclasses must supply a configuration. It goes through Preconditions.checkNotNull before being stored, and it
   * never changes afterwards.
   */
  protected AbstractQueueOperation(ConnectionConfiguration connectionConfiguration) {
    Preconditions.checkNotNull(connectionConfiguration);
    this.connectionConfiguration = connectionConfiguration;
  }
}
