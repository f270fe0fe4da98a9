/*
 * Holds the views of a transportation card: once inflated, it looks up four text views (title,
 * subtitle, time and detail) and exposes them as public fields for other code to fill. Any missing
 * ID makes checkNotNull throw in onFinishInflate, and the fields stay null before that call.
 */
package com.google.android.clockwork.home.jovi.ui.transportation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.common.base.Preconditions;

public class TransportationCardLayout extends ConstraintLayout {
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;
    public TextView detailView;

    public TransportationCardLayout(Context context) {
        super(context);
    }

    public TransportationCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransportationCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onFinishInflate() {
        // Calling super first attaches the inflated children before findViewById runs.
        super.onFinishInflate();
        titleView = findViewById(2131428442);
        Preconditions.checkNotNull(titleView);
        subtitleView = findViewById(2131428443);
        Preconditions.checkNotNull(subtitleView);
        timeView = findViewById(2131428440);
        Preconditions.checkNotNull(timeView);
        detailView = findViewById(2131428441);
        Preconditions.checkNotNull(detailView);
    }
}
