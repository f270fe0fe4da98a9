// Stand-in for the performance-monitoring library's persistent storage (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.persistent;

import android.content.Context;
import javax.inject.Provider;

/** Keeps the library's state in its shared preferences, fetched when first needed. */
public class PersistentStorage {
  private final Context context;
  private final Provider<?> sharedPreferences;

  public PersistentStorage(Context context, Provider<?> sharedPreferences) {
    this.context = context;
    this.sharedPreferences = sharedPreferences;
  }
}
