/*
 * Reacts to phenotype flag changes by forcing the weather activity and provider on or off through
 * setWeatherEnabled.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;

import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;

import googledata.experiments.mobile.wear.features.EnableWeatherV3;

public final class LongLivedProcessInitializer$$Lambda$2 implements PhenotypeFlagListener {
  private final LongLivedProcessInitializer initializer;
  private final Context context;

  public LongLivedProcessInitializer$$Lambda$2(LongLivedProcessInitializer initializer, Context context) {
    this.initializer = initializer;
    this.context = context;
  }

  @Override
  public final void onPhenotypeFlagsChanged() {
    // forceOff is checked first, so it wins when both flags are set; when neither is set, the
    // components keep their current state.
    if (EnableWeatherV3.forceOff()) {
      LongLivedProcessInitializer.setWeatherEnabled(context, false);
    } else if (EnableWeatherV3.forceOn()) {
      LongLivedProcessInitializer.setWeatherEnabled(context, true);
    }
  }
}
