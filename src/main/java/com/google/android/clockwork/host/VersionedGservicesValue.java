/*
 * Pairs a Gservices flag lookup with a default value and the given parser. The flag key and both
 * fallback values are fixed in the constructor, so every instance reads the same flag.
 */
package com.google.android.clockwork.host;

import android.content.pm.PackageManager;

import com.google.android.gsf.GservicesValue;

/** Holds a Gservices value together with its default value and parser. */
public final class VersionedGservicesValue {
  public static PackageManager packageManager = null;
  public final GservicesValue delegate;
  public final Object defaultValue;
  public final VersionedGservicesValueParser valueParser;


  public VersionedGservicesValue(VersionedGservicesValueParser valueParser) {
    GservicesValue gservicesValue = SafeGservicesValue.create(
        "cw:le_helium_stream_packages_grouped_by_group_key", "");

    this.delegate = gservicesValue;
    defaultValue = "com.xiaomi.xmsf";
    this.valueParser = valueParser;
  }
}
