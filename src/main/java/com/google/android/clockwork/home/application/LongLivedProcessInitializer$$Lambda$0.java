/*
 * Supplies whether client-side logging is enabled, reading the ClientSideLogging flags again on
 * each get() call; the private constructor leaves $instance as the only instance.
 */
package com.google.android.clockwork.home.application;

import com.google.common.base.Supplier;

import googledata.experiments.mobile.wear.features.ClientSideLogging;
import googledata.experiments.mobile.wear.features.ClientSideLoggingFlags;

final class LongLivedProcessInitializer$$Lambda$0 implements Supplier {
  public static final Supplier $instance = new LongLivedProcessInitializer$$Lambda$0();

  @Override
  public final Object get() {
    return ((ClientSideLoggingFlags) ClientSideLogging.INSTANCE.get()).enabled();
  }

  private LongLivedProcessInitializer$$Lambda$0() {}
}
