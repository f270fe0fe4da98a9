// Stand-in for the internal performance library's PrimesApiProvider (not served by any registry).
package com.google.android.libraries.performance.primes;

import android.app.Application;

/** Creates the PrimesApi of an application from its configuration. */
public class PrimesApiProvider {
  private final Application application;
  private final PrimesConfigurationsProvider configurationsProvider;

  public PrimesApiProvider(Application application, PrimesConfigurationsProvider configurationsProvider) {
    this.application = application;
    this.configurationsProvider = configurationsProvider;
  }

  public Application getApplication() {
    return application;
  }

  public PrimesApi create() {
    return new PrimesApi(configurationsProvider == null ? null : configurationsProvider.get());
  }
}
