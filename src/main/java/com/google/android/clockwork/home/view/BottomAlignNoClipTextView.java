/*
 * Draws text pinned to the bottom of the view and, when lines do not fully fit, clips whole lines
 * away instead of showing a partly cut line. The clip area and a vertical shift are recomputed
 * after each layout and text change, then applied in onDraw.
 */
package com.google.android.clockwork.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.android.clockwork.home.view.ambient.AmbientableTextView;

public class BottomAlignNoClipTextView extends AmbientableTextView {
    private final Rect clipRect;
    /**
     * Vertical shift applied before clipping: negative half of the unused height, or zero when
     * nothing is clipped.
     */
    private float clipOffset;
    private boolean clipped;
    private final Rect lineBounds;

    public BottomAlignNoClipTextView(Context context) {
        this(context, null, 0);
    }

    public BottomAlignNoClipTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomAlignNoClipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.clipRect = new Rect();
        this.lineBounds = new Rect();
        // 80 is Gravity.BOTTOM, added to whatever gravity the attributes set.
        setGravity(getGravity() | 80);
    }

    @Override // android.widget.TextView, android.view.View
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateClipRect(bottom - top);
    }

    @Override // android.widget.TextView
    protected final void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        updateClipRect(getHeight());
    }

    private final void updateClipRect(int height) {
        // Called from the super constructor before the fields are set.
        if (this.clipRect != null) {
            this.clipRect.setEmpty();
            this.clipped = false;
            int textBottom = Integer.MIN_VALUE;
            for (int i = getLineCount() - 1; i >= 0; i--) {
                getLineBounds(i, this.lineBounds);
                textBottom = Math.max(textBottom, this.lineBounds.bottom);
                int spaceAboveLine = height - (textBottom - this.lineBounds.top);
                if (height - (textBottom - this.lineBounds.bottom) >= 0) {
                    if (spaceAboveLine < 0) {
                        this.clipRect.left = Integer.MIN_VALUE;
                        this.clipRect.right = Integer.MAX_VALUE;
                        this.clipRect.top = this.lineBounds.bottom;
                        this.clipRect.bottom = textBottom;
                        this.clipped = true;
                        break;
                    } else if (i == 0 && spaceAboveLine > 0) {
                        this.clipRect.left = Integer.MIN_VALUE;
                        this.clipRect.right = Integer.MAX_VALUE;
                        this.clipRect.top = this.lineBounds.top;
                        this.clipRect.bottom = textBottom;
                        this.clipped = true;
                        break;
                    }
                } else {
                    // When even the lines below this one exceed the height, the rect stays empty
                    // and no clipping or shift is applied.
                    break;
                }
            }
            // Text that fills the height exactly leaves the rect empty, so it is drawn unshifted.
            if (this.clipRect.isEmpty()) {
                this.clipOffset = 0.0f;
            } else {
                this.clipOffset = (textBottom - this.clipRect.top - height) / 2.0f;
            }
        }
    }

    @Override // android.widget.TextView, android.view.View
    protected final void onDraw(Canvas canvas) {
        // save and restore confine the translate and clip to this view's own text drawing.
        canvas.save();
        if (this.clipped) {
            canvas.translate(0.0f, this.clipOffset);
            canvas.clipRect(this.clipRect);
        }
        super.onDraw(canvas);
        canvas.restore();
    }
}
