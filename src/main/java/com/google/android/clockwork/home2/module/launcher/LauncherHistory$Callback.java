package com.google.android.clockwork.home2.module.launcher;

/**
 * Set on LauncherHistory.mCallback and called after each persist, including the deferred one after
 * loading.
 */
public interface LauncherHistory$Callback {
  /** Called whenever an applicable launcher item is launched. */
  void onHistoryChanged();
}
