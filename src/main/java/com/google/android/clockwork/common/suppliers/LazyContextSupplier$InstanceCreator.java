package com.google.android.clockwork.common.suppliers;

import android.content.Context;

/**
 * Creates the instance which a {@link LazyContextSupplier} hosts, from the context of its first
 * get call.
 */
public interface LazyContextSupplier$InstanceCreator<T> {
  T createNewInstance(Context context);
}
