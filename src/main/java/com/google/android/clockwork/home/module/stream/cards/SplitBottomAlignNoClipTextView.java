/*
 * Splits text between a first area of firstHeight and a second area of secondHeight. When the text
 * is too long for both, its end stays visible and earlier lines are dropped. setLayouts lays the
 * whole text out once, then checks whether the overflow past the first area exceeds the second. If
 * it does, it cuts a bottom layout from the last lines that fit secondHeight and a top layout from
 * the lines just before them that fit firstHeight. Text that fits both areas is handed to the
 * superclass split.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.text.StaticLayout;
import android.util.AttributeSet;


public class SplitBottomAlignNoClipTextView extends SplitAmbientableTextView {
    SplitBottomAlignNoClipTextView(Context context) {
        this(context, null, 0);
    }

    public SplitBottomAlignNoClipTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SplitBottomAlignNoClipTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, new SplitAmbientableTextView$StaticLayoutFactory());
    }

    public SplitBottomAlignNoClipTextView(
            Context context, AttributeSet attributeSet, int defStyleAttr, SplitAmbientableTextView$StaticLayoutFactory layoutFactory) {
        super(context, attributeSet, defStyleAttr, layoutFactory);
    }

    @Override
    protected final void setLayouts(int firstHeight, int secondHeight) {
        this.staticLayoutTop = layoutFactory.createLayout(getText());
        boolean found = false;
        // Bottom of the last line lying wholly inside the first area. It stops growing once a line
        // overflows, so lineBottom - fittingBottom becomes the height of all overflow so far.
        int fittingBottom = 0;
        for (int line = 0; line < this.staticLayoutTop.getLineCount(); line++) {
            int lineBottom = this.staticLayoutTop.getLineBottom(line);
            if (lineBottom > firstHeight) {
                if (lineBottom - fittingBottom > secondHeight) {
                    // The overflow does not fit the second area: align the split to the end of the text.
                    int splitEnd = getText().length();
                    for (int i = this.staticLayoutTop.getLineCount() - 1; i >= 0; i--) {
                        if (!found && this.staticLayoutTop.getHeight() - this.staticLayoutTop.getLineTop(i) > secondHeight) {
                            splitEnd = this.staticLayoutTop.getLineEnd(i);
                            bottomLines = this.staticLayoutTop.getLineCount() - 1 - i;
                            int textLength = getText().length();
                            // The bottom layout is rebuilt only when at least two characters
                            // follow the split. Otherwise staticLayoutBottom keeps its earlier
                            // value.
                            if (splitEnd < textLength - 1) {
                                staticLayoutBottom = layoutFactory.createLayout(getText().subSequence(splitEnd, textLength));
                            }
                            found = true;
                        }
                        if (found) {
                            StaticLayout staticLayout = this.staticLayoutTop;
                            if (staticLayout.getLineTop(staticLayout.getLineCount() - bottomLines)
                                    - this.staticLayoutTop.getLineTop(i) > firstHeight) {
                                int lineEnd = this.staticLayoutTop.getLineEnd(i);
                                topLines = this.staticLayoutTop.getLineCount() - 1 - i - bottomLines;
                                if (lineEnd >= 0) {
                                    // The new top layout starts after line i, so the text before
                                    // it is not shown.
                                    this.staticLayoutTop = layoutFactory.createLayout(getText().subSequence(lineEnd, splitEnd));
                                    return;
                                }
                                return;
                            }
                        }
                    }
                    // If no span exceeded firstHeight, the top layout is still the full-text
                    // layout built at the start.
                    return;
                }
            } else {
                fittingBottom = lineBottom;
            }
        }
        super.setLayouts(firstHeight, secondHeight);
    }
}
