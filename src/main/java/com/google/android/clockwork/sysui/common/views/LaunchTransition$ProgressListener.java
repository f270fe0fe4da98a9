package com.google.android.clockwork.sysui.common.views;

/** Called whenever the Launch Transition progress is updated. */
public interface LaunchTransition$ProgressListener {
  void onProgress();
}
