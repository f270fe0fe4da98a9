package com.google.android.clockwork.common.suppliers;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

/**
 * Holds a process-wide instance that is set once by the process's initialization code (init or
 * initIfNeeded) and read by everyone else.
 */
public final class InitializableSupplier<T> {
  public final Object lock = new Object();
  public T value;

  /** Sets the instance; a later init replaces an earlier one. */
  public void init(T instance) {
    Preconditions.checkNotNull(instance, "Cannot initialize with a null value");
    synchronized (lock) {
      value = instance;
    }
  }

  /** Only the first initialization wins: a stored instance is kept and this one goes unused. */
  public void initIfNeeded(T instance) {
    Preconditions.checkNotNull(instance, "Cannot initialize with a null value");
    synchronized (lock) {
      if (value == null) {
        value = instance;
      }
    }
  }

  /** As {@link #initIfNeeded(Object)}, but the supplier is only asked when nothing is stored. */
  public void initIfNeeded(Supplier<? extends T> supplier) {
    synchronized (lock) {
      if (value == null) {
        value = Preconditions.checkNotNull(supplier.get(), "Cannot initialize with a null value");
      }
    }
  }

  public boolean isInitialized() {
    synchronized (lock) {
      return value != null;
    }
  }

  /** Throws when called before the instance was initialized. */
  public T get() {
    synchronized (lock) {
      Preconditions.checkState(value != null, "Not initialized");
      return value;
    }
  }

  /** The context is not needed to find the instance; see {@link #get()}. */
  public T get(Context context) {
    return get();
  }

  /** Returns null when the instance was never initialized. */
  public T getOrNull(Context context) {
    synchronized (lock) {
      return value;
    }
  }
}
