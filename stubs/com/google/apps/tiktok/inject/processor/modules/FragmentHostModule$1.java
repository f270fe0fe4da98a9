// Stand-in for the account framework's fragment host of an activity (no registry serves it):
// the host is the activity's own FragmentActivity, which it keeps.
package com.google.apps.tiktok.inject.processor.modules;

import android.support.v4.app.FragmentActivity;
import com.google.common.base.Optional;

public final class FragmentHostModule$1 {
  public final Optional<FragmentActivity> activity;

  public FragmentHostModule$1(Optional<FragmentActivity> activity) {
    this.activity = activity;
  }
}
