/*
 * Decides whether streamlet lifecycle events should be logged. The shared INSTANCE supplier lazily
 * builds, from a context, a default policy that wraps the CwEventLogger obtained for that context.
 * That policy answers yes only when both a GKeys flag and the logger itself are enabled.
 */
package com.google.android.clockwork.common.stream.logging;

import com.google.common.base.Preconditions;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.GKeys;

/**
 * Defines policies for stream logging.
 */
public interface StreamLoggingPolicy {

  boolean isStreamletLifeCycleLoggingEnabled();

  /** Default implementation based on {@code GKeys} and {@code CwEventLogger}. */
  LazyContextSupplier<StreamLoggingPolicy> INSTANCE =
      new LazyContextSupplier<StreamLoggingPolicy>(
          context -> {
            CwEventLogger logger = CwEventLogger.getInstance(context);
            return new DefaultStreamLoggingPolicy(logger);
          },
          "StreamLoggingPolicy");

  /**
   * Default stream logging implementation based on {@code GKeys} and {@code CwEventLogger}.
   */
  public final class DefaultStreamLoggingPolicy implements StreamLoggingPolicy {

    private final CwEventLogger cwEventLogger;

    public DefaultStreamLoggingPolicy(CwEventLogger logger) {
      // Rejects a null logger with NullPointerException, so isStreamletLifeCycleLoggingEnabled can
      // dereference it without checks.
      cwEventLogger = (CwEventLogger) Preconditions.checkNotNull(logger);
    }

    @Override
    public boolean isStreamletLifeCycleLoggingEnabled() {
      // The flag is read and unboxed on every call. Because of the short-circuit &&, the logger is
      // only consulted when the flag is true.
      return (Boolean) GKeys.STREAMLET_LIFECYCLE_EVENT_LOGGING.retrieve()
          && cwEventLogger.isLoggingEnabled();
    }
  }
}
