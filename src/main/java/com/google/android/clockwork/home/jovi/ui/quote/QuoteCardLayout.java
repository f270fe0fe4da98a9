/*
 * Quote card view that caches its quote and author text views after inflation. Each lookup is
 * checked non-null, so a layout lacking either id fails in onFinishInflate, and both fields are
 * null before that.
 */
package com.google.android.clockwork.home.jovi.ui.quote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.common.base.Preconditions;

public class QuoteCardLayout extends ConstraintLayout {
    public TextView authorText;
    public TextView quoteText;
    public QuoteCardLayout(Context context) {
        super(context);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        // The quote view is looked up first; lookup order does not change the result.
        TextView textView = (TextView) findViewById(R.id.quote);
        Preconditions.checkNotNull(textView);
        this.quoteText = textView;
        TextView textView2 = (TextView) findViewById(R.id.author);
        Preconditions.checkNotNull(textView2);
        this.authorText = textView2;
    }

    public QuoteCardLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public QuoteCardLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
