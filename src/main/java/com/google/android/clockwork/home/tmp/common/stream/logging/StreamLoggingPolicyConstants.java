/*
 * Holds a zero field whose static initializer touches StreamLoggingPolicy.INSTANCE, so reading the
 * field first initializes that interface.
 */
package com.google.android.clockwork.home.tmp.common.stream.logging;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

public final class StreamLoggingPolicyConstants {
  public static final int noOp;

  static {
    noOp = 0;
    LazyContextSupplier lazyContextSupplier = StreamLoggingPolicy.INSTANCE;
  }
}
