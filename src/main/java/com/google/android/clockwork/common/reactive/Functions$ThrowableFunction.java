/*
 * Single untyped apply method, with the same signature as Functions$Function's.
 */
package com.google.android.clockwork.common.reactive;

public interface Functions$ThrowableFunction {
  Object apply(Object obj);
}
