package com.google.frameworks.client.logging.android;

/** Object which can be provided in a ClientLogEvent to add debug parameters. */
public final class ClientLoggingParameter {
  private final Object value;

  public ClientLoggingParameter() {
    this(null);
  }

  public ClientLoggingParameter(Object value) {
    this.value = value;
  }

  /**
   * LogRecordProtoEncoder uses this string form as the recorded parameter value.
   */
  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
