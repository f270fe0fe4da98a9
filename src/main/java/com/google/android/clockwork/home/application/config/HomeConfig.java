package com.google.android.clockwork.home.application.config;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * The app's configuration holder, one per process: callers read the application context from it
 * (for example to look up the app's own package version).
 */
public final class HomeConfig {
  public static final LazyContextSupplier<HomeConfig> INSTANCE =
      new LazyContextSupplier<>(HomeConfig::new, "HomeConfig");

  public final Context context;

  private HomeConfig(Context context) {
    this.context = context.getApplicationContext();
  }
}
