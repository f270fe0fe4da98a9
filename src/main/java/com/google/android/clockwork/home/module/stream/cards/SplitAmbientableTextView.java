/*
 * Draws a TextView's text as two StaticLayouts, one ending above a fixed obstruction rectangle and
 * one starting just below it, so no line lands inside it. onMeasure finds the view's vertical
 * position in root coordinates and rebuilds when position, size or text change; recreate loads the
 * shared layout factory and setLayouts splits the text. onDraw replaces TextView drawing and reads
 * staticLayoutTop without a null check, so a measure pass must build it first.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;

/**
 * A text view that draws its text in two parts, one above and one below the screen obstruction.
 */
public class SplitAmbientableTextView extends AmbientableTextView {

    public StaticLayout staticLayoutTop;
    public StaticLayout staticLayoutBottom;
    /**
     * Obstruction in the same root coordinates as absoluteVerticalBounds, read once at
     * construction.
     */
    public final RectF obstruction;
    public SplitAmbientableTextView$StaticLayoutFactory layoutFactory;
    /**
     * Lines of each layout that onDraw shows; the rest are clipped.
     */
    public int topLines;
    public int bottomLines;
    /**
     * Only top and bottom are used: the view's vertical extent in root coordinates, null until the
     * first measure.
     */
    public RectF absoluteVerticalBounds;
    private int mLastWidth = -1;
    private int mLastHeight = -1;

    SplitAmbientableTextView(Context context) {
        this(context, null);
    }

    public SplitAmbientableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplitAmbientableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, new SplitAmbientableTextView$StaticLayoutFactory());
    }

    SplitAmbientableTextView(Context context, AttributeSet attrs, int defStyleAttr,
                             SplitAmbientableTextView$StaticLayoutFactory layoutFactory) {
        super(context, attrs, defStyleAttr);
        this.layoutFactory = layoutFactory;
        obstruction = RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.getObstruction (getContext());
    }

    /**
     * Adds each ancestor's top until the parent is the root view, e.g. top 10 inside a parent at
     * 40 under the root gives 50.
     */
    private static int getAbsoluteTop(View view) {
        return (view.getParent() == null || view.getParent() == view.getRootView())
                ? view.getTop()
                : getAbsoluteTop((View) view.getParent()) + view.getTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (absoluteVerticalBounds == null) {
            absoluteVerticalBounds = new RectF();
        }

        int top = getAbsoluteTop(this);
        // Height comes from the current layout bounds, not the new measure spec.
        int bottom = top + getBottom() - getTop();
        // Both branches record the new size before rebuilding, since recreate uses mLastWidth as
        // the layout width.
        if (top != absoluteVerticalBounds.top || bottom != absoluteVerticalBounds.bottom) {
            absoluteVerticalBounds.top = top;
            absoluteVerticalBounds.bottom = bottom;
            mLastHeight = height;
            mLastWidth = width;
            recreate();
        } else {
            if (width != mLastWidth || height != mLastHeight) {
                mLastHeight = height;
                mLastWidth = width;
                recreate();
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        recreate();
    }

    @Override
    public final void exitAmbientMode() {
        super.exitAmbientMode();
        invalidate();
    }

    private void recreate() {
        // Skips building until the first onMeasure, which also covers any text change during
        // superclass construction, before layoutFactory is set.
        if (absoluteVerticalBounds != null) {
            TextPaint paint = getPaint();
            // StaticLayout draws with this paint's color, so it is set from the current text color
            // on each rebuild.
            paint.setColor(getCurrentTextColor());
            layoutFactory.paint = paint;
            layoutFactory.width = mLastWidth;
            layoutFactory.spacingMultiplier = getLineSpacingMultiplier();
            layoutFactory.spacingExtra = getLineSpacingExtra();
            layoutFactory.fontPadding = getIncludeFontPadding();
            // E.g. a view spanning 100 to 300 under an obstruction from 200 to 240 gets 100 px
            // above and 60 px below; a view starting below the obstruction top gets a negative top
            // height, which sends all text below.
            setLayouts((int) (obstruction.top - absoluteVerticalBounds.top)
                    , (int)(absoluteVerticalBounds.bottom - obstruction.bottom));
        }
    }

    protected void setLayouts(int availableTopHeight, int availableBottomHeight) {

        staticLayoutTop = layoutFactory.createLayout(getText());
        bottomLines = 0;
        int lineEnd = 0;
        lineLoop:
        for (int j = 0; j < staticLayoutTop.getLineCount(); ++j) {
            if (staticLayoutTop.getLineBottom(j) > availableTopHeight) {
                // This line crossed the cutoff point. Find out the character at which the line
                // was cut in two. We'll need to create a second layout from the substring.
                lineEnd = (j != 0) ? staticLayoutTop.getLineEnd(j - 1) : 0;
                topLines = j;
                int end = getText().length();
                if (lineEnd < end) {
                    // The bottom substring is not empty. Create a new layout for the bottom region.
                    staticLayoutBottom = layoutFactory
                            .createLayout(getText()
                            .subSequence(lineEnd, end));
                    bottomLines = staticLayoutBottom.getLineCount();
                    // Remove any of these lines that were also clipped by the bottom of the text
                    // view.
                    lineLoop2:
                    for (int k = 0; k < staticLayoutBottom.getLineCount(); ++k) {
                        // Line bottoms 20, 40, 60 with 45 px available keep two lines.
                        if (staticLayoutBottom.getLineBottom(k) > availableBottomHeight) {
                            bottomLines = k;
                            break lineLoop2;
                        }
                    }
                }
                break lineLoop;
            }
        }
        // This also covers a first bottom line that does not fit: the bottom layout is dropped and
        // the whole top layout drawn.
        if (bottomLines == 0) {
            staticLayoutBottom = null;
            topLines = staticLayoutTop.getLineCount();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Clips at the top of the first hidden line; the huge width disables horizontal clipping.
        canvas.clipRect(0, 0, Integer.MAX_VALUE, staticLayoutTop.getLineTop(topLines));
        staticLayoutTop.draw(canvas);
        canvas.restore();
        if (staticLayoutBottom != null) {
            canvas.save();
            // Moves the bottom layout's origin to the obstruction's bottom edge in view
            // coordinates, e.g. 240 - 100 = 140.
            canvas.translate(0, obstruction.bottom - absoluteVerticalBounds.top);
            canvas.clipRect(0, 0, Integer.MAX_VALUE, staticLayoutBottom.getLineTop(bottomLines));
            staticLayoutBottom.draw(canvas);
            canvas.restore();
        }
    }
}
