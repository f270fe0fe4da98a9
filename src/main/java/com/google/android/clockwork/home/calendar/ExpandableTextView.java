/*
 * Text view that toggles between its configured line limit and unlimited lines on each click, and
 * goes back to the limit whenever its text changes.
 */
package com.google.android.clockwork.home.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.clockwork.home.view.ambient.AmbientableTextView;

import unnamed.ExpandToggleListener;

/**
 * Text view that, when clicked, switches between its configured maximum number of lines and
 * showing the entire text.
 */
public final class ExpandableTextView extends AmbientableTextView {

    private boolean expanded = true;
    /**
     * Set by a field initializer, which runs after the superclass constructor has applied any XML
     * attributes, so it holds the configured limit.
     */
    private final int collapsedMaxLines = getMaxLines();

    public ExpandableTextView(Context context) {
        this(context, /*attrs=*/ null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, /*defStyleAttr=*/ 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new ExpandToggleListener(this));
        setHint("");
    }

    @Override
    protected final void onTextChanged(CharSequence text, int start, int lengthBefore,
            int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before the field initializers run, both fields read as false and 0, so text set by the
        // superclass constructor cannot toggle. Otherwise new text while unlimited restores the
        // limit.
        if (!expanded && collapsedMaxLines != 0) {
            toggle();
        }
    }

    public final void toggle() {
        expanded = !expanded;
        setMaxLines(expanded ? collapsedMaxLines : Integer.MAX_VALUE);
    }

}
