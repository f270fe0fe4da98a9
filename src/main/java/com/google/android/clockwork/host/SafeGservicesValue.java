/*
 * Wraps a GservicesValue so that a SecurityException while reading the setting yields the
 * configured default instead of propagating.
 */
package com.google.android.clockwork.host;

import com.google.android.gsf.GservicesValue;

/** Gservices value that falls back to its default when retrieval throws a SecurityException. */
final class SafeGservicesValue extends GservicesValue {
  private final GservicesValue delegate;
  private final Object defaultValue;

  /**
   * Both factories build the delegate from the same key and default, for string and integer
   * settings.
   */
  static GservicesValue create(String key, String defaultValue) {
    return new SafeGservicesValue(
        GservicesValue.value(key, defaultValue), key, defaultValue);
  }

  static GservicesValue create(String key, Integer defaultValue) {
    return new SafeGservicesValue(
        GservicesValue.value(key, defaultValue), key, defaultValue);
  }

  SafeGservicesValue(GservicesValue delegate, String key, Object defaultValue) {
    super(key, defaultValue);
    this.delegate = delegate;
    this.defaultValue = defaultValue;
  }

  @Override
  public final Object retrieve() {
    try {
      return delegate.retrieve();
    } catch (SecurityException se) {
      return defaultValue;
    }
  }
}
