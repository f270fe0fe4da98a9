package com.google.android.clockwork.home2.module.launcher;

import android.graphics.drawable.Drawable;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the default icon, the recents background and the icon size used to turn loaded
 * launcher icons into drawables for pending {@link IconStore$ImageFuture} requests.
 */
public final class IconStore {
  public final Drawable mDefaultIcon;
  public final Drawable mRecentsBackground;
  public final int mIconSize;
  /**
   * Maps each pending future to its latest callback. A callback whose entry has been replaced
   * ignores its icon.
   */
  public Map mIconRequests;
  /**
   * Shared scratch array for recents icons, with the background in slot 0 and the scaled icon in
   * slot 1.
   */
  public Drawable[] mDrawableLayers;

  public IconStore(Drawable defaultDrawable, Drawable recentsDrawable, int size) {
    this.mIconRequests = new HashMap();
    this.mDefaultIcon = (Drawable) Preconditions.checkNotNull(defaultDrawable, "defaultIcon");
    this.mRecentsBackground =
        (Drawable) Preconditions.checkNotNull(recentsDrawable, "recentsDrawable");
    this.mIconSize = size;
    this.mDrawableLayers = new Drawable[2];
  }
}
