package com.google.android.clockwork.wcs.tiles.config;

import android.content.SharedPreferences;

/**
 * A class to check if a tile proto schema version released by a given companion app is compatible
 * with the schema supported by the current WCS version.
 */
public final class ProtoTilesSchemaVersionChecker {

  /**
   * The minimum major version supported by the currently running WCS.
   */
  public int minMajor;

  /**
   * The minimum minor version supported by the currently running WCS.
   */
  public int minMinor;

  /**
   * The maximum major version supported by the currently running WCS.
   */
  public int maxMajor;

  /**
   * The maximum minor version supported by the currently running WCS.
   */
  public int maxMinor;

  public final Object lock = new Object();
  public final SharedPreferences sharedPreferences;

  /**
   * @param sharedPreferences In these preferences we store the minimum and maximum supported proto
   *                          tile schema versions. Missing values default to 1.0.
   */
  public ProtoTilesSchemaVersionChecker(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
    minMajor = sharedPreferences.getInt("prototiles_schema_min_major", 1);
    minMinor = sharedPreferences.getInt("prototiles_schema_min_minor", 0);
    maxMajor = sharedPreferences.getInt("prototiles_schema_max_major", 1);
    maxMinor = sharedPreferences.getInt("prototiles_schema_max_minor", 0);
  }

}
