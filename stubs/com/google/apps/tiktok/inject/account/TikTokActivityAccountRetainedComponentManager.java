// Stand-in for the account framework's per-activity retained account component manager (no
// registry serves it). It keeps the activity it serves; with no signed-in account it holds no
// account component.
package com.google.apps.tiktok.inject.account;

import android.app.Activity;
import com.google.common.base.Optional;

public final class TikTokActivityAccountRetainedComponentManager {
  public final Optional<Activity> activity;

  public TikTokActivityAccountRetainedComponentManager(Optional<Activity> activity) {
    this.activity = activity;
  }
}
