/*
 * When the system time zone changes, asks five complication providers to refresh all of their
 * complications; each provider is looked up in SystemProviderMapping by an integer key. The
 * LongLivedBroadcastReceiver methods give the registration details: the TIMEZONE_CHANGED action
 * filter, no required sender permission, and no need to run on the main thread.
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

/**
 * Receives the timezone changed broadcast and requests updates of all complications of the
 * time-dependent system providers.
 */
public final class TimeZoneUpdateRequesterReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {
    private final SystemProviderMapping systemProviderMapping;

  @Override
  public final void onReceive(Context context, Intent intent) {
      // Each line resolves the component for one key, casts the value returned by get() to
      // ComponentName, and asks every complication of that provider to update; the five requests
      // do not depend on each other.
      new ProviderUpdateRequester(context, (ComponentName) systemProviderMapping.getSystemProviderComponent(16).get()).requestUpdateAll();
      new ProviderUpdateRequester(context, (ComponentName) systemProviderMapping.getSystemProviderComponent(2).get()).requestUpdateAll();
      new ProviderUpdateRequester(context, (ComponentName) systemProviderMapping.getSystemProviderComponent(13).get()).requestUpdateAll();
      new ProviderUpdateRequester(context, (ComponentName) systemProviderMapping.getSystemProviderComponent(3).get()).requestUpdateAll();
      new ProviderUpdateRequester(context, (ComponentName) systemProviderMapping.getSystemProviderComponent(12).get()).requestUpdateAll();
  }

  public TimeZoneUpdateRequesterReceiver(SystemProviderMapping systemProviderMapping) {
      this.systemProviderMapping = systemProviderMapping;
  }

  @Override
  public final BroadcastReceiver getBroadcastReceiver() {
    return this;
  }

  @Override
  public final IntentFilter getIntentFilter() {
    return new IntentFilter("android.intent.action.TIMEZONE_CHANGED");
  }

  @Override
  public final String getPermission() {
    // Null means the broadcast is accepted without requiring the sender to hold a permission.
    return null;
  }

  @Override
  public final boolean requireMainThread() {
    return false;
  }
}
