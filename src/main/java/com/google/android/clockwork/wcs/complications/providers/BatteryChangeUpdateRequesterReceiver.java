/*
 * Listens for battery-change broadcasts and asks the system provider stored under mapping key 1 to
 * refresh all of its complications. Through the LongLivedBroadcastReceiver methods it offers
 * itself as the receiver, with a battery-changed filter, no permission and no main-thread
 * requirement, so a long-lived registrar can register it directly.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.wear.complications.ProviderUpdateRequester;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.wcs.complications.SystemProviderMapping;

public final class BatteryChangeUpdateRequesterReceiver extends BroadcastReceiver
    implements LongLivedBroadcastReceiver {
  private final SystemProviderMapping systemProviderMapping;

  public BatteryChangeUpdateRequesterReceiver(SystemProviderMapping systemProviderMapping) {
    this.systemProviderMapping = systemProviderMapping;
  }

  @Override
  public BroadcastReceiver getBroadcastReceiver() {
    return this;
  }

  @Override
  public IntentFilter getIntentFilter() {
    return new IntentFilter("android.intent.action.BATTERY_CHANGED");
  }

  @Override
  public String getPermission() {
    return null;
  }

  @Override
  public boolean requireMainThread() {
    return false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The component is looked up again on every broadcast rather than cached at construction, and
    // the result is unwrapped with get() and cast to ComponentName.
    ComponentName componentName =
        (ComponentName) systemProviderMapping.getSystemProviderComponent(1).get();
    ProviderUpdateRequester providerUpdateRequester =
        new ProviderUpdateRequester(context, componentName);
    providerUpdateRequester.requestUpdateAll();
  }
}
