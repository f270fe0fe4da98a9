/*
 * A ConstraintLayout for a social-event detail screen that, once inflated from XML, sets up a
 * shared icon view and looks up nine text views, exposing them as public fields for other code to
 * fill. Each lookup is checked with Preconditions.checkNotNull, so a layout resource lacking any
 * of these IDs fails during inflation rather than later through a null field.
 */
package com.google.android.clockwork.home.jovi.ui.socialevent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.home.jovi.rendering.CircledIconDrawable;


import com.google.common.base.Preconditions;

/**
 * The public view fields stay null until onFinishInflate has run, so callers may read them only
 * after inflation completes.
 */
public class SocialEventDetailLayout extends ConstraintLayout {
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView timeView;
    public TextView locationView;
    public TextView attendeeView;
    public TextView hostView;
    public TextView noteView;
    public TextView footerView;

    /**
     * The three constructors mirror the standard View constructors, so the layout can be built in
     * code or inflated from XML, with or without a default style attribute.
     */
    public SocialEventDetailLayout(Context context) {
        super(context);
    }

    public SocialEventDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocialEventDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onFinishInflate() {
        // The superclass call must come first so the inflated children are attached and
        // findViewById can reach them.
        super.onFinishInflate();
        ImageView icon = findViewById(2131427631);
        Preconditions.checkNotNull(icon);
        // The icon drawable is built from one drawable resource and one color resource at
        // inflation time, so it does not change with later data.
        icon.setImageDrawable(CircledIconDrawable.createWithConfiguration(getResources(), 2131231785, 2131101473));
        // Gives accessibility services a spoken label for the icon, which shows no text.
        icon.setContentDescription(getContext().getString(2132018249));
        titleView = findViewById(2131428284);
        Preconditions.checkNotNull(titleView);
        subtitleView = findViewById(2131428277);
        Preconditions.checkNotNull(subtitleView);
        dateView = findViewById(2131428279);
        Preconditions.checkNotNull(dateView);
        timeView = findViewById(2131428276);
        Preconditions.checkNotNull(timeView);
        locationView = findViewById(2131428275);
        Preconditions.checkNotNull(locationView);
        attendeeView = findViewById(2131428281);
        Preconditions.checkNotNull(attendeeView);
        hostView = findViewById(2131428280);
        Preconditions.checkNotNull(hostView);
        noteView = findViewById(2131428283);
        Preconditions.checkNotNull(noteView);
        footerView = findViewById(2131428282);
        Preconditions.checkNotNull(footerView);
    }
}
