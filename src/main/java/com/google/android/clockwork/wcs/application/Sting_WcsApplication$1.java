package com.google.android.clockwork.wcs.application;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Holds the application that was passed to the component manager at construction, and builds the
 * singleton component for it on the manager's first request.
 */
public final class Sting_WcsApplication$1 implements ComponentSupplier {
  public final Sting_WcsApplication application;

  public Sting_WcsApplication$1(Sting_WcsApplication application) {
    this.application = application;
  }

  @Override
  public Object get() {
    return new DaggerWcsApplication_HiltComponents_SingletonC(
        new ApplicationContextModule(application));
  }
}
