/*
 * A RecyclerView for the compact stream that, in every constructor, adds vertical dividers between
 * items and sets equal top and bottom padding from a screen-relative size, with no left or right
 * padding.
 */
package com.google.android.clockwork.home.module.compactstream;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.android.wearable.app.R;

public class CompactStreamLayout extends RecyclerView {

    private boolean isInteractive = true;

    public CompactStreamLayout(Context context) {
        // The shorter constructors chain down to the three-argument one, so the decoration and the
        // padding are set up once whichever constructor is used.
        this(context, (AttributeSet) null);
    }

    public CompactStreamLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompactStreamLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        ScreenPercentageCalculator screenPercentageCalculator = new ScreenPercentageCalculator(this);
        // With base 100 and pbase 1, a plain percentage resource such as 5% gives 5.0, while a 5%p
        // resource would give 0.05.
        float sidePadding = context.getResources().getFraction(
                R.fraction.w2_stream_card_content_side_padding, 100, 1);
        // The number is passed to ScreenPercentageCalculator, and the int it returns is used as
        // pixels for both top and bottom padding.
        int topBottomPadding = screenPercentageCalculator.getPercentageOfScreenHeight(sidePadding);
        setPadding(0, topBottomPadding, 0, topBottomPadding);
    }
}
