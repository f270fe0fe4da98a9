/*
 * Draws a bitmap cropped to a circle: the bitmap becomes a clamped BitmapShader on a Paint, and
 * draw fills a circle inscribed in the bounds with that paint. The shader matrix scales the bitmap
 * to cover the bounds and centres it. Because it depends on both bitmap and bounds, setBitmap and
 * onBoundsChange only raise mUpdateMatrix, and the next draw rebuilds it. Intrinsic size is the
 * bitmap's density-scaled size, or -1 with no bitmap.
 */
package com.google.android.wearable.libs.contactpicker.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircularBitmapDrawable extends Drawable
{
    /**
     * Paint.ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG combined (1 + 2 + 4), for smooth
     * circle edges and filtered scaling; the constructor passes the same literal.
     */
    private static final int DEFAULT_PAINT_FLAGS = 7;
    private int mBitmapHeight;
    private BitmapShader mBitmapShader;
    private int mBitmapWidth;
    private float mCenterLeft;
    private float mCenterTop;
    private float mRadius;
    private float mScale;
    private float mShiftHorizontal;
    private float mShiftVertical;
    private int mTargetDensity;
    private boolean mUpdateMatrix;
    private final Matrix mShaderMatrix;
    private final Paint mPaint;
    
    public CircularBitmapDrawable(final Resources resources, final Bitmap mBitmap) {
        // 160 dpi is the baseline density, used when no Resources are given; otherwise the display
        // density decides how computeBitmapSize scales the bitmap.
        this.mTargetDensity = 160;
        if (resources != null) {
            this.mTargetDensity = resources.getDisplayMetrics().densityDpi;
        }
        this.mShaderMatrix = new Matrix();
        this.mPaint = new Paint(7);
        this.setBitmap(mBitmap);
    }
    
    public void draw(final Canvas canvas) {
        if (this.mBitmapShader != null) {
            // The matrix is rebuilt lazily on the first draw after a new bitmap or new bounds.
            if (this.mUpdateMatrix) {
                this.updateMatrix();
                this.mUpdateMatrix = false;
            }
            canvas.drawCircle(this.mCenterLeft, this.mCenterTop, this.mRadius, this.mPaint);
        }
    }
    
    public int getAlpha() {
        return this.mPaint.getAlpha();
    }
    
    public float getCenterLeft() {
        return this.mCenterLeft;
    }
    
    public float getCenterTop() {
        return this.mCenterTop;
    }
    
    public ColorFilter getColorFilter() {
        return this.mPaint.getColorFilter();
    }
    
    public int getIntrinsicHeight() {
        return this.mBitmapHeight;
    }
    
    public int getIntrinsicWidth() {
        return this.mBitmapWidth;
    }
    
    /**
     * -3 is PixelFormat.TRANSLUCENT: everything outside the circle stays transparent, so the
     * drawable is never reported as opaque.
     */
    public int getOpacity() {
        return -3;
    }
    
    public float getRadius() {
        return this.mRadius;
    }
    
    public boolean hasBitmap() {
        // Reads the paint rather than mBitmapShader; setBitmap keeps the two in step.
        return this.mPaint.getShader() != null;
    }
    
    public void setAlpha(final int alpha) {
        // Invalidates only on a real change, so setting the same alpha again triggers no redraw.
        if (alpha != this.mPaint.getAlpha()) {
            this.mPaint.setAlpha(alpha);
            this.invalidateSelf();
        }
    }
    
    public void setBitmap(final Bitmap bitmap) {
        if (bitmap != null) {
            // Sizes are taken before the shader is built so that updateMatrix works from
            // density-scaled dimensions.
            this.computeBitmapSize(bitmap);
            this.mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.mPaint.setShader(this.mBitmapShader);
            this.mUpdateMatrix = true;
        }
        else {
            // -1 is the Drawable convention for no intrinsic size. mUpdateMatrix is left as is
            // because draw returns early while the shader is null, and the next non-null bitmap
            // raises it again.
            this.mBitmapWidth = -1;
            this.mBitmapHeight = -1;
            this.mBitmapShader = null;
            this.mPaint.setShader(null);
        }
        this.invalidateSelf();
    }
    
    public void setColorFilter(final ColorFilter colorFilter) {
        this.mPaint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }
    
    public void setDither(final boolean dither) {
        this.mPaint.setDither(dither);
        this.invalidateSelf();
    }
    
    public void setFilterBitmap(final boolean filterBitmap) {
        this.mPaint.setFilterBitmap(filterBitmap);
        this.invalidateSelf();
    }
    
    public void updateMatrix() {
        if (this.mBitmapShader == null) {
            return;
        }
        final Rect bounds = this.getBounds();
        // Portrait bitmaps are scaled to fill the bounds' width and shifted so their middle shows;
        // all others, squares included, fill the height and shift sideways. Example: a 100x200
        // bitmap in 50x50 bounds gives scale 0.5, scaled height 100 and mShiftVertical (50 - 100)
        // / 2 = -25.
        if (this.mBitmapHeight > this.mBitmapWidth) {
            this.mScale = bounds.width() / (float)this.mBitmapWidth;
            this.mShiftHorizontal = 0.0f;
            this.mShiftVertical = (bounds.height() - this.mScale * this.mBitmapHeight) / 2.0f;
        }
        else {
            this.mScale = bounds.height() / (float)this.mBitmapHeight;
            this.mShiftVertical = 0.0f;
            this.mShiftHorizontal = (bounds.width() - this.mScale * this.mBitmapWidth) / 2.0f;
        }
        // The centre is half the bounds' width and height, and the radius the smaller half, so the
        // circle fits the shorter side: 80x60 bounds give centre (40, 30) and radius 30.
        this.mCenterLeft = bounds.width() / 2.0f;
        this.mCenterTop = bounds.height() / 2.0f;
        this.mRadius = Math.min(this.mCenterLeft, this.mCenterTop);
        // Scale is applied first, then the translation, so the shift is in bounds pixels rather
        // than bitmap pixels.
        this.mShaderMatrix.setScale(this.mScale, this.mScale);
        this.mShaderMatrix.postTranslate(this.mShiftHorizontal, this.mShiftVertical);
        this.mBitmapShader.setLocalMatrix(this.mShaderMatrix);
    }
    
    @Override
    protected void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        // The matrix is not recomputed here; draw rebuilds it before the next paint.
        this.mUpdateMatrix = true;
    }
    
    private void computeBitmapSize(final Bitmap bitmap) {
        // getScaledWidth converts from the bitmap's own density to mTargetDensity: a
        // 100-pixel-wide bitmap at 160 dpi becomes 200 at 320 dpi.
        this.mBitmapWidth = bitmap.getScaledWidth(this.mTargetDensity);
        this.mBitmapHeight = bitmap.getScaledHeight(this.mTargetDensity);
    }

    @Override
    public void clearColorFilter() {
        this.mPaint.setColorFilter(null);
    }
}
