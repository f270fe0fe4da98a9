/*
 * Paints a bitmap cropped to a circle inscribed in its bounds by drawing a circle with a Paint
 * whose BitmapShader is scaled and centered by a local matrix. setBitmap and onBoundsChange only
 * mark the matrix stale, and draw rebuilds it before painting, so the math runs once per change
 * rather than every frame. Alpha, color filter, dither and filtering all live on the one Paint.
 * The intrinsic size is the bitmap's size at the target density, or -1 for each side when there is
 * no bitmap.
 */
package com.google.android.clockwork.wcs.accounts.view;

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

public class CircularBitmapDrawable extends Drawable{
    private int mBitmapWidth;
    private int mBitmapHeight;
    /**
     * Stays 160 when no Resources are given; otherwise it takes the display's density.
     */
    private int mTargetDensity = 160;
    private float mRadius;
    private float mCenterTop;
    private float mCenterLeft;
    private final Matrix mShaderMatrix;
    private BitmapShader mBitmapShader;
    private float mScale;
    private float mShiftHorizontal;
    private float mShiftVertical;
    private boolean mUpdateMatrix;
    private final Paint mPaint;
    private static final int DEFAULT_PAINT_FLAGS = 7;

    public CircularBitmapDrawable(Resources res, Bitmap bitmap) {
        Bitmap bm = bitmap;
        if (res != null) {
            mTargetDensity = res.getDisplayMetrics().densityDpi;
        }
        mShaderMatrix = new Matrix();
        mPaint = new Paint(DEFAULT_PAINT_FLAGS);
        setBitmap(bm);
    }

    private void computeBitmapSize(Bitmap bitmap) {
        // getScaledWidth rescales from the bitmap's own density, so a 100-pixel-wide bitmap at 160
        // dpi reports 200 on a 320 dpi display.
        mBitmapWidth = bitmap.getScaledWidth(mTargetDensity);
        mBitmapHeight = bitmap.getScaledHeight(mTargetDensity);
    }

    public void clearColorFilter() {
        mPaint.setColorFilter(null);
    }

    public void draw(Canvas canvas) {
        if (mBitmapShader != null) {
            // setBitmap and onBoundsChange set this flag, so the matrix is built from the bounds at
            // the first draw after the bitmap or the bounds change.
            if (mUpdateMatrix) {
                updateMatrix();
                mUpdateMatrix = false;
            }
            // The center and radius come from updateMatrix: half the bounds' width and height, and
            // the smaller of the two.
            canvas.drawCircle(mCenterLeft, mCenterTop, mRadius, mPaint);
        }
    }

    public int getAlpha() {
        return mPaint.getAlpha();
    }

    public float getCenterLeft()
    {
        return mCenterLeft;
    }

    public float getCenterTop()
    {
        return mCenterTop;
    }

    public ColorFilter getColorFilter() {
        return mPaint.getColorFilter();
    }

    public int getIntrinsicHeight()
    {
        return mBitmapHeight;
    }

    public int getIntrinsicWidth()
    {
        return mBitmapWidth;
    }

    public int getOpacity() {
        return -3;
    }

    public float getRadius()
    {
        return mRadius;
    }

    public boolean hasBitmap() {
        return mPaint.getShader() != null;
    }

    public void setAlpha(int alpha) {
        // An equal alpha returns without invalidating, so repeated calls cause no redraw.
        if (alpha != mPaint.getAlpha()) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            computeBitmapSize(bitmap);
            mBitmapShader =new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mPaint.setShader(mBitmapShader);
            mUpdateMatrix = true;
        } else {
            // -1 is the Drawable convention for having no intrinsic size.
            mBitmapHeight = -1;
            mBitmapWidth = -1;
            mBitmapShader = null;
            mPaint.setShader(null);
        }
        invalidateSelf();
    }

    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public void setDither(boolean dither) {
        mPaint.setDither(dither);
        invalidateSelf();
    }

    public void setFilterBitmap(boolean filter){
        mPaint.setFilterBitmap(filter);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mUpdateMatrix = true;
    }

    /**
     * With a 200x100 bitmap in 100x100 bounds the else branch runs: scale 100/100 = 1, horizontal
     * shift (100 - 200)/2 = -50, center (50, 50), radius 50, so the middle 100x100 of the bitmap
     * fills the circle. A square bitmap also takes the else branch.
     */
    public void updateMatrix() {
        if (mBitmapShader == null) {
            return;
        }
        Rect bounds = getBounds();
        // Scale the shorter side of the bitmap to the bounds and center the longer one.
        if (mBitmapHeight > mBitmapWidth) {
            mScale = ((float) bounds.width() / (float) mBitmapWidth);
            mShiftHorizontal = 0.0f;
            mShiftVertical = (bounds.height() - mScale * (float) mBitmapHeight) / 2.0f;
        } else {
            mScale = ((float) bounds.height() / (float) mBitmapHeight);
            mShiftVertical = 0.0f;
            mShiftHorizontal = (bounds.width() - mScale * (float) mBitmapWidth) / 2.0f;
        }
        mCenterLeft = ((float) bounds.width() / 2.0f);
        mCenterTop = ((float) bounds.height() / 2.0f);
        mRadius = Math.min(mCenterLeft, mCenterTop);
        // Scale is set first and the shift posted after it, so the shift is in bounds pixels, not
        // bitmap pixels.
        mShaderMatrix.setScale(mScale, mScale);
        mShaderMatrix.postTranslate(mShiftHorizontal, mShiftVertical);
        mBitmapShader.setLocalMatrix(mShaderMatrix);
    }
}
