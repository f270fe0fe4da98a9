/*
 * Fades out the end of the last shown line of the bottom text block when that block holds more
 * lines than bottomLines. updateFadeRect runs after each layout and text change and places
 * fadeRect over that line: from fadeWidth before its right end to the layout's right edge, and
 * down to the view's bottom. onDraw then paints a gradient there over the drawn text. While
 * fading, the view forces a hardware layer; setLayerType only records the caller's choice, which
 * is reapplied once the fade is cleared.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import unnamed.HomeStyleables;

public class SplitFadingTextView extends SplitAmbientableTextView {
    /**
     * DST_IN keeps already drawn pixels only where the paint is opaque, so the gradient masks the
     * text rather than drawing over it.
     */
    private static final PorterDuffXfermode FADE_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public boolean fading = false;
    private final Rect fadeRect;
    private final int fadeWidth;
    private final Paint fadePaint = new Paint();
    private int layerType;
    private Paint layerPaint;

    SplitFadingTextView(Context context) {
        this(context, null, 0);
    }

    public SplitFadingTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SplitFadingTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.fadePaint.setXfermode(FADE_XFERMODE);
        TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(attributeSet, HomeStyleables.FADING_TEXT_VIEW, defStyleAttr, 0);
        // fadeWidth comes from the first attribute of the styleable and is 0 when unset.
        this.fadeWidth = obtainStyledAttributes.hasValue(0) ? obtainStyledAttributes.getDimensionPixelSize(0, 0) : 0;
        obtainStyledAttributes.recycle();
        // Alpha runs from opaque at x = 0 to transparent at x = fadeWidth. CLAMP keeps it
        // transparent further right, so the rest of the rect is erased.
        this.fadePaint.setShader(new LinearGradient(0.0f, 0.0f, this.fadeWidth, 0.0f, -16777216, 0, Shader.TileMode.CLAMP));
        this.fadeRect = new Rect();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.staticLayoutBottom != null && !this.fadeRect.isEmpty()) {
            canvas.save();
            // The gradient is anchored at x = 0, so the canvas is moved to the rect's corner for
            // the fade to begin at fadeRect.left.
            canvas.translate((float) this.fadeRect.left, (float) this.fadeRect.top);
            canvas.drawRect(0.0f, 0.0f, (float) this.fadeRect.width(), (float) this.fadeRect.height(), this.fadePaint);
            canvas.restore();
        }
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateFadeRect();
    }

    @Override
    protected final void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
        updateFadeRect();
    }

    @Override
    public final void setLayerType(int type, Paint paint) {
        this.layerType = type;
        this.layerPaint = paint;
        // The superclass constructor can call this before fadeRect is assigned.
        if (this.fadeRect == null || this.fadeRect.isEmpty()) {
            super.setLayerType(type, paint);
        }
    }

    private final void updateFadeRect() {
        // onTextChanged can run from the superclass constructor, before fadeRect is assigned.
        if (this.fadeRect != null) {
            // Fades only when the bottom layout has lines beyond the bottomLines shown.
            if (this.staticLayoutBottom != null && this.staticLayoutBottom.getLineCount() != this.bottomLines
                    && this.bottomLines > 0) {
                this.fading = true;
                Rect rect = this.fadeRect;
                // Converts into this view's coordinates. For example, obstruction.bottom 40,
                // absoluteVerticalBounds.top 10 and last-line top 20 put the fade top at 30 + 20 = 50.
                RectF rectF = new RectF(0.0f, (float) (this.obstruction.bottom - this.absoluteVerticalBounds.top), 0.0f,
                        (float) (this.absoluteVerticalBounds.bottom - this.absoluteVerticalBounds.top));
                rect.top = ((int) rectF.top) + this.staticLayoutBottom.getLineTop(this.bottomLines - 1);
                this.fadeRect.bottom = getBottom() - getTop();
                this.fadeRect.left = ((int) this.staticLayoutBottom.getLineRight(this.bottomLines - 1)) - this.fadeWidth;
                this.fadeRect.right = this.staticLayoutBottom.getWidth();
                // The DST_IN mask is drawn into an offscreen layer so that it acts on this view's
                // own pixels.
                super.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;
            }
            this.fadeRect.setEmpty();
            this.fading = false;
            // Reapplies the layer type last passed to setLayerType.
            super.setLayerType(this.layerType, this.layerPaint);
        }
    }
}
