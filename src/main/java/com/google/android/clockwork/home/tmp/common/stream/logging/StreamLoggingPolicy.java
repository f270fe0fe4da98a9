/*
 * Declares the stream logging check and a shared instance, created lazily per context by
 * StreamLoggingPolicyInstanceCreator.
 */
package com.google.android.clockwork.home.tmp.common.stream.logging;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

public interface StreamLoggingPolicy {
  LazyContextSupplier INSTANCE = new LazyContextSupplier(StreamLoggingPolicyInstanceCreator.INSTANCE, "StreamLoggingPolicy");

  boolean isStreamletLifeCycleLoggingEnabled();
}
