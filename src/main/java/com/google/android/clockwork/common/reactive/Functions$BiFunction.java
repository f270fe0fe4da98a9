/*
 * Two-argument untyped function; the combine callbacks use it to merge values.
 */
package com.google.android.clockwork.common.reactive;

public interface Functions$BiFunction {
  Object apply(Object obj, Object obj2);
}
