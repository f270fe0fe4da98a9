/*
 * Builds the default stream logging policy for a given context and serves as the factory behind
 * StreamLoggingPolicy.INSTANCE.
 */
package com.google.android.clockwork.home.tmp.common.stream.logging;

import android.content.Context;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

/** A factory to create the StreamLoggingPolicy instance. */
public final class StreamLoggingPolicyInstanceCreator implements LazyContextSupplier$InstanceCreator {
  /**
   * The creator holds no state, so one shared instance is enough, and the private constructor
   * keeps others from making more.
   */
  public static final StreamLoggingPolicyInstanceCreator INSTANCE = new StreamLoggingPolicyInstanceCreator();

  private StreamLoggingPolicyInstanceCreator() {}

  @Override
  public final Object createNewInstance(Context context) {
    // Reading this field makes sure StreamLoggingPolicy is initialized.
    int i = StreamLoggingPolicyConstants.noOp;
    // The policy wraps the context's CwEventLogger, and it checks the GKey and the logger on each
    // call rather than once at creation.
    return new StreamLoggingPolicy$DefaultStreamLoggingPolicy(CwEventLogger.getInstance(context));
  }
}
