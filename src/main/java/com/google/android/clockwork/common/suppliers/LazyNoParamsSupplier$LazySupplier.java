package com.google.android.clockwork.common.suppliers;

import com.google.common.base.Supplier;

/** Supplier which creates a new instance through the owner's InstanceCreator. */
final class LazyNoParamsSupplier$LazySupplier<T_INNER> implements Supplier<T_INNER> {
  public final LazyNoParamsSupplier owner;

  LazyNoParamsSupplier$LazySupplier(LazyNoParamsSupplier owner) {
    this.owner = owner;
  }

  /**
   * Asks the creator for a new instance on every call; nothing is cached here.
   */
  @Override
  public T_INNER get() {
    return (T_INNER) owner.mInstanceCreator.createNewInstance();
  }
}
