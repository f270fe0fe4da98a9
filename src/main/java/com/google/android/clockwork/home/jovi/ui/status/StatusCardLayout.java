/*
 * A ConstraintLayout for a status card that, after XML inflation, finds a title, subtitle, icon
 * container, icon and status view by ID and stores them in public fields for callers to populate.
 * Every lookup is checked non-null, so a layout missing any ID throws NullPointerException inside
 * onFinishInflate.
 */
package com.google.android.clockwork.home.jovi.ui.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.common.base.Preconditions;

public class StatusCardLayout extends ConstraintLayout {
    public TextView titleView;
    public TextView subtitleView;
    public FrameLayout iconContainer;
    public ImageView iconView;
    public TextView statusView;

    public StatusCardLayout(Context context) {
        super(context);
    }

    public StatusCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onFinishInflate() {
        // Children are findable only after the superclass finishes inflation, so the lookups
        // follow this call, and the fields are null before it.
        super.onFinishInflate();
        titleView = findViewById(2131428322);
        Preconditions.checkNotNull(titleView);
        subtitleView = findViewById(2131428320);
        Preconditions.checkNotNull(subtitleView);
        iconContainer = findViewById(2131428321);
        Preconditions.checkNotNull(iconContainer);
        iconView = findViewById(2131428324);
        Preconditions.checkNotNull(iconView);
        statusView = findViewById(2131428323);
        Preconditions.checkNotNull(statusView);
    }
}
