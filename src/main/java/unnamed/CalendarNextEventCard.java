/*
 * Drives a RemoteViews card that shows the single most relevant calendar event, or else an
 * empty-state message. showEvents flattens the day groups, picks one event by comparing each begin
 * and end with the clock's time, fills in the title, description, time and tap targets, and then
 * asks the Refreshable to push the views. showEmptyState sets the message and pushes in the same
 * way. Both paths switch between the event panel and the message with showOnlyView, and the
 * ambient callbacks do nothing.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.home.calendar.AgendaActivity;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CalendarNextEventCard implements CalendarNextEventCardView {
    private static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    private static final long TEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(10);
    public final Context context;
    private final ElapsedTimes clock;
    public final AgendaFormatter timeFormatter;
    private final Refreshable updater;
    public final RemoteViews views;

    /**
     * Makes a tap anywhere on the card open AgendaActivity. On screens wider than tall it pads one
     * view's bottom by the surplus: for example, a 450 by 400 pixel screen gives 50 pixels.
     */
    public CalendarNextEventCard(Context context, ElapsedTimes clock, AgendaFormatter timeFormatter, Refreshable updater, RemoteViews views) {
        this.context = context;
        this.clock = clock;
        this.timeFormatter = timeFormatter;
        this.updater = updater;
        this.views = views;
        views.setOnClickPendingIntent(2131428023, PendingIntent.getActivity(context, 0, new Intent(context, AgendaActivity.class), 0));
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int extraWidth = displayMetrics.widthPixels - displayMetrics.heightPixels;
        if (extraWidth > 0) {
            views.setViewPadding(2131427530, 0, 0, 0, extraWidth);
        }
    }

    @Override
    public final void onExitAmbient() {
    }

    @Override
    public final void onUpdateAmbient() {
    }

    @Override
    public final void showEvents(DayEventGroups dayEventGroups, boolean useAlternateText) {
        // Groups whose event list is null are skipped; only the pair's second element is used.
        ArrayList arrayList = new ArrayList();
        Iterator it = dayEventGroups.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            if (pair.second != null) {
                arrayList.addAll((Collection) pair.second);
            }
        }
        long now = this.clock.getCreatedAt();
        // Starts as the next upcoming timed event and ends up as the event to show.
        EventInstance nextEvent = null;
        EventInstance ongoingEvent = null;
        EventInstance allDayEvent = null;
        // A timed event is either ongoing (begin at or before now, end after now) or upcoming;
        // events that have already ended are ignored.
        for (EventInstance event : (List<EventInstance>) arrayList) {
            if (!event.allDay) {
                long begin = event.begin;
                if (begin <= now && event.end > now) {
                    // Keep the ongoing event that started most recently.
                    if (ongoingEvent != null && begin <= ongoingEvent.begin) {
                        continue;
                    }
                    ongoingEvent = event;
                    continue;
                }
                // Keeps the earliest upcoming event; when two begin at the same time, the one seen
                // first stays.
                if (begin > now && (nextEvent == null || begin < nextEvent.begin)) {
                    nextEvent = event;
                }
                continue;
            }
            // Among all-day events that cover now, the last one in list order is kept.
            if (event.begin <= now && event.end > now) {
                allDayEvent = event;
            }
        }
        // An all-day event is used only when no timed event is ongoing or upcoming.
        if (nextEvent == null && ongoingEvent == null) {
            nextEvent = allDayEvent;
        } else if (nextEvent != null) {
            // Prefer an event that just started over one that is still more than ten minutes away.
            if (ongoingEvent != null && now - ongoingEvent.begin < TEN_MINUTES_MILLIS && nextEvent.begin - now > TEN_MINUTES_MILLIS) {
                // Example: at 12:00, an event that began at 11:55 beats one starting at 12:20. If
                // the next event starts at 12:05 instead, it is within ten minutes and is shown.
                nextEvent = ongoingEvent;
            }
        } else {
            // Only an ongoing event exists, so it is shown.
            nextEvent = ongoingEvent;
        }
        // An event that starts a day or more ahead counts as nothing to show. Ongoing events give
        // a negative difference and always pass.
        if (nextEvent != null && nextEvent.begin - this.clock.getCreatedAt() < DAY_MILLIS) {
            showOnlyView(2131428056);
            this.views.setTextViewText(2131427789, nextEvent.title);
            // Title and description share three lines: three for a title alone; otherwise one and
            // two when the description is too wide, and two and one when it is not.
            if (TextUtils.isEmpty(nextEvent.description)) {
                this.views.setViewVisibility(2131427784, 8);
                this.views.setInt(2131427789, "setMaxLines", 3);
            } else {
                this.views.setViewVisibility(2131427784, 0);
                this.views.setTextViewText(2131427784, nextEvent.description);
                String description = nextEvent.description;
                Preconditions.checkNotNull(description);
                if (isTooWide(description)) {
                    this.views.setInt(2131427789, "setMaxLines", 1);
                    this.views.setInt(2131427784, "setMaxLines", 2);
                } else {
                    this.views.setInt(2131427789, "setMaxLines", 2);
                    this.views.setInt(2131427784, "setMaxLines", 1);
                }
            }
            // The time text is anchored to the later of today's start and the event day's start,
            // so an event that began yesterday is formatted relative to today.
            long startOfDay = startOfDay(this.clock.getCreatedAt());
            long max = Math.max(startOfDay(nextEvent.begin), startOfDay);
            try {
                this.views.setTextViewText(2131427786, this.timeFormatter.formatEventTime(nextEvent, startOfDay(max)).text);
            } catch (EventRangeException e) {
                this.views.setTextViewText(2131427786, "");
            }
            // The relaxed policy is restored in finally, so an exception while building the intent
            // or refreshing does not leave it relaxed.
            StrictMode.VmPolicy disableStrictMode = ExecutorUtil.relaxVmPolicy();
            try {
                // A tap on the event area opens an intent built for this event, replacing the
                // agenda intent that showEmptyState sets.
                this.views.setOnClickPendingIntent(2131427999, PendingIntent.getActivity(this.context, 0, WearUtils.buildCalendarIntent(nextEvent), 0));
                this.updater.refresh();
            } finally {
                ExecutorUtil.restoreVmPolicy(disableStrictMode);
            }
            return;
        }
        // Reached when no event was chosen, or when the chosen one is a day or more away.
        showEmptyState(useAlternateText);
    }

    @Override
    public final void showEmptyState(boolean useAlternateText) {
        // useAlternateText picks which of two message strings is shown.
        this.views.setTextViewText(2131428062, useAlternateText ? this.context.getText(2132017227) : this.context.getText(2132017226));
        showOnlyView(2131428062);
        Intent intent = new Intent(this.context, AgendaActivity.class);
        // With no event, a tap on the event area falls back to the agenda list.
        this.views.setOnClickPendingIntent(2131427999, PendingIntent.getActivity(this.context, 0, intent, 0));
        this.updater.refresh();
    }

    @Override
    public final void onEnterAmbient(MultiTargetHolder ambientController) {
    }

    // Compares the rendered text width with a configured percentage of the screen width.
    public final boolean isTooWide(String text) {
        StrictMode.VmPolicy disableStrictMode = ExecutorUtil.relaxVmPolicy();
        // The text is measured with the paint of the description TextView from a freshly inflated
        // layout, so the width reflects that view's font and size.
        float textWidth = ((TextView) View.inflate(this.context, 2131623976, null).findViewById(2131427784)).getPaint().measureText(text);
        Resources resources = this.context.getResources();
        float screenWidth = resources.getDisplayMetrics().widthPixels;
        float widthPercent = resources.getInteger(2131493026);
        ExecutorUtil.restoreVmPolicy(disableStrictMode);
        // Example: a 400 pixel screen width and a configured 80 give a 320 pixel limit, so a 350
        // pixel text counts as too wide.
        return textWidth > screenWidth * widthPercent / 100.0f;
    }

    /**
     * Zeroes calendar fields 11 to 14 in the default time zone. Callers use the result as the day
     * boundary for the given time.
     */
    private static long startOfDay(long timeMillis) {
        Calendar instance = new GregorianCalendar();
        instance.setTimeInMillis(timeMillis);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Shows the panel whose id is passed and hides the other one; an id that matches neither hides
     * both.
     */
    private final void showOnlyView(int viewId) {
        int visibility = 8;
        this.views.setViewVisibility(2131428062, viewId != 2131428062 ? 8 : 0);
        RemoteViews remoteViews = this.views;
        if (viewId == 2131428056) {
            visibility = 0;
        }
        remoteViews.setViewVisibility(2131428056, visibility);
    }
}
