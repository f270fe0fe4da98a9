// Stand-in for the account framework's component creator of a fragment host (no registry serves
// it). It keeps the host activity; with no signed-in account it creates no account component.
package com.google.apps.tiktok.inject.account;

import android.app.Activity;
import com.google.common.base.Optional;

public final class TikTokFragmentHostAccountComponentManager$ComponentCreatorModule$1 {
  public final Optional<Activity> activity;

  public TikTokFragmentHostAccountComponentManager$ComponentCreatorModule$1(Optional<Activity> activity) {
    this.activity = activity;
  }
}
