/*
 * Wraps one parsed setting value as an Object, which the SettingsType parsers set to a Boolean,
 * Integer, Long, Float or String.
 */
package com.google.android.clockwork.wcs.settingsync;

final class SystemSettingsValue {
  public final Object value;

  public SystemSettingsValue(Object value) {
    this.value = value;
  }
}
