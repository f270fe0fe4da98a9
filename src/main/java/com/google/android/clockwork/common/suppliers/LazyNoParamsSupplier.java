package com.google.android.clockwork.common.suppliers;

import com.google.common.base.Preconditions;

/**
 * Lazy supplier which creates its instance through a {@link LazyNoParamsSupplier$InstanceCreator}.
 *
 * @see LazySingletonSupplier
 */
public final class LazyNoParamsSupplier<T> extends LazySingletonSupplier {
  public final String mName;
  public final Object mLock = new Object();
  public final LazyNoParamsSupplier$InstanceCreator<T> mInstanceCreator;

  public LazyNoParamsSupplier$LazySupplier<T> mLazySupplier;

  /**
   * Constructor which creates the instance to be hosted in this Supplier.
   *
   * @param instanceCreator the InstanceCreator used to create the actual instance which needs to be
   *     stored in this Supplier.
   * @param name the name of this supplier for debugging and logging calls.
   */
  public LazyNoParamsSupplier(LazyNoParamsSupplier$InstanceCreator<T> instanceCreator,
      String name) {
    // A null creator or name fails at construction with a NullPointerException.
    mInstanceCreator = Preconditions.checkNotNull(instanceCreator);
    mName = Preconditions.checkNotNull(name);
  }

  @SuppressWarnings("unchecked")
  public T get() {
    // The whole lookup runs under mLock, so concurrent callers share one mLazySupplier.
    synchronized (mLock) {
      if (mLazySupplier == null) {
        mLazySupplier = new LazyNoParamsSupplier$LazySupplier<>(this);
      }
      // Unchecked cast; a creator returning the wrong type fails only where the result is used.
      return (T) super.get(mLazySupplier, mName);
    }
  }
}
