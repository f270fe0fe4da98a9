/*
 * Forwards every content change to the wrapped SmartIlluminateConfig, which re-queries its enabled
 * state; the constructor's Handler sets which thread onChange runs on.
 */
package com.google.android.clockwork.settings;

import android.database.ContentObserver;
import android.os.Handler;

public final class SmartIlluminateConfigObserver extends ContentObserver {
  /**
   * The SmartIlluminateConfig to notify when smart illuminate is updated.
   */
  private final SmartIlluminateConfig outer;

  public SmartIlluminateConfigObserver(SmartIlluminateConfig config, Handler handler) {
    super(handler);
    this.outer = config;
  }

  @Override
  public final void onChange(boolean selfChange) {
    outer.readValues(outer.context);
  }
}
