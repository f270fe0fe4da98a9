package com.google.frameworks.client.logging.android;

import com.google.android.clockwork.common.logging.policy.LoggingPolicy;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

/** The ClientLoggingOptions allow clients to configure client logging. */
public final class ClientLoggingOptions {

  /** The {@code LoggingPolicy} used to initialize client logging on the device. */
  public final LoggingPolicy loggingPolicy;

  /**
   * Supply a boolean to specify if client logging is enabled. If the supplier returns true, client
   * logging is enabled. If the supplier returns false, client logging is disabled.
   */
  public final Supplier<Boolean> clientLoggingEnabled;

  /**
   * Creates a new instance of the options for configuring client logging.
   *
   * @param loggingPolicy the {@code LoggingPolicy} used to initialize the client logging system
   * @param clientLoggingEnabled a {@link Supplier} used to check whether client logging is enabled
   *     ({@code true}), or disabled ({@code false}).
   */
  public ClientLoggingOptions(
      LoggingPolicy loggingPolicy, Supplier<Boolean> clientLoggingEnabled) {
    // Both arguments pass through checkNotNull before being stored. The supplier itself is kept,
    // not a Boolean, so the enabled state is read only when get() is called and can change after
    // construction.
    this.loggingPolicy = (LoggingPolicy) Preconditions.checkNotNull(loggingPolicy);
    this.clientLoggingEnabled =
        (Supplier<Boolean>) Preconditions.checkNotNull(clientLoggingEnabled);
  }
}
