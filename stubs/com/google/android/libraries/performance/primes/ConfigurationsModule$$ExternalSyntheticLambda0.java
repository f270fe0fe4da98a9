// Stand-in for the performance-monitoring library's shared-preferences supplier (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import android.content.Context;
import android.content.SharedPreferences;

/** Supplies the library's own shared preferences file of the given context. */
public final class ConfigurationsModule$$ExternalSyntheticLambda0 implements com.google.common.base.Supplier<SharedPreferences> {
  private final Context context;

  public ConfigurationsModule$$ExternalSyntheticLambda0(Context context) {
    this.context = context;
  }

  @Override
  public SharedPreferences get() {
    return context.getSharedPreferences("primes", Context.MODE_PRIVATE);
  }
}
