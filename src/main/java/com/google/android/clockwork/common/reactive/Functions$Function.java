/*
 * Untyped one-argument function, used by the map and flat-map operators.
 */
package com.google.android.clockwork.common.reactive;

public interface Functions$Function {
  Object apply(Object obj);
}
