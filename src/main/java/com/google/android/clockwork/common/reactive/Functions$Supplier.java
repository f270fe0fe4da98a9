/*
 * Produces a value of type T each time get is called.
 */
package com.google.android.clockwork.common.reactive;

public interface Functions$Supplier<T> {
  T get();
}
