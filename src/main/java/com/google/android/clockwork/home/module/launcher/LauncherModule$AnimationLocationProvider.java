/*
 * Bundles the window manager and content resolver that LauncherModule$LauncherUi uses to place its
 * reveal and hide animations when the button position is unknown.
 */
package com.google.android.clockwork.home.module.launcher;

import android.content.ContentResolver;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Holds what is needed to find the location of the launcher animation.
 */
public final class LauncherModule$AnimationLocationProvider {
  /**
   * A reusable buffer, not a fixed size: updateAnimationStartingLocation refills it with the
   * display size on each call.
   */
  public final Point displaySize = new Point();
  public final WindowManager windowManager;
  public final ContentResolver contentResolver;

  public LauncherModule$AnimationLocationProvider(
      WindowManager windowManager,
      ContentResolver contentResolver) {
    this.windowManager = windowManager;
    this.contentResolver = contentResolver;
  }
}
