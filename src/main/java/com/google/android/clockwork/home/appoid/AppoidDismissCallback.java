package com.google.android.clockwork.home.appoid;

import android.app.Activity;
import android.view.Window;

/**
 * Finishes the appoid activity when its window is swiped away; the result stays as set.
 */
final class AppoidDismissCallback implements Window.OnWindowDismissedCallback {
  private final Activity activity;

  AppoidDismissCallback(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onWindowDismissed(boolean finishTask, boolean suppressWindowTransition) {
    activity.finish();
  }
}
