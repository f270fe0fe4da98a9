package com.google.frameworks.client.logging.android;

/** Object which can be provided in a ClientLogEvent to add debug parameters. */
public final class ClientLoggingParameter {
  /**
   * LogRecordProtoEncoder uses this string form as the recorded parameter value.
   */
  @Override
  public String toString() {
    throw new NoSuchMethodError();
  }
}
