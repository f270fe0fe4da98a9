/*
 * Calls initialize on the tile configuration store whenever the device locale changes. The other
 * methods describe how the receiver is registered: it matches only the locale-changed action, may
 * run off the main thread and names no permission.
 */
package com.google.android.clockwork.wcs.tiles.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

import dagger.Lazy;

public final class TilesLocaleChangedReceiver extends BroadcastReceiver
    implements LongLivedBroadcastReceiver {
  /**
   * Lazy delays obtaining the store until a locale change actually arrives.
   */
  private final Lazy<DatabaseTileConfigurationStore> databaseTileConfigurationStore;

  public TilesLocaleChangedReceiver(Lazy<DatabaseTileConfigurationStore> databaseTileConfigurationStore) {
    this.databaseTileConfigurationStore = databaseTileConfigurationStore;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The action is checked again here, so any other intent delivered to this receiver does
    // nothing.
    if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
      databaseTileConfigurationStore.get().initialize();
    }
  }

  @Override
  public final boolean requireMainThread() {
    return false;
  }

  @Override
  public final IntentFilter getIntentFilter() {
    return new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
  }

  @Override
  public final BroadcastReceiver getBroadcastReceiver() {
    return this;
  }

  @Override
  public final String getPermission() {
    return null;
  }
}
