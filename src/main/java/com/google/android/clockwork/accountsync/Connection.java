package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

/** A relationship between the Source and a Target. */
public interface Connection {
  /** Starts the connection. */
  void start();

  /** Stops the connection. */
  void stop();

  /** Writes the connection's state for a service dump. */
  void dump(IndentingPrintWriter writer);
}
