/*
 * Text view that, after each layout, limits its line count to the lines whose bottoms fit inside
 * its height and ellipsizes the last visible one. setText resets to unlimited lines first, so the
 * next layout sees every line of the new text.
 */
package com.google.android.clockwork.sysui.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.clockwork.sysui.common.views.ambient.AmbientableBaselineTextView;

public class AutoMaxLinesTextView extends AmbientableBaselineTextView {
    public AutoMaxLinesTextView(Context context) {
        super(context);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int maxLines = getLayout().getLineCount() - 1;
        // Find the last line that still fits into the view's height.
        while (maxLines >= 0) {
            if (maxLines != 0 && getLayout().getLineBottom(maxLines) > b - t) {
                maxLines--;
                continue;
            }
            // Set only on change, since setMaxLines requests another layout and an unconditional
            // call would keep relayouting.
            if (getMaxLines() != ++maxLines) {
                setMaxLines(maxLines);
                setEllipsize(TextUtils.TruncateAt.END);
            }
            break;
        }
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        super.setText(text, type);
    }

    public AutoMaxLinesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoMaxLinesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
