/*
 * Singleton raw Supplier whose get returns RetryConfig.NO_RETRIES every time; the private
 * constructor leaves INSTANCE as the sole instance.
 */
package com.google.android.clockwork.home.deviceinfo;

import com.google.android.clockwork.common.concurrent.RetryConfig;
import com.google.common.base.Supplier;

/** Always returns {@link RetryConfig#NO_RETRIES}. */
final class NoRetriesSupplier implements Supplier {

  public static final Supplier INSTANCE = new NoRetriesSupplier();

  @Override
  public Object get() {
    return RetryConfig.NO_RETRIES;
  }

  private NoRetriesSupplier() {}
}
