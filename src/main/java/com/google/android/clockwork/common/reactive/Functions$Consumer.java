/*
 * Callback that takes a value of type T and returns nothing.
 */
package com.google.android.clockwork.common.reactive;

public interface Functions$Consumer<T> {
  void consume(T obj);
}
