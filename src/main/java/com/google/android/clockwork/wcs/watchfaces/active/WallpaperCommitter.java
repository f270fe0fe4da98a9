package com.google.android.clockwork.wcs.watchfaces.active;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.wearable.watchface.WatchFaceHelper;

/**
 * Used as a wrapper on top of WallpaperManager.setWallpaperComponent that verifies whether the
 * wallpaper has been set successfully.
 */
public final class WallpaperCommitter {
  private final WallpaperManager wallpaperManager;
  private final WatchFaceHelper watchFaceHelper;

  public WallpaperCommitter(Context context, WatchFaceHelper watchFaceHelper) {
    wallpaperManager = WallpaperManager.getInstance(context);
    this.watchFaceHelper = watchFaceHelper;
  }

  /**
   * Sets the provided wallpaper component as the active wallpaper and returns a boolean indicating
   * whether the wallpaper was set correctly.
   */
  public boolean commitWallpaperChange(ComponentName newComponent) {
    boolean isAllowed = wallpaperManager.setWallpaperComponent(newComponent);
    WallpaperInfo activeWp = wallpaperManager.getWallpaperInfo();
    ComponentName activeWpComponent;

    // With no wallpaper info reported, the fallback watch face is taken as active. Committing the
    // fallback component can still report success.
    if (activeWp != null) {
      activeWpComponent = activeWp.getComponent();
    } else {
      activeWpComponent = watchFaceHelper.getFallbackWatchFaceComponent();
    }

    // False if the set call was refused or another component ended up active.
    return isAllowed && activeWpComponent != null && newComponent.equals(activeWpComponent);
  }
}
