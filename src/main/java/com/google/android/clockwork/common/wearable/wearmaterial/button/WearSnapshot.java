/*
 * Keeps a snapshot drawable aligned with the view it was taken from, and removes it from the
 * parent's overlay when asked.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.button;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewOverlay;

/*
 * Logical wrapper around a Bitmap Drawable as well as the source view it was derived from.
 */

public final class WearSnapshot {
   /**
    * Scratch rect shared by every instance and overwritten on each setAlpha call.
    */
   private static final Rect tempRect = new Rect();
   private final View sourceView;
   public final BitmapDrawable snapshotDrawable;

   /**
    * Also re-anchors the drawable at the view's hit-rect top while keeping its own size; in
    * right-to-left layout its right edge meets the view's, so a hit rect right of 110 and a width
    * of 60 give left 50.
    */
   public void setAlpha(int alpha) {
      snapshotDrawable.setAlpha(alpha);
      Rect rect = tempRect;
      sourceView.getHitRect(rect);

      int top = rect.top;
      int left = rect.left;
      int right = rect.right;
      snapshotDrawable.copyBounds(rect);
      if (sourceView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
         left = right - rect.width();
      }
      rect.offsetTo(left, top);
      snapshotDrawable.setBounds(rect);
   }

   public WearSnapshot(BitmapDrawable bitmapDrawable, View view) {
      sourceView = view;
      snapshotDrawable = bitmapDrawable;
   }

   public final ViewOverlay getParentOverlay() {
      return ((View) sourceView.getParent()).getOverlay();
   }

   public final void removeFromOverlay() {
      getParentOverlay().remove(snapshotDrawable);
   }

   public int getAlpha() {
      return snapshotDrawable.getAlpha();
   }
}
