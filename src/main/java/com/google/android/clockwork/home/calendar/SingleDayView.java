package com.google.android.clockwork.home.calendar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.clockwork.home.view.ambient.AmbientableTextView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.clockwork.home.view.ambient.AmbientableView;

import com.google.common.base.Preconditions;

/**
 * Custom view for showing a single day in the agenda: a date header and the views of that day's
 * events.
 */
public class SingleDayView extends LinearLayout implements AmbientableView {

    public AmbientableTextView headerView;
    public LinearLayout eventContainer;
    /**
     * Holds SingleEventView instances only, since the ambient methods cast every element to that
     * type.
     */
    public final List eventViews = new ArrayList();

    /**
     * Background saved while in ambient mode, restored when leaving it.
     */
    private Drawable savedBackground;

    public SingleDayView(Context context) {
        super(context);
    }

    public SingleDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void enterAmbientMode(boolean useAmbientRepresentations) {
        // headerView is set in onFinishInflate, so this view must be inflated before any ambient
        // call.
        this.headerView.enterAmbientMode(useAmbientRepresentations);
        List themes = this.eventViews;
        int i = 0;
        for (int n = themes.size(); i < n; i += 1)
            ((SingleEventView) themes.get(i)).enterAmbientMode(useAmbientRepresentations);

        // The current background is saved before opaque black replaces it. Calling enterAmbientMode
        // twice without exitAmbientMode would save the black drawable instead.
        this.savedBackground = getBackground();
        setBackground(new ColorDrawable(0xFF000000));
    }

    @Override
    public final void exitAmbientMode() {
        headerView.exitAmbientMode();
        List themes = this.eventViews;
        int i = 0;
        for (int n = themes.size(); i < n; i += 1)
            ((SingleEventView) themes.get(i)).exitAmbientMode();

        // Restores only when something was saved, and clearing the field makes a second
        // exitAmbientMode leave the background alone.
        if (this.savedBackground != null) {
            setBackground(this.savedBackground);
            this.savedBackground = null;
        }
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up once inflation is done, and a layout without these ids fails the
        // not-null check here.
        headerView = (AmbientableTextView) Preconditions.checkNotNull((AmbientableTextView) findViewById(R.id.list_item_date));
        eventContainer = (LinearLayout) Preconditions.checkNotNull((LinearLayout) findViewById(R.id.days_events_holder));
    }

}
