/*
 * Fills a RemoteViews tile with one calendar event, or with a no-events state. displayEvents
 * flattens the diarized event lists, then tracks the latest-started ongoing timed event and the
 * earliest future timed event. It prefers the ongoing one when that began under 10 minutes ago and
 * the future one is more than 10 minutes away. Nothing is shown if the chosen event begins 22
 * hours or more from now. Title, location, relative time from the formatter and a click intent are
 * set, then listener.refresh() is called; the other Ui methods do nothing.
 */
package com.google.android.clockwork.home.calendar;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.google.android.clockwork.calendar.EventDiarizer;
import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AgendaTileUi implements AgendaController$Ui {

  /**
   * Events starting 22 hours or more after now are treated as no event; the value is set in the
   * static block.
   */
  private static final long EVENT_WINDOW_MS;
  /**
   * The ten-minute window used to choose between a recently started event and the next one.
   */
  private static final long UPCOMING_WINDOW_MS = TimeUnit.MINUTES.toMillis(10);
  private final Context context;
  private final AgendaTileUi$AgendaTileUiPresentation listener;
  public final RemoteViews remoteViews;
  private final MonotoneClock clock;
  private final AgendaDateTimeFormatter formatter;

  static {
    TimeUnit timeUnit = TimeUnit.HOURS;
    EVENT_WINDOW_MS = 22 * timeUnit.toMillis(1);
  }

  AgendaTileUi(Context context, RemoteViews rv,
      AgendaTileUi$AgendaTileUiPresentation listener,
      MonotoneClock clock,
      AgendaDateTimeFormatter formatter) {
    this.context = context;
    this.listener = listener;
    this.remoteViews = rv;
    this.clock = clock;
    this.formatter = formatter;
    // Tapping the more button opens AgendaActivity.
    rv.setOnClickPendingIntent(R.id.more_button,
        PendingIntent.getActivity(context, 0, new Intent(context, AgendaActivity.class), 0));
  }

  @Override
  public final void displayEvents(EventDiarizer events) {
    List<EventInstance> allEvents = new ArrayList<>();
    Iterator<? extends Pair> it = events.iterator();
    while (it.hasNext()) {
      Pair pair = it.next();
      // Only the second element of each pair is used, and pairs without a list are skipped.
      if (pair.second != null) {
        allEvents.addAll((Collection) pair.second);
      }
    }
    long currentTime = this.clock.getCurrentTimeMs();
    long upcomingWindowMs = UPCOMING_WINDOW_MS;
    EventInstance nextMiniMeetingEvent = null;
    int size = allEvents.size();
    EventInstance event = null;
    // Tracks the latest-started ongoing event and the earliest upcoming one; all-day events are skipped.
    int index = 0;
    while (index < size) {
      EventInstance eventInstance;
      EventInstance candidate = (EventInstance) allEvents.get(index);
      // All-day events are never chosen for the tile.
      if (candidate.allDay) {
        eventInstance = event;
      } else if (candidate.begin <= currentTime && candidate.end > currentTime) {
        // Keeps the ongoing event with the latest begin; on a tie, the one seen first stays.
        eventInstance = (event != null && candidate.begin <= event.begin)
            ? event : candidate;
      } else if (candidate.begin > currentTime) {
        // Keeps the earliest future event; on a tie, the one seen first stays.
        if (nextMiniMeetingEvent == null) {
          eventInstance = event;
          nextMiniMeetingEvent = candidate;
        } else if (candidate.begin < nextMiniMeetingEvent.begin) {
          eventInstance = event;
          nextMiniMeetingEvent = candidate;
        } else {
          eventInstance = event;
        }
      } else {
        // Events that have already ended are ignored.
        eventInstance = event;
      }
      index++;
      event = eventInstance;
    }
    // With no future event the ongoing one is used, and that may be null.
    if (nextMiniMeetingEvent == null) {
      nextMiniMeetingEvent = event;
    } else if (event != null &&
        currentTime - event.begin < upcomingWindowMs &&
        nextMiniMeetingEvent.begin - currentTime > upcomingWindowMs) {
      // Example: an event that began 4 minutes ago beats one starting in 15 minutes; if the next
      // one starts in 8 minutes, it wins instead.
      nextMiniMeetingEvent = event;
    }
    // The clock is read again here, so this check can use a slightly later time than the loop.
    if (nextMiniMeetingEvent == null ||
        nextMiniMeetingEvent.begin - this.clock.getCurrentTimeMs() >= EVENT_WINDOW_MS) {
      displayNoEvents();
      return;
    }
    // The values 0 and 8 are View.VISIBLE and View.GONE.
    this.remoteViews.setViewVisibility(R.id.next_event, 0);
    this.remoteViews.setViewVisibility(R.id.no_event, 8);
    this.remoteViews.setTextViewText(R.id.event_title, nextMiniMeetingEvent.title);
    if (TextUtils.isEmpty(nextMiniMeetingEvent.location)) {
      // Without a location, the location line is hidden and the title may take up to 3 lines.
      this.remoteViews.setViewVisibility(R.id.event_location, 8);
      this.remoteViews.setInt(R.id.event_title, "setMaxLines", 3);
    } else {
      Resources resources;
      float screenWidthThresholdPortion;
      this.remoteViews.setViewVisibility(R.id.event_location, 0);
      this.remoteViews.setTextViewText(R.id.event_location, nextMiniMeetingEvent.location);
      // The layout is inflated only to measure the location with that TextView's paint. The limit
      // is the screen width times tile_center_portion_percent / 100; for example, 400 px at 60
      // gives 240 px.
      View root = ((LayoutInflater) this.context.getSystemService(LayoutInflater.class))
          .inflate(R.layout.agenda_tile, null);
      resources = this.context.getResources();
      if (TextView.class.cast(root.findViewById(R.id.event_location)).getPaint()
          .measureText(nextMiniMeetingEvent.location) > ((((float) resources.getDisplayMetrics().widthPixels)
          * ((float) resources.getInteger(R.integer.tile_center_portion_percent))) / 100.0f)) {
        screenWidthThresholdPortion = 1.0f;
      } else {
        screenWidthThresholdPortion = 0.0f;
      }
      // A location wider than the limit gets 2 lines and the title 1; otherwise the title gets 2
      // lines and the location 1.
      this.remoteViews.setInt(R.id.event_title, "setMaxLines", 2 - (int) screenWidthThresholdPortion);
      this.remoteViews.setInt(R.id.event_location, "setMaxLines",
          1 + (int) screenWidthThresholdPortion);
    }
    try {
      RemoteViews views = this.remoteViews;
      AgendaDateTimeFormatter agendaDateTimeFormatter = this.formatter;
      // The day start is midnight of the event's begin day in the default time zone.
      Calendar dayStart = new GregorianCalendar();
      dayStart.setTimeInMillis(nextMiniMeetingEvent.begin);
      // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
      dayStart.set(11, 0);
      dayStart.set(12, 0);
      dayStart.set(13, 0);
      dayStart.set(14, 0);
      views.setTextViewText(R.id.event_time, agendaDateTimeFormatter.getRelativeBeginEndTime(nextMiniMeetingEvent,
          dayStart.getTimeInMillis()).string);
    } catch (AgendaDateTimeFormatter$InvalidEventException e) {
      // An event rejected by the formatter leaves the time line empty while the rest of the tile
      // is still shown.
      this.remoteViews.setTextViewText(R.id.event_time, "");
    }
    this.remoteViews.setOnClickPendingIntent(R.id.main, PendingIntent.getActivity(this.context, 0,
        RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.createEventDetailsIntent(nextMiniMeetingEvent),
        0));
    // The listener is notified only after all view changes are made.
    this.listener.refresh();
  }

  @Override
  public final void displayNoEvents() {
    // Shows the no-event view and hides the event view, then notifies the listener.
    this.remoteViews.setViewVisibility(R.id.no_event, 0);
    this.remoteViews.setViewVisibility(R.id.next_event, 8);
    this.listener.refresh();
  }

  /**
   * The remaining Ui methods have no effect on the tile.
   */
  @Override
  public final void displaySpinner() {}

  @Override
  public final void refresh() {}

  @Override
  public final void setCallbacks(AgendaController$UiCallbacks callbacks) {}

  @Override
  public final void scrollBy(int dy) {}
}
