package com.google.android.clockwork.common.accountsync;

/**
 * Abstracts the connection to the remote account sync sink.
 * This comes in two forms: a channel-based source (sender) and a channel-based target
 * (receiver).
 */
public interface Connection {

  /** Start the sync operation. */
  void start();

  /** Stop the sync operation. */
  void stop();

  /** Start the account transfer flow from the sink installed account to the supported host */
  void startAccountTransferOnSink();
}
