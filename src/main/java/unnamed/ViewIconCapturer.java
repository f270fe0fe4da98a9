/*
 * Renders the area covered by the visible ImageViews of a view tree into a bitmap Icon and records
 * that area as bounds relative to a given width and height. capture walks the tree to find the
 * union rectangle, then draws the whole view into a bitmap of that size through a paint layer. It
 * stores the icon and the scaled bounds in public fields, and falls back to a placeholder when
 * there is no view or the area is empty. The constructor runs the fallback, so both fields are set
 * before the first capture.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ViewIconCapturer {
   public Icon icon;
   // Bounds of the visible image views, scaled by 1/width and 1/height.
   public final RectF bounds = new RectF();
   private final Paint paint;
   private final Icon placeholderIcon;
   private final float scaleX;
   private final float scaleY;

   /**
    * Offsets add up each ancestor's left and top, so rect ends in the coordinates of the root's
    * parent. Only visible ImageViews widen it; view groups themselves do not.
    */
   private static void accumulateBounds(View view, Rect rect, int offsetX, int offsetY) {
      offsetX += view.getLeft();
      offsetY += view.getTop();
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         int childCount = group.getChildCount();

         for(int i = 0; i < childCount; ++i) {
            View child = group.getChildAt(i);
            accumulateBounds(child, rect, offsetX, offsetY);
         }

      } else if (view instanceof ImageView) {
         // Hidden or gone image views do not widen the bounds.
         if (view.getVisibility() == View.VISIBLE) {
            rect.left = Math.min(rect.left, offsetX);
            rect.top = Math.min(rect.top, offsetY);
            rect.right = Math.max(rect.right, offsetX + view.getWidth());
            rect.bottom = Math.max(rect.bottom, offsetY + view.getHeight());
         }
      }
   }

   public final void capture(View view) {
      if (view == null) {
         this.useFallbackIcon();
      } else {
         Rect rect = new Rect();
         // Starting left and top at the maximum and right and bottom at 0 lets the first visible
         // ImageView set the rect. If none is found, width is negative and the fallback is used.
         rect.set(Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0);
         accumulateBounds(view, rect, 0, 0);
         if (rect.width() > 0 && rect.height() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            // Everything drawn until restore passes through the constructor's paint when the layer
            // is merged back.
            canvas.saveLayer((RectF)null, this.paint);
            // Moves drawing so rect's top-left corner lands at the bitmap origin. Example: a root
            // at left 0 with an image at x 10 is translated by -10.
            canvas.translate((float)(view.getLeft() - rect.left), (float)(view.getTop() - rect.top));
            view.draw(canvas);
            canvas.restore();
            this.icon = Icon.createWithBitmap(bitmap);
            RectF bounds = this.bounds;
            // Example: width and height 200, with image rect 10,20 to 110,120, give bounds 0.05,
            // 0.1, 0.55, 0.6.
            bounds.set((float)rect.left * this.scaleX, (float)rect.top * this.scaleY, (float)rect.right * this.scaleX, (float)rect.bottom * this.scaleY);
         } else {
            this.useFallbackIcon();
         }
      }
   }

   /**
    * The fallback bounds cover one capture pixel, the size of the 1x1 placeholder.
    */
   private final void useFallbackIcon() {
      this.icon = this.placeholderIcon;
      this.bounds.set(0.0F, 0.0F, this.scaleX, this.scaleY);
   }

   public ViewIconCapturer(int width, int height) {
      float[] matrix = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F};
      Paint paint = CustomDisplayUtil.createColorFilterPaint(matrix);
      this.paint = paint;
      this.placeholderIcon = Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
      // Width and height serve only as divisors for the bounds; a zero gives an infinite scale.
      this.scaleX = 1.0F / (float)width;
      this.scaleY = 1.0F / (float)height;
      this.capture((View)null);
   }
}
