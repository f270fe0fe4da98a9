/*
 * On each phenotype flag change, passes the current WeatherTile flag to setWeatherTileEnabled,
 * which applies it only while the weather activity is explicitly enabled and otherwise resets the
 * tile service to its default state.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;

import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;

import googledata.experiments.mobile.wear.features.WeatherTile;

public final class LongLivedProcessInitializer$$Lambda$3 implements PhenotypeFlagListener {
  private final LongLivedProcessInitializer initializer;
  private final Context context;

  public LongLivedProcessInitializer$$Lambda$3(LongLivedProcessInitializer initializer, Context context) {
    this.initializer = initializer;
    this.context = context;
  }

  @Override
  public final void onPhenotypeFlagsChanged() {
    LongLivedProcessInitializer.setWeatherTileEnabled(context, WeatherTile.enabled());
  }
}
