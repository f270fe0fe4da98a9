/*
 * Renders an agenda as a scrollable list of day sections, each holding one expandable view per
 * event. It switches between a spinner, a no-events message and the list by toggling visibility so
 * that exactly one of them is shown. displayEvents rebuilds every day section from scratch on each
 * call and records the event views it creates, and refresh later walks those views to update their
 * time labels. Tapping an event toggles its expansion and logs an opened or closed metric through
 * callbacks, so setCallbacks must have been called before any event is tapped.
 */
package com.google.android.clockwork.home.calendar;

import android.support.v4.util.Pair;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.clockwork.calendar.EventDiarizer;
import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableSet;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AgendaUi implements AgendaController$Ui {
    /**
     * Language codes for which displayEvents upper-cases the first character of each day title.
     */
    private static final ImmutableSet<String> LANGUAGE_REQUIRES_DATE_STRING_CAPITALIZED = ImmutableSet.of("nl", "ru");

    private final View.OnClickListener eventViewInlineExpandClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            BaseEventView eventView = (BaseEventView) view;
            // The direction comes from the view's own isExpanded flag, and expandCollapseSelf
            // updates that flag, so each tap flips the state.
            boolean shouldExpand = !eventView.isExpanded;
            eventView.expandCollapseSelf(shouldExpand);
            if (shouldExpand) {
                AgendaUi.this.callbacks.agendaController.metricsLogger.eventDetailsOpened();
            } else {
                AgendaUi.this.callbacks.agendaController.metricsLogger.eventDetailsClosed();
            }
        }
    };
    public LayoutInflater layoutInflater;
    public FrameLayout layout;
    public ScrollView mainView;
    public LinearLayout daysContainer;
    public ProgressBar spinnerView;
    public TextView noEventView;
    public float percent;
    public int dividerPadding;
    public AgendaController$UiCallbacks callbacks;
    /**
     * Holds the event views built by the last displayEvents call, and only those, so refresh never
     * touches views that are no longer shown.
     */
    private final Collection<BaseEventView> eventViews = new ArrayList<>();
    public ScreenPercentageCalculator screenPercentageCalculator;
    public EventTimeFormatter eventTimeFormatter;

    @Override
    public void displaySpinner() {
        mainView.setVisibility(View.GONE);
        noEventView.setVisibility(View.GONE);
        spinnerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayNoEvents() {
        mainView.setVisibility(View.GONE);
        spinnerView.setVisibility(View.GONE);
        noEventView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayEvents(EventDiarizer diaries) {
        spinnerView.setVisibility(View.GONE);
        noEventView.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);

        // The container and the tracked list are cleared together, so repeated calls neither
        // duplicate day sections nor keep refreshing stale views.
        daysContainer.removeAllViews();
        daysContainer.setDividerPadding(-this.dividerPadding);
        eventViews.clear();

        int count = 0;
        for (Pair<Date, List<EventInstance>> pair : (Iterable<Pair<Date, List<EventInstance>>>) diaries) {
            // Add day section.
            ViewGroup dayView = (ViewGroup) layoutInflater.inflate(R.layout.agenda_day, this.daysContainer, false);
            LinearLayout dayEvents = (LinearLayout) dayView.findViewById(R.id.day_events);
            TextView dayTitle = (TextView) dayView.findViewById(R.id.day_title);
            // With base 100, a percent fraction resource becomes a percentage number; for example,
            // a resource of 5% yields 5.0.
            float agenda_date_percent = this.mainView.getResources().getFraction(R.fraction.agenda_date_percent, 100, 1);
            // Only the first day title takes its top padding from percent. Later titles use the
            // date percentage on both top and bottom.
            if (count == 0) {
                this.screenPercentageCalculator.setPadding(dayTitle, -1.0F, this.percent, -1.0F, agenda_date_percent);
            } else {
                this.screenPercentageCalculator.setPadding(dayTitle, -1.0F, agenda_date_percent, -1.0F, agenda_date_percent);
            }
            // Style 0 is DateFormat.FULL, the longest date form in the default locale.
            String title = DateFormat.getDateInstance(0).format((Date) pair.first);
            // The length check skips one-character titles. For a listed language, a title "abc"
            // becomes "Abc", and the rest of the string is kept unchanged.
            if (LANGUAGE_REQUIRES_DATE_STRING_CAPITALIZED.contains(Locale.getDefault().getLanguage()) && title.length() > 1) {
                char firstChar = Character.toUpperCase(title.charAt(0));
                String wordKey = title.substring(1);
                title = new StringBuilder(String.valueOf(wordKey).length() + 1).append(firstChar).append(wordKey).toString();
            }
            dayTitle.setText(title);
            dayTitle.setVisibility(View.VISIBLE);

            // Add events.
            for (EventInstance event : pair.second) {
                Date dayStart = (Date) pair.first;
                // The view is inflated without a parent because it is added to dayEvents below.
                // Each view starts fully collapsed and interactive, and it carries its event as a
                // tag under R.id.cal_event.
                BaseEventView eventView = (BaseEventView) this.layoutInflater.inflate(R.layout.agenda_item, null, false);
                eventView.bindEvent(dayStart, event, this.eventTimeFormatter);
                eventView.expandCollapseAll(false);
                eventView.isInteractive = true;
                eventView.setTag(R.id.cal_event, event);
                eventView.setOnClickListener(this.eventViewInlineExpandClickListener);
                this.eventViews.add(eventView);
                dayEvents.addView(eventView);
            }

            this.daysContainer.addView(dayView);
            count++;
        }
    }

    @Override
    public void setCallbacks(AgendaController$UiCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void scrollBy(int dy) {
        this.mainView.scrollBy(0, dy);
    }

    /**
     * Recomputes the start labels on the current views without rebuilding the list, so labels that
     * count down minutes until a start stay current.
     */
    @Override
    public final void refresh() {
        if (Log.isLoggable("AgendaUi", Log.DEBUG)) {
            Log.d("AgendaUi", "Refreshing");
        }

        for (BaseEventView eventView : this.eventViews) {
            eventView.refreshTime();
        }
    }
}
