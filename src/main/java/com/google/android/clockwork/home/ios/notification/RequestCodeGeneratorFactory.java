/*
 * Creates a fresh generator for the lazy supplier; the context is not used, and every call gives a
 * new counter at zero.
 */
package com.google.android.clockwork.home.ios.notification;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

final class RequestCodeGeneratorFactory implements LazyContextSupplier$InstanceCreator {
  @Override
  public final Object createNewInstance(Context context) {
    return new RequestCodeGenerator();
  }
}
