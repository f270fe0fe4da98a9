/*
 * Builds a scrolling list of day sections, each inflated as a SingleDayView holding one
 * SingleEventView per event, and switches between that list, a no-events message and a status
 * image. showEvents rebuilds every section from the day groups it receives, while showEmptyState
 * and onUpdateAmbient switch to the other two states. Ambient callbacks pass the state to the
 * message view and each day view, swap the root background for black, and show the clock. The
 * ambientActive and clockPinned flags decide whether leaving ambient or rebuilding hides the clock
 * again. onEnterAmbient must supply the controller before showEvents runs, since showEvents
 * null-checks it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;
import com.google.android.clockwork.sysui.experiences.calendar.ui.SingleDayView;
import com.google.android.clockwork.sysui.experiences.calendar.ui.SingleEventView;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Event list UI. It contains a scroll view which shows the events grouped by day.
 */
public final class EventListView
    implements AmbientModeListener, CalendarNextEventCardView {

  /**
   * These view fields are assigned outside the constructor and must be set before any state or
   * ambient call.
   */
  public View rootView;
  public ScrollView scrollView;
  public ImageView statusImage;
  public AmbientableTextView messageView;
  public TextClock clockView;
  /**
   * True from onAmbientModeChanged until onAmbientExit. While it is true, showEvents and
   * onUpdateAmbient leave the clock visible.
   */
  private boolean ambientActive;
  /**
   * Set by showEmptyState so the clock stays visible after ambient exit. Showing the list or the
   * status image clears it.
   */
  private boolean clockPinned;
  /**
   * Controller stored by onEnterAmbient and handed to every bound event view.
   */
  private MultiTargetHolder ambientController;
  public final LayoutInflater inflater;
  private final AgendaFormatter formatter;
  /**
   * Day views in display order. Ambient callbacks and onExitAmbient walk this list, and showEvents
   * rebuilds it.
   */
  private final ArrayList dayViews;
  private Drawable savedBackground;
  public LinearLayout dayListContainer;

  public EventListView(Activity activity, AgendaFormatter formatter) {
    LayoutInflater inflater = LayoutInflater.from(activity);
    NullChecks.checkNotNull(inflater);
    this.inflater = inflater;
    NullChecks.checkNotNull(formatter);
    this.formatter = formatter;
    this.dayViews = new ArrayList();
  }

  @Override
  public final void onAmbientModeChanged(boolean inAmbient) {
    ambientActive = true;
    messageView.onAmbientModeChanged(inAmbient);
    for (SingleDayView dayView : (List<SingleDayView>) dayViews) {
      dayView.onAmbientModeChanged(inAmbient);
    }

    // Set the background to black.
    savedBackground = rootView.getBackground();
    rootView.setBackground(new ColorDrawable(Color.BLACK));
    clockView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onAmbientExit() {
    messageView.onAmbientExit();

    for (SingleDayView dayView : (List<SingleDayView>) dayViews) {
      dayView.onAmbientExit();
    }

    // The null check keeps a second exit, without a new entry, from installing a null background.
    if (savedBackground != null) {
      rootView.setBackground(savedBackground);
      savedBackground = null;
    }

    // A clock pinned by the empty state stays visible after ambient ends.
    if (!clockPinned) {
      clockView.setVisibility(View.GONE);
    }
    ambientActive = false;
  }

  @Override
  public final void onExitAmbient() throws EventRangeException {
    // Refresh every event view of every day.
    for (SingleDayView dayView : (List<SingleDayView>) dayViews) {
      for (SingleEventView view : (List<SingleEventView>) dayView.eventViews) {
        // An EventRangeException from any view stops the walk and leaves this method, so later
        // views are not refreshed.
        view.updateDetailViews();
      }
    }
  }

  /**
   * Exactly one of the three views becomes visible for a matching id. Any other id hides all
   * three.
   */
  private void showState(int state) {
    boolean visible = state == R.id.cal_list_events_container;
    scrollView.setVisibility(visible ? View.VISIBLE : View.GONE);
    messageView.setVisibility(state == R.id.cal_no_events ? View.VISIBLE : View.GONE);
    statusImage.setVisibility(state == R.id.cal_status_image ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void showEvents(DayEventGroups dayEventGroups, boolean animate) {
    // Clearing both the container and the list first keeps a rebuild from duplicating sections.
    dayListContainer.removeAllViews();
    dayViews.clear();

    Iterator iterator = dayEventGroups.iterator();
    while (iterator.hasNext()) {
      // Each pair holds a day and the events of that day.
      Pair pair = ((DayEventIterator) iterator).next();

      // Pairs with a null day are skipped entirely.
      if (pair.first != null) {
        SingleDayView dayView = (SingleDayView) inflater.inflate(
            2131624065, dayListContainer, false);

        try {
          ImmutableList events;
          // A null event collection is treated as an empty day.
          if (pair.second == null) {
            events = ImmutableList.of();
          } else {
            events = ImmutableList.copyOf((Collection) pair.second);
          }
          MultiTargetHolder controller = ambientController;
          // The controller is required even for days without events, so showEvents fails if
          // onEnterAmbient has not run.
          NullChecks.checkNotNull(controller);
          long dayMillis = ((Date) pair.first).getTime();
          TextView dayTitle = dayView.headerView;
          String title;
          // The day is measured from the clock's creation time. An offset of 0 days picks one
          // title resource, 1 day picks another, and any other offset shows the capitalized
          // weekday and the date.
          if (formatter.daysBetween(formatter.clock.getCreatedAt(), dayMillis) == 0L) {
            title = formatter.resources.getString(
                2132017230, formatter.dateFormat.format(new Date(dayMillis)));
          } else if (formatter.daysBetween(formatter.clock.getCreatedAt(), dayMillis) == 1L) {
            title = formatter.resources.getString(
                2132017231, formatter.dateFormat.format(new Date(dayMillis)));
          } else {
            Date date = new Date(dayMillis);
            title = formatter.resources.getString(
                2132017229,
                formatter.capitalize(formatter.weekdayFormat.format(date)),
                formatter.dateFormat.format(new Date(dayMillis)));
          }
          dayTitle.setText(title);
          dayView.eventsContainer.removeAllViews();
          dayView.eventViews.clear();
          if (events.isEmpty()) {
            // A day without events shows a single placeholder row.
            SingleEventView eventView = (SingleEventView) inflater.inflate(
                2131624066, dayView.eventsContainer, false);
            // The placeholder has no instance or formatter and is not clickable.
            eventView.eventInstance = null;
            eventView.formatter = null;
            eventView.setClickable(false);
            eventView.bindEvent();
            dayView.eventsContainer.addView(eventView);
            dayView.eventViews.add(eventView);
          } else {
            int size = events.size();
            for (int i = 0; i < size; i++) {
              EventInstance instance = (EventInstance) events.get(i);
              SingleEventView eventView = (SingleEventView) inflater.inflate(
                  2131624066, dayView.eventsContainer, false);
              NullChecks.checkNotNull(instance);
              eventView.eventInstance = instance;
              eventView.formatter = formatter;
              eventView.ambientController = controller;
              // Each event view records the start of the day it is listed under.
              eventView.instanceTime = dayMillis;
              eventView.setClickable(true);
              eventView.bindEvent();
              dayView.eventsContainer.addView(eventView);
              dayView.eventViews.add(eventView);
            }
          }
        } catch (EventRangeException e) {
          // One bad day abandons the whole list for the empty state. The partly built section is
          // never added, and sections added before it stay in the container but are hidden.
          LogUtil.wtf("DefaultEventListUi", "Events are in wrong day.");
          showEmptyState(/*releaseWakeLock=*/ false);
          return;
        }
        dayListContainer.addView(dayView);
        dayViews.add(dayView);
      }
    }
    showState(R.id.cal_list_events_container);
    scrollView.requestFocus();
    // The clock is hidden only outside ambient. Showing the list also unpins it.
    if (!ambientActive) {
      clockView.setVisibility(View.GONE);
    }
    clockPinned = false;
  }

  @Override
  public final void showEmptyState(boolean releaseWakeLock) {
    showState(R.id.cal_no_events);
    // The empty state pins the clock, so leaving ambient will not hide it.
    clockView.setVisibility(View.VISIBLE);
    clockPinned = true;
  }

  @Override
  public final void onEnterAmbient(final MultiTargetHolder controller) {
    // The controller is only stored here. The next showEvents passes it to each event view.
    ambientController = controller;
  }

  @Override
  public final void onUpdateAmbient() {
    // The status image replaces the other views. The clock is hidden unless ambient is active, and
    // it is unpinned.
    showState(R.id.cal_status_image);
    if (!ambientActive) {
      clockView.setVisibility(View.GONE);
    }
    clockPinned = false;
  }
}
