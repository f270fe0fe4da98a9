/*
 * Supplies whether counter custom dimensions are enabled, reading the CounterCustomDimensions
 * flags anew on every get(); the private constructor leaves $instance as the only instance.
 */
package com.google.android.clockwork.home.application;

import com.google.common.base.Supplier;

import googledata.experiments.mobile.wear.features.CounterCustomDimensions;
import googledata.experiments.mobile.wear.features.CounterCustomDimensionsFlags;

final class LongLivedProcessInitializer$$Lambda$7 implements Supplier {
  public static final Supplier $instance = new LongLivedProcessInitializer$$Lambda$7();

  @Override
  public final Object get() {
    return ((CounterCustomDimensionsFlags) CounterCustomDimensions.INSTANCE.get()).enabled();
  }

  private LongLivedProcessInitializer$$Lambda$7() {}
}
