// Stand-in for the internal performance library's StorageConfigurations builder (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.storage;

/** Collects the storage settings; everything is off until set. */
public class StorageConfigurations$Builder {
  boolean enabled;

  public StorageConfigurations$Builder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public StorageConfigurations build() {
    return new StorageConfigurations(this);
  }
}
