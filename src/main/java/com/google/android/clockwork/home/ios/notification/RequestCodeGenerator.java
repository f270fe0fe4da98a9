/*
 * Holds an atomic counter that starts at zero, and exposes a static lazy supplier that creates the
 * generator through its factory.
 */
package com.google.android.clockwork.home.ios.notification;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestCodeGenerator {
  public static final LazyContextSupplier REQUEST_CODE_GENERATOR =
    new LazyContextSupplier(new RequestCodeGeneratorFactory(), "RequestCodeGenerator");

  public final AtomicInteger currentId = new AtomicInteger();

  RequestCodeGenerator() {
  }
}
