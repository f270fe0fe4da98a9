package com.google.android.clockwork.common.suppliers;

import android.content.Context;

import com.google.common.base.Preconditions;

/**
 * Lazy supplier whose instance is created from a Context through a
 * {@link LazyContextSupplier$InstanceCreator}: the first get creates it, later gets return the
 * same one whatever context they pass.
 *
 * @see LazySingletonSupplier
 */
public final class LazyContextSupplier<T> extends LazySingletonSupplier {
  public final String mName;
  public final LazyContextSupplier$InstanceCreator<T> mInstanceCreator;

  public LazyContextSupplier(LazyContextSupplier$InstanceCreator<T> instanceCreator, String name) {
    mInstanceCreator = Preconditions.checkNotNull(instanceCreator);
    mName = Preconditions.checkNotNull(name);
  }

  /** A null context is rejected before anything is created. */
  @SuppressWarnings("unchecked")
  public T get(final Context context) {
    Preconditions.checkNotNull(context);
    return (T) super.get(() -> mInstanceCreator.createNewInstance(context), mName);
  }
}
