package com.google.android.clockwork.common.suppliers;

/**
 * The InstanceCreator interface which is used to create the instance which this Supplier fetches
 * the instance from.
 */
public interface LazyNoParamsSupplier$InstanceCreator<T> {
  /**
   * Called from LazySupplier.get with no arguments; the result is returned unchanged.
   */
  T createNewInstance();
}
