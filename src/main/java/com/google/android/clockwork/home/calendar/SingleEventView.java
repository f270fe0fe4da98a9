/*
 * Agenda row for one event. onFinishInflate finds the title, time and status text views and
 * installs a click listener; bindEvent then writes the title and calls bindTimeText, which shows
 * the formatted time in at most one of the time and status views. Ambient mode is passed to the
 * three text views and swaps the background for black until exit.
 */
package com.google.android.clockwork.home.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.clockwork.home.view.ambient.AmbientableTextView;

import com.google.android.clockwork.calendar.EventInstance;
import unnamed.SingleEventClickListener;
import com.google.android.clockwork.home.view.ambient.AmbientableView;

import com.google.common.base.Preconditions;

/**
 * Custom view for a single event in the agenda: its title and either its time or a status line.
 */
public class SingleEventView extends LinearLayout implements AmbientableView {

    /**
     * event, instanceBeginTime and textFormatter must be set before bindEvent or bindTimeText;
     * with a null event or formatter both time lines are hidden.
     */
    public EventInstance event;
    public AgendaController$UiCallbacks detailsListener;

    public long instanceBeginTime;
    public AgendaDateTimeFormatter textFormatter;
    private AmbientableTextView timeView;
    private AmbientableTextView titleView;
    private AmbientableTextView statusView;

    Drawable savedBackground;

    public SingleEventView(Context context) {
        super(context);
    }

    public SingleEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void enterAmbientMode(boolean useAmbientRepresentations) {
        titleView.enterAmbientMode(useAmbientRepresentations);
        statusView.enterAmbientMode(useAmbientRepresentations);
        timeView.enterAmbientMode(useAmbientRepresentations);

        // The current background is saved before opaque black replaces it, so exitAmbientMode can put
        // it back.
        savedBackground = getBackground();
        setBackground(new ColorDrawable(0xFF000000));
    }

    @Override
    public final void exitAmbientMode() {
        titleView.exitAmbientMode();
        statusView.exitAmbientMode();
        timeView.exitAmbientMode();

        // Restores only when something was saved, and clearing the field makes a second
        // exitAmbientMode leave the background alone.
        if (savedBackground != null) {
            setBackground(savedBackground);
            savedBackground = null;
        }
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        titleView = (AmbientableTextView) Preconditions.checkNotNull((AmbientableTextView) findViewById(R.id.single_event_title));
        timeView = (AmbientableTextView) Preconditions.checkNotNull((AmbientableTextView) findViewById(R.id.single_event_time));
        statusView = (AmbientableTextView) Preconditions.checkNotNull((AmbientableTextView) findViewById(R.id.single_event_status));
        setOnClickListener(new SingleEventClickListener(this));
    }

    public final void bindTimeText() throws AgendaDateTimeFormatter$InvalidEventException {
        if (this.event != null && this.textFormatter != null) {
            // The formatter may throw InvalidEventException, which propagates to the caller of
            // bindEvent.
            TimeString timeText = this.textFormatter.getRelativeBeginEndTime(
                    this.event,
                    this.instanceBeginTime);

            // Highlighted text goes in the time view, anything else in the status view; the other
            // one is set to GONE so only one line shows.
            if (timeText.highlighted) {
                this.timeView.setText(timeText.string);
                this.timeView.setVisibility(View.VISIBLE);
                this.statusView.setVisibility(View.GONE);
            }
            else {
                this.statusView.setText(timeText.string);
                // Style 0 is Typeface.NORMAL, so the status text takes the time view's typeface
                // family without any bold or italic style.
                this.statusView.setTypeface(
                        Typeface.create(this.timeView.getTypeface(), 0));
                this.statusView.setVisibility(View.VISIBLE);
                this.timeView.setVisibility(View.GONE);
            }
        }
        else {
            // Neither line shows when there is nothing to format.
            this.timeView.setVisibility(View.GONE);
            this.statusView.setVisibility(View.GONE);
        }
    }

    public final void bindEvent() throws AgendaDateTimeFormatter$InvalidEventException {
        EventInstance e = this.event;
        // A null event shows the no-more-events title, and bindTimeText then hides both time
        // lines.
        if (e == null)
            titleView.setText(getResources().getString(R.string.events_view_no_more_events_title));
        else {
            // Trimming first makes a whitespace-only title such as "   " empty, so it falls back
            // to the no-title string just as a null one does.
            String title = (null != e.title) ? e.title.trim() : null;
            if (TextUtils.isEmpty(title))
                title = getResources().getString(R.string.tile_no_title);
            titleView.setText(title);
        }
        // Runs for null events too and may throw InvalidEventException from the formatter.
        bindTimeText();
    }

}
