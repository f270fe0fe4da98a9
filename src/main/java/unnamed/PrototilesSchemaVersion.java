/*
 * Loads the supported prototiles schema range, a minimum and a maximum major.minor version, from
 * SharedPreferences; each part falls back to 1.0 when its key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrototilesSchemaVersion {
  /**
   * Exposed for callers to synchronize on; nothing here locks it, and the version fields are
   * public and mutable.
   */
  public final Object lock;
  public final SharedPreferences prefs;
  public int minMajor;
  public int minMinor;
  public int maxMajor;
  public int maxMinor;

  public PrototilesSchemaVersion(SharedPreferences prefs) {
    this.lock = new Object();
    this.prefs = prefs;
    this.minMajor = prefs.getInt("prototiles_schema_min_major", 1);
    this.minMinor = prefs.getInt("prototiles_schema_min_minor", 0);
    this.maxMajor = prefs.getInt("prototiles_schema_max_major", 1);
    this.maxMinor = prefs.getInt("prototiles_schema_max_minor", 0);
  }
}
