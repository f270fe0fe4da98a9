/*
 * Runs the shared base process setup (strict mode first, then the base initializer) at most once
 * per class loading, guarded by a static flag.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.process.AbstractProcessProvider;

/** Provider that runs the base process initialization once. */
public final class EphemeralProcessProvider extends AbstractProcessProvider {
  private static boolean initialized;

  @Override
  public void initialize() {
    if (!initialized) {
      // The flag is set before the work, so a repeat call, even one made while setup is still
      // running, skips it.
      initialized = true;

      Context context = getContext();
      BaseProcessInitializer initializer = new BaseProcessInitializer();
      CwStrictMode.init();
      initializer.init(context, false);
    }
  }
}
