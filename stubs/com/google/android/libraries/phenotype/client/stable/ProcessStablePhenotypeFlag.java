// Stand-in for the phenotype client library's process-stable flag (not served by any registry).
// The flag snapshot comes from the server flag service, which is not on these machines: the
// value a flag settles on for the process is its default.
package com.google.android.libraries.phenotype.client.stable;

import android.content.Context;

public class ProcessStablePhenotypeFlag<T> {
  private final String name;
  private final T defaultValue;
  private volatile T value;

  ProcessStablePhenotypeFlag(String name, T defaultValue) {
    this.name = name;
    this.defaultValue = defaultValue;
  }

  /** The value fixed for this process at the first read; with no snapshot to read, the default. */
  public T get(Context context) {
    T current = value;
    if (current == null) {
      synchronized (this) {
        if (value == null) {
          value = defaultValue;
        }
        current = value;
      }
    }
    return current;
  }
}
