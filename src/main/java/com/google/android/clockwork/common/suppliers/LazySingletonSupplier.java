package com.google.android.clockwork.common.suppliers;

import android.os.Trace;

import com.google.common.base.Supplier;

/**
 * Base of the lazy suppliers: holds one instance, made on the first call from the given supplier
 * and handed out unchanged afterwards.
 */
public abstract class LazySingletonSupplier {
  private final Object mSingletonLock = new Object();
  private Object mInstance;

  /**
   * Creation runs once under the lock, inside a trace section named after the supplier, so
   * concurrent first calls share one instance.
   */
  protected final Object get(Supplier<?> supplier, String name) {
    synchronized (mSingletonLock) {
      if (mInstance == null) {
        Trace.beginSection(name);
        try {
          mInstance = supplier.get();
        } finally {
          Trace.endSection();
        }
      }
      return mInstance;
    }
  }
}
