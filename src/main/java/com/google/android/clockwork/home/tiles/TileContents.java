/*
 * Holds a tile's icon and the views that show its UI. It also provides a recursive helper that
 * starts tagged animated drawables across a view tree.
 */
package com.google.android.clockwork.home.tiles;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Describes a tile's UI. */
public final class TileContents implements TileContentsHandle {

  /**
   * Fixed at construction and returned as the tile's default icon.
   */
  private final Drawable icon;

  public View contentView;
  public ViewGroup container;
  public int lastRemoteLayoutId;

  @Override
  public ViewGroup getContainer() {
    return container;
  }

  public TileContents(Drawable icon) {
    this.icon = icon;
  }

  @Override
  public Drawable getTileIcon() {
    return icon;
  }

  /**
   * Recursively walks the view hierarchy and starts AnimatedVectorDrawables of image views tagged
   * "autoStart" that are not already running.
   */
  static void autoStartAnimatedDrawables(ViewGroup viewGroup) {
    // Depth-first walk: each child is checked itself and then descended into if it is a group, so
    // tagged images start at any depth.
    for (int i = 0; i < viewGroup.getChildCount(); ++i) {
      View view = viewGroup.getChildAt(i);
      // The tag must equal the string exactly; views with no tag or any other tag are skipped.
      if ("autoStart".equals(view.getTag()) && view instanceof ImageView) {
        ImageView imageView = (ImageView) view;
        if (imageView.getDrawable() instanceof AnimatedVectorDrawable) {
          // Skipping drawables that are already running keeps a repeated walk from restarting
          // animations in progress.
          if (!((AnimatedVectorDrawable) imageView.getDrawable()).isRunning()) {
            ((AnimatedVectorDrawable) imageView.getDrawable()).start();
          }
        }
      }
      if (view instanceof ViewGroup) {
        autoStartAnimatedDrawables((ViewGroup) view);
      }
    }
  }
}
