/*
 * Draws a view tree into a reused fixed-size ARGB bitmap and crops it to the union of the visible
 * ImageViews. It produces an Icon plus the crop's bounds as fractions of the bitmap size. Each
 * render call replaces outputImage and outputBounds. The constructor renders null, so the outputs
 * start as a 1x1 placeholder. The one bitmap and canvas are shared by every call.
 */
package com.google.android.clockwork.home.watchfaces;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class OffscreenRenderer {
    private final Icon dummyImage;
    private final Canvas renderCanvas;
    private final Bitmap renderBitmap;
    private final float scaleX;
    private final float scaleY;
    private final Rect renderBounds = new Rect();
    public final RectF outputBounds = new RectF();
    public Icon outputImage;

    OffscreenRenderer(int width, int height) {
        this.renderBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.renderCanvas = new Canvas(this.renderBitmap);
        this.dummyImage = Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Converts pixels to fractions of the bitmap. For example, with width 400, scaleX is
        // 0.0025, so pixel 100 maps to 0.25.
        this.scaleX = 1.0f / ((float) width);
        this.scaleY = 1.0f / ((float) height);
        render(null);
    }

    final void render(View view) {
        // Starts as an inverted rectangle so the min and max updates in traverse build the union.
        // If no visible ImageView is found, it stays empty.
        this.renderBounds.set(Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0);
        if (view != null) {
            // Clears the whole bitmap to transparent first so pixels from the previous render do
            // not survive.
            this.renderCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            view.draw(this.renderCanvas);
            traverse(view, 0, 0);
            // Caps the right and bottom edges at the bitmap size so the crop width and height stay
            // inside it.
            this.renderBounds.right = Math.min(this.renderBounds.right, this.renderBitmap.getWidth());
            this.renderBounds.bottom = Math.min(this.renderBounds.bottom, this.renderBitmap.getHeight());
        }
        // With no visible ImageView, the output is the 1x1 placeholder with bounds of a single
        // pixel at the origin, that is (0, 0, 1/width, 1/height).
        if (this.renderBounds.left >= this.renderBounds.right || this.renderBounds.top >= this.renderBounds.bottom) {
            this.outputImage = this.dummyImage;
            this.outputBounds.set(0.0f, 0.0f, this.scaleX, this.scaleY);
            return;
        }
        // For example, a 400x400 bitmap with one ImageView at (100,50) of size 200x100 crops a
        // 200x100 bitmap from (100,50) and gives outputBounds (0.25, 0.125, 0.75, 0.375).
        this.outputImage = Icon.createWithBitmap(Bitmap.createBitmap(this.renderBitmap, this.renderBounds.left, this.renderBounds.top, this.renderBounds.width(), this.renderBounds.height()));
        this.outputBounds.set(((float) this.renderBounds.left) * this.scaleX, ((float) this.renderBounds.top) * this.scaleY, ((float) this.renderBounds.right) * this.scaleX, ((float) this.renderBounds.bottom) * this.scaleY);
    }

    /**
     * Absolute positions are built by adding each view's getLeft and getTop to its parent's
     * offset. A ViewGroup that is not visible skips its whole subtree, and leaves other than
     * ImageView add nothing. Scroll and translation are not taken into account.
     */
    private final void traverse(View view, int parentLeft, int parentTop) {
        int left = parentLeft + view.getLeft();
        int top = parentTop + view.getTop();
        if ((view instanceof ViewGroup) && view.getVisibility() == View.VISIBLE) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                traverse(viewGroup.getChildAt(index), left, top);
            }
        } else if ((view instanceof ImageView) && view.getVisibility() == View.VISIBLE) {
            this.renderBounds.left = Math.min(this.renderBounds.left, left);
            this.renderBounds.top = Math.min(this.renderBounds.top, top);
            this.renderBounds.right = Math.max(this.renderBounds.right, left + view.getWidth());
            this.renderBounds.bottom = Math.max(this.renderBounds.bottom, top + view.getHeight());
        }
    }
}
