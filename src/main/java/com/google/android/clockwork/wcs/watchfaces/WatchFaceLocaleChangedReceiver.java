/*
 * Refreshes every watch face and all active complications when the system locale changes. After
 * injection, a locale-change broadcast triggers an update of all watch faces through the
 * background jobs object and an immediate update of every active complication. Other actions are
 * ignored. The receiver supplies its own instance and a locale-change filter for long-lived
 * registration, with no permission and no main-thread requirement.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.wcs.complications.ComplicationManager;

import dagger.Lazy;

import javax.inject.Inject;

/** Updates all watch faces and active complications when the locale changes. */
public final class WatchFaceLocaleChangedReceiver
    extends Hilt_WatchFaceLocaleChangedReceiver implements LongLivedBroadcastReceiver {
  /**
   * Lazy, so the background jobs object is created only on the first locale change handled.
   */
  @Inject public Lazy<WatchFaceBackgroundJobs> watchFaceBackgroundJobs;
  @Inject public ComplicationManager complicationManager;

  @Override
  public void onReceive(Context context, Intent intent) {
    // Must run before either injected field is read, since both are null until injection.
    inject(context);
    if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
      watchFaceBackgroundJobs.get().updateAllWatchFaces();
      complicationManager.scheduleImmediateUpdateForAllActive(null);
    }
  }

  @Override
  public BroadcastReceiver getBroadcastReceiver() {
    return this;
  }

  @Override
  public IntentFilter getIntentFilter() {
    return new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
  }

  @Override
  public String getPermission() {
    return null;
  }

  @Override
  public boolean requireMainThread() {
    return false;
  }
}
