package com.google.android.clockwork.accountsync;

/** A relationship between the Source and a Target. */
public interface Connection {
  /** Starts the connection. */
  void start();

  /** Stops the connection. */
  void stop();
}
