/*
 * Sets the hosting activity window's user-activity timeout from one of two integer resources: the
 * after-activity value when onScreenTransition is true, and the plain screen-off value otherwise.
 * mActive remembers the last state applied, so updateUserActivityTimeout can skip redundant window
 * writes while forceUpdateUserActivityTimeout always writes.
 */
package com.google.android.clockwork.home2.module.screentimeout;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.wearable.app.R;

/** Modifies screen timeout as necessary. */
public final class ScreenTimeoutManager {
  private Activity mActivity;
  private boolean mActive;

  public ScreenTimeoutManager(Activity activity) {
    mActivity = activity;
  }

  public void updateUserActivityTimeout(boolean onScreenTransition) {
    // mActive starts false, so a first call with false is skipped; callers that need the initial
    // value applied must use the force variant.
    if (onScreenTransition == mActive) {
      return;
    }
    forceUpdateUserActivityTimeout(onScreenTransition);
  }

  public void forceUpdateUserActivityTimeout(boolean onScreenTransition) {
    WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
    FeatureFlags.INSTANCE.get(mActivity).isDemoModeExtendedTimeoutEnabled();
    int timeout =
        mActivity
            .getResources()
            .getInteger(
                onScreenTransition
                    ? R.integer.home_screen_off_time_after_activity
                    : R.integer.home_screen_off_time);
    params.setUserActivityTimeout(timeout);
    if (Log.isLoggable("ScreenTimeoutManager", Log.DEBUG)) {
      StringBuilder msg = new StringBuilder(39);
      msg.append("Set useractivity timeout to ").append(timeout);
      Log.d("ScreenTimeoutManager", msg.toString());
    }

    // Writes the params back so the window picks up the new timeout; mActive is updated only after
    // this write.
    mActivity.getWindow().setAttributes(params);
    mActive = onScreenTransition;
  }
}
