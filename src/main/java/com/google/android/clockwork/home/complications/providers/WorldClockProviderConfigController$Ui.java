package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.support.wearable.complications.ProviderUpdateRequester;

/**
 * Wraps WorldClockProviderConfigActivity and finishes it with a result, requesting a provider
 * update first when needed.
 */
final class WorldClockProviderConfigController$Ui {

  /** This controller's associated Activity. */
  public final WorldClockProviderConfigActivity activity;

  WorldClockProviderConfigController$Ui(WorldClockProviderConfigActivity activity) {
    this.activity = activity;
  }

  /**
   * When the Activity asks for it, an update is requested before the result is set, even for a
   * cancelled result. This makes the complication refresh with whatever was stored.
   */
  public final void finish(int resultCode) {
    if (activity.requestUpdate) {
      ComponentName name = new ComponentName(activity, WorldClockProviderService.class);
      new ProviderUpdateRequester(activity, name).requestUpdate(activity.complicationId);
    }
    activity.setResult(resultCode);
    activity.finish();
  }
}
