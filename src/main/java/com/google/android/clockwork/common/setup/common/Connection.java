package com.google.android.clockwork.common.setup.common;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

/**
 * Represents a connection between two devices.
 */
public interface Connection {
  /** Begins connecting. */
  void connect();

  /** Disconnects and clean up. */
  void disconnect();

  /**
   * Adds a task to the queue of connection actions.
   * @param callback task executed once the connection is ready for it.
   */
  void addTask(SetupActor$SetupActionCallback callback);

  /**
   * Writes this connection's state for debugging, nesting sections through the writer's
   * indentation.
   */
  void dump(IndentingPrintWriter pw);
}
