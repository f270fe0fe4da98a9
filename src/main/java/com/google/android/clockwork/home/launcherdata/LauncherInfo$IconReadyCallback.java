package com.google.android.clockwork.home.launcherdata;

import android.graphics.drawable.Drawable;

/** Used by {@link LauncherInfo} to notify that the icon is ready. */
public interface LauncherInfo$IconReadyCallback {
  /**
   * May run before getIcon returns, as LauncherInfoInstalled does on a cache hit.
   */
  void onIconReady(Drawable drawable);
}
