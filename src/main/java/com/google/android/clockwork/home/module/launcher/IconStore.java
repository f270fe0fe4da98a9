package com.google.android.clockwork.home.module.launcher;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.stitch.binder.BinderProvider;

import java.util.HashMap;
import java.util.Map;

import com.google.common.base.Preconditions;

/**
 * Holds the default and recents drawables and the pending icon requests for launcher items.
 */
public final class IconStore {

  /** Pending icon requests, keyed by the future that receives the icon. */
  public Map<ImageFuture, IconReadyHandler> iconRequests = new HashMap<>();

  public final Drawable defaultIcon;
  public final Drawable recentsBackground;

  /**
   * Used as both width and height of the bounds of every drawable handed to a future.
   */
  public final int iconSize;

  /**
   * Shared by every recent request. Slot 0 holds the background and slot 1 the scaled icon, and
   * both slots are overwritten on each recent request.
   */
  public Drawable[] drawableLayers;

  /**
   * @param defaultIcon to display if no icon is present; its bounds are set to iconSize
   * @param recentsDrawable background drawn behind the icons of recent items
   * @param iconSize size of the icon to display
   */
  public IconStore(Drawable defaultIcon, Drawable recentsDrawable, int iconSize) {
    // Null defaults fail here at construction rather than later, when a load completes.
    this.defaultIcon =
        Preconditions.checkNotNull(defaultIcon, "defaultIcon");
    this.recentsBackground =
        Preconditions.checkNotNull(recentsDrawable, "recentsDrawable");
    this.iconSize = iconSize;
    this.drawableLayers = new Drawable[2]; // background and scaled icon.
  }

  /** Receives a loaded drawable for its requester. */
  public interface ImageFuture {
    /** Called with the loaded or defaulted drawable. */
    void setDrawable(Drawable drawable);
  }
}
