package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.text.StaticLayout;
import android.util.AttributeSet;

import unnamed.SplitTextView;
import unnamed.TextLayoutFactory;

public class SplitBottomAlignNoClipTextView extends SplitTextView {
    SplitBottomAlignNoClipTextView(Context context) {
        this(context, null, 0);
    }

    public SplitBottomAlignNoClipTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SplitBottomAlignNoClipTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, new TextLayoutFactory());
    }

    public SplitBottomAlignNoClipTextView(
            Context context, AttributeSet attributeSet, int defStyleAttr, TextLayoutFactory layoutFactory) {
        super(context, attributeSet, defStyleAttr, layoutFactory);
    }

    /**
     * Lays the whole text out once. If nothing overflows the first area, or the overflow fits in
     * the second, the base split is used. Otherwise the split is anchored to the end of the text
     * so the last lines stay visible.
     */
    @Override
    protected final void splitText(int firstHeight, int secondHeight) {
        this.firstLayout = layoutFactory.createLayout(getText());
        boolean found = false;
        int fittingBottom = 0;
        for (int line = 0; line < this.firstLayout.getLineCount(); line++) {
            int lineBottom = this.firstLayout.getLineBottom(line);
            if (lineBottom > firstHeight) {
                // fittingBottom is the bottom of the last line that fit within firstHeight, so
                // this is the height the overflow would need.
                if (lineBottom - fittingBottom > secondHeight) {
                    // The overflow does not fit the second area: align the split to the end of the text.
                    int splitEnd = getText().length();
                    // Walks up from the last line. The first line whose top leaves more than
                    // secondHeight to the end of the text becomes the split point, and the lines
                    // below it go to the second area.
                    for (int i = this.firstLayout.getLineCount() - 1; i >= 0; i--) {
                        if (!found && this.firstLayout.getHeight() - this.firstLayout.getLineTop(i) > secondHeight) {
                            splitEnd = this.firstLayout.getLineEnd(i);
                            secondLineCount = this.firstLayout.getLineCount() - 1 - i;
                            int textLength = getText().length();
                            if (splitEnd < textLength - 1) {
                                secondLayout = layoutFactory.createLayout(getText().subSequence(splitEnd, textLength));
                            }
                            found = true;
                        }
                        // Keeps walking up until the span from this line to the start of the
                        // second part exceeds firstHeight. The first layout is then rebuilt from
                        // this line's end up to the split.
                        if (found) {
                            StaticLayout staticLayout = this.firstLayout;
                            if (staticLayout.getLineTop(staticLayout.getLineCount() - secondLineCount)
                                    - this.firstLayout.getLineTop(i) > firstHeight) {
                                int lineEnd = this.firstLayout.getLineEnd(i);
                                firstLineCount = this.firstLayout.getLineCount() - 1 - i - secondLineCount;
                                if (lineEnd >= 0) {
                                    this.firstLayout = layoutFactory.createLayout(getText().subSequence(lineEnd, splitEnd));
                                    return;
                                }
                                return;
                            }
                        }
                    }
                    return;
                }
            } else {
                fittingBottom = lineBottom;
            }
        }
        // Reached when no line overflows or the overflow fits the second area.
        super.splitText(firstHeight, secondHeight);
    }
}
