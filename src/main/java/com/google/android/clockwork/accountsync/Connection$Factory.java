package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

/** Creates the Connections of a ServiceController from one set of resources. */
public interface Connection$Factory {
  /** Creates a new connection that reports to the given callback. */
  Connection createConnection(Connection$Callback callback);

  /** Writes the factory's resources for a service dump. */
  void dump(IndentingPrintWriter writer);
}
