/*
 * Shows the agenda as a vertical stack of day views inside a scroll view, and switches between
 * three states: a loading spinner, the event list, or a no-events message with a fixed clock.
 * displayEvents rebuilds every day view and event view from the diarizer on each call. refresh
 * only rebinds the time text on views that already exist. Two flags carry state across calls:
 * inAmbientMode keeps the fixed clock showing while ambient, and alwaysShowFixedTime, which only
 * displayNoEvents sets, keeps it showing after ambient ends. enterAmbientMode saves the root
 * background and paints it black, and exitAmbientMode puts the saved background back.
 */
package com.google.android.clockwork.home.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pair;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.google.android.clockwork.calendar.EventDiarizer;
import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.home.view.ambient.AmbientableView;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Calendar UI showing a list of day views. Each day view contains a day header and a list of
 * events.
 *
 * <p>This doesn't recycle the view objects.
 *
 * <p>When there are no events, a flag indicates that and a large clock is shown.
 */
public final class EventListUi implements AgendaController$Ui, AmbientableView {

    private static final String TAG = "EventListUi";

    /**
     * Cached Views.
     */
    private final View rootView;
    private final ScrollView mainView;
    private final LinearLayout daysContainer;
    private final ProgressBar spinnerView;
    private final AmbientableTextView noEventsView;
    /**
     * refreshCurrentTime gives both time views the same text, but this class only changes the
     * visibility of the fixed one.
     */
    private final AmbientableTextView scrollingCurrentTimeView;
    private final AmbientableTextView fixedCurrentTimeView;

    private final LayoutInflater inflater;
    private final AgendaDateTimeFormatter formatter;
    /**
     * Holds the day views added to daysContainer, in the same order; refresh and the ambient
     * transitions walk this list instead of the container's children.
     */
    private final ArrayList<SingleDayView> dayViews;

    /**
     * Callbacks.
     */
    private AgendaController$UiCallbacks uiCallbacks;

    /**
     * Ambient-related variables.
     */
    private boolean inAmbientMode;
    /**
     * Set to true only by displayNoEvents and cleared by displaySpinner and displayEvents;
     * exitAmbientMode reads it to decide whether to hide the fixed clock.
     */
    private boolean alwaysShowFixedTime;
    /**
     * Holds the background from before ambient mode until exitAmbientMode restores it; null at
     * other times.
     */
    private Drawable rootViewBackground;

    /**
     * Caller has to make sure the views are valid.
     */
    public EventListUi(final View root, final LayoutInflater inflater,
            final AgendaDateTimeFormatter formatter) {
        rootView = root;
        // Each lookup casts and then null-checks, so a missing id throws NullPointerException here
        // in the constructor, and a view of the wrong type throws ClassCastException.
        mainView = (ScrollView) Preconditions.checkNotNull(
                (ScrollView) root.findViewById(R.id.main));
        daysContainer = (LinearLayout) Preconditions.checkNotNull(
                (LinearLayout) root.findViewById(R.id.days_container));
        spinnerView = (ProgressBar) Preconditions.checkNotNull(
                (ProgressBar) root.findViewById(R.id.spinner));
        noEventsView = (AmbientableTextView) Preconditions.checkNotNull(
                (AmbientableTextView) root.findViewById(R.id.no_event));
        scrollingCurrentTimeView = (AmbientableTextView) Preconditions.checkNotNull(
                (AmbientableTextView) root.findViewById(R.id.current_time_scrolling));
        fixedCurrentTimeView = (AmbientableTextView) Preconditions.checkNotNull(
                (AmbientableTextView) root.findViewById(R.id.current_time_fixed));

        this.inflater = (LayoutInflater) Preconditions.checkNotNull(inflater);
        this.formatter = (AgendaDateTimeFormatter) Preconditions.checkNotNull(formatter);

        dayViews = new ArrayList<>();
    }

    @Override
    public void setCallbacks(final AgendaController$UiCallbacks callbacks) {
        // This must be set before displayEvents shows any day, because each day null-checks the
        // callbacks and that NullPointerException is not caught.
        uiCallbacks = callbacks;
    }

    @Override
    public void refresh() throws AgendaDateTimeFormatter$InvalidEventException {
        // The declared InvalidEventException is not caught in this method, so it reaches the
        // caller.
        refreshCurrentTime();
        // Triggers each event view to refresh its time without recreating views.
        int i = 0;
        final int count = dayViews.size();
        // The count is read once, so the loop assumes bindTimeText does not add or remove day
        // views.
        while (i < count) {
            for (final SingleEventView eventView
                    : (List<SingleEventView>) dayViews.get(i).eventViews) {
                eventView.bindTimeText();
            }
            i++;
        }
    }

    private void refreshCurrentTime() {
        final String currentTime = formatter.getCurrentTime();
        fixedCurrentTimeView.setText(currentTime);
        scrollingCurrentTimeView.setText(currentTime);
    }

    @Override
    public void scrollBy(final int height) {
        mainView.scrollBy(0, height);
    }

    @Override
    public void displaySpinner() {
        mainView.setVisibility(View.GONE);
        noEventsView.setVisibility(View.GONE);
        spinnerView.setVisibility(View.VISIBLE);

        // In ambient mode the fixed clock stays visible, and clearing alwaysShowFixedTime lets
        // exitAmbientMode hide it later.
        if (!inAmbientMode) {
            fixedCurrentTimeView.setVisibility(View.GONE);
        }
        alwaysShowFixedTime = false;
    }

    @Override
    public void displayEvents(final EventDiarizer diarizer) {
        // Old views are dropped first, so each call fully replaces the previous list and does not
        // append to it.
        daysContainer.removeAllViews();
        dayViews.clear();

        final LayoutInflater layoutInflater = inflater;
        final AgendaDateTimeFormatter format = formatter;
        final AgendaController$UiCallbacks callbacks = uiCallbacks;
        final ArrayList<SingleDayView> views = dayViews;
        final LinearLayout container = daysContainer;
        // Each element is a raw Pair of a day-start Date and a collection of EventInstance; a pair
        // with a null first is skipped and adds no day.
        for (final Pair dayEvents : diarizer) {
            if (dayEvents.first != null) {
                final SingleDayView dayView = (SingleDayView)
                        layoutInflater.inflate(R.layout.v2_list_view_single_day, container, false);
                try {
                    final long dayStart = ((Date) dayEvents.first).getTime();
                    final Object events = dayEvents.second;
                    // A null collection becomes an empty list, which leads to the placeholder row
                    // below; ImmutableList.copyOf rejects null elements with NullPointerException.
                    final ImmutableList<EventInstance> instances =
                            events == null ? ImmutableList.<EventInstance>of()
                                    : ImmutableList.copyOf((Collection) events);
                    Preconditions.checkNotNull(layoutInflater);
                    Preconditions.checkNotNull(format);
                    Preconditions.checkNotNull(callbacks);
                    dayView.headerView.setText(format.getDayHeader(dayStart));
                    dayView.eventContainer.removeAllViews();
                    dayView.eventViews.clear();
                    // A day with no events still gets one row that is not clickable and has a null
                    // event and formatter, so every day shown has at least one row.
                    if (instances.isEmpty()) {
                        final SingleEventView eventView = (SingleEventView)
                                layoutInflater.inflate(R.layout.v2_list_view_single_event,
                                        dayView.eventContainer, false);
                        eventView.event = null;
                        eventView.textFormatter = null;
                        eventView.setClickable(false);
                        eventView.bindEvent();
                        dayView.eventContainer.addView(eventView);
                        dayView.eventViews.add(eventView);
                    } else {
                        for (final EventInstance instance : instances) {
                            final SingleEventView eventView = (SingleEventView)
                                    layoutInflater.inflate(R.layout.v2_list_view_single_event,
                                            dayView.eventContainer, false);
                            eventView.event =
                                    (EventInstance) Preconditions.checkNotNull(instance);
                            eventView.textFormatter = (AgendaDateTimeFormatter)
                                    Preconditions.checkNotNull(format);
                            eventView.detailsListener = (AgendaController$UiCallbacks)
                                    Preconditions.checkNotNull(callbacks);
                            // Every event in a day gets that day's start as its instanceBeginTime,
                            // not its own start time.
                            eventView.instanceBeginTime = dayStart;
                            eventView.setClickable(true);
                            eventView.bindEvent();
                            dayView.eventContainer.addView(eventView);
                            dayView.eventViews.add(eventView);
                        }
                    }
                } catch (AgendaDateTimeFormatter$InvalidEventException e) {
                    // One bad day abandons the whole list: displayNoEvents switches the state, and
                    // the return skips the visibility updates below. Days added before the failure
                    // stay in daysContainer but are hidden because mainView is gone.
                    Log.wtf(TAG, "Events are in wrong day.");
                    displayNoEvents();
                    return;
                }
                // A day view is attached only after all of its event rows have bound without an
                // exception.
                container.addView(dayView);
                views.add(dayView);
            }
        }

        mainView.setVisibility(View.VISIBLE);
        noEventsView.setVisibility(View.GONE);
        spinnerView.setVisibility(View.GONE);

        // As in displaySpinner, the fixed clock stays up while ambient, and exitAmbientMode hides
        // it because alwaysShowFixedTime is now false.
        if (!inAmbientMode) {
            fixedCurrentTimeView.setVisibility(View.GONE);
        }
        alwaysShowFixedTime = false;
        // Runs after the list is built, so both clocks show the time of this rebuild.
        refreshCurrentTime();
    }

    @Override
    public void displayNoEvents() {
        mainView.setVisibility(View.GONE);
        noEventsView.setVisibility(View.VISIBLE);
        spinnerView.setVisibility(View.GONE);
        // Unlike the other two states, the fixed clock is shown whether or not the screen is
        // ambient.
        fixedCurrentTimeView.setVisibility(View.VISIBLE);

        // When there are no events, we make the clock always visible no matter how the scroll view
        // is scrolled at the time this method is called.
        alwaysShowFixedTime = true;
        refreshCurrentTime();
    }

    @Override
    public void enterAmbientMode(final boolean burnInProtection) {
        inAmbientMode = true;

        noEventsView.enterAmbientMode(burnInProtection);
        scrollingCurrentTimeView.enterAmbientMode(burnInProtection);
        fixedCurrentTimeView.enterAmbientMode(burnInProtection);

        int i = 0;
        final int count = dayViews.size();
        while (i < count) {
            dayViews.get(i).enterAmbientMode(burnInProtection);
            i++;
        }

        // Use a black background in ambient mode and show the fixed current time.
        rootViewBackground = rootView.getBackground();
        rootView.setBackground(new ColorDrawable(Color.BLACK));
        fixedCurrentTimeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void exitAmbientMode() {
        noEventsView.exitAmbientMode();
        scrollingCurrentTimeView.exitAmbientMode();
        fixedCurrentTimeView.exitAmbientMode();

        int i = 0;
        final int count = dayViews.size();
        while (i < count) {
            dayViews.get(i).exitAmbientMode();
            i++;
        }

        // Restore the normal background.
        if (rootViewBackground != null) {
            rootView.setBackground(rootViewBackground);
            rootViewBackground = null;
        }
        // The fixed clock stays only when the no-events state asked for it; otherwise it hides
        // again, since it was only forced visible for ambient.
        if (!alwaysShowFixedTime) {
            fixedCurrentTimeView.setVisibility(View.GONE);
        }
        inAmbientMode = false;
    }
}
