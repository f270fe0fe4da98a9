/*
 * Loads calendar events for a time window off the UI thread and hands them, grouped by day, to a
 * swappable view. loadEvents takes the single-permit updateLock and calls requestEvents. The
 * future's EventsFetchCallback runs on the UI executor, calls bindEvents and releases the lock, so
 * a loadEvents call made while a fetch is running is ignored rather than queued. bindEvents drops
 * events that are already over, lays out one list per day of the window, and tells the view and
 * tileRefresher whether anything is showing. destroy cancels the pending future and swaps the
 * no-op view back in; nothing is drawn until setView is called.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.calendar.EventInstance;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class AgendaController {
  public  final Context context;
  public final ElapsedTimes clock;
  private final Shim wakeLock;
  private final ExecutorProvider executors;
  public final Provider3 weekStart;
  public final SysUiStateHolder tileRefresher;
  /**
   * Taken by loadEvents and released only by EventsFetchCallback once a fetch succeeds or fails
   * for good; a retry keeps holding it.
   */
  public final Semaphore updateLock;
  /**
   * Future of the fetch in flight, kept so destroy can cancel it; the callback clears it through
   * clearPendingRequest.
   */
  private ListenableFuture pendingRequest;
  /**
   * Never null: it starts as NO_OP_VIEW and goes back to it on destroy, so calls on it need no
   * null checks.
   */
  private CalendarNextEventCardView view;
  /**
   * Set by EventsFetchCallback to clock.getCreatedAt() when a result, or the empty fallback, is
   * bound.
   */
  public long lastUpdateTime;
  /**
   * Once true, loadEvents and bindEvents return at once; nothing sets it back.
   */
  public boolean destroyed;

  public AgendaController(Context context, Shim wakeLock, ElapsedTimes clock,
      ExecutorProvider executors, SysUiStateHolder refresher, Provider3 weekStart) {
    updateLock = new Semaphore(1);
    pendingRequest = null;
    destroyed = false;
    this.context = context;
    this.wakeLock = wakeLock;
    this.clock = clock;
    this.executors = executors;
    this.tileRefresher = refresher;
    this.weekStart = weekStart;
    view = NO_OP_VIEW;
  }

  /**
   * Two minutes, 120,000 ms.
   */
  public static final long RELOAD_INTERVAL_MILLIS =
      TimeUnit.MINUTES.toMillis(2);
  private static final CalendarNextEventCardView NO_OP_VIEW = new NoOpAgendaView();

  public final void loadEvents() {
    if (destroyed) {
      LogUtil.warn("AgendaController", "loadEvents called in destroyed state");
      return;
    }

    if (!updateLock.tryAcquire()) {
      LogUtil.debug("AgendaController", "another update in progress, ignore the new request");
      return;
    }
    else {
      LogUtil.debug("AgendaController", "loadEvents");
      // The window starts at the clock's reading; weekStart.get() is cast to Integer, so the
      // provider must supply one.
      TimeWindow range = TimeWindow.startingAt(new Date(clock.getCreatedAt()), (Integer) weekStart.get());
      // The permit taken above stays held until the callback releases it; forceRefresh false means
      // the view gets onUpdateAmbient and one retry is still allowed.
      requestEvents(range, wakeLock, false);
    }
  }

  public final void destroy() {
    if (destroyed) {
      LogUtil.warn("AgendaController", "onDestroy called in destroyed state");
      return;
    }
    destroyed = true;
    if (pendingRequest != null) {
      // Interrupts the fetch if it is already running.
      pendingRequest.cancel(true);
    }
    view = NO_OP_VIEW;
  }

  /**
   * Lets EventsFetchCallback clear the private pendingRequest once its future has completed.
   */
  static void clearPendingRequest(AgendaController controller) {
    controller.pendingRequest = null;
  }

  public final void bindEvents(DayEventGroups groups, List list) {
    if (destroyed) {
      return;
    }

    // An event whose end equals bindTime counts as over and is dropped.
    long bindTime = clock.getCreatedAt();
    List<EventInstance> events = new ArrayList<EventInstance>(list.size());
    boolean anyDropped = false;

    for (EventInstance instance : (List<EventInstance>) list) {
      if (instance.end > bindTime) {
        events.add(instance);
      } else {
        LogUtil.debugFormat("AgendaController", "onEventsAvailable: event %s ends before %s, dropping", instance, bindTime);
        // Passed to the view as the isPartialResult flag of showEvents or showEmptyState.
        anyDropped = true;
      }
    }

    // Start with an empty list for every day of the window.
    groups.days.clear();
    // Walks a clone so groups.calendar is not moved here. Field 5 is Calendar.DATE, so each pass
    // adds one day key: a window ending Thu 00:00 whose first day is Mon yields keys Mon, Tue and
    // Wed.
    Calendar calendar = (Calendar) groups.calendar.clone();
    calendar.setTime(TimeWindow.startOfDay(groups.calendar, groups.window.start));

    while (calendar.getTimeInMillis() < groups.window.end.getTime()) {
      groups.days.put(calendar.getTime(), new ArrayList<EventInstance>());
      calendar.add(5, 1);
    }

    if (!events.isEmpty()) {
      List<EventInstance> sortedInstances = new ArrayList<EventInstance>(events);
      // Each day's list is filled in EVENT_ORDER because the events are added in that order.
      Collections.sort(sortedInstances, DayEventGroups.EVENT_ORDER);
      for (int j = 0, size = sortedInstances.size(); j < size; j++) {
        EventInstance instance = sortedInstances.get(j);

        TimeWindow window = groups.window;
        // Inclusive on both ends, so an event that only touches an edge of the window passes.
        if (instance.end >= window.start.getTime() && instance.begin <= window.end.getTime()) {
        LogUtil.verboseFormat("EventDiarizer", "Event is in the active window: %s", instance);

        // The day loop stops before endDate, so 10:00 Mon to 00:00 Wed lands on Mon and Tue only.
        // Days before window.start are skipped, and the update clause reads the next day back from
        // groups.calendar after it is advanced.
        Date endDate = new Date(instance.end);

        // Add the event to every day it covers within the window.
        for (Date day = TimeWindow.startOfDay(groups.calendar, new Date(instance.begin));
            day.compareTo(endDate) < 0 && day.compareTo(groups.window.end) <= 0;
            day = groups.calendar.getTime()) {
          if (day.compareTo(groups.window.start) >= 0) {
            Date key = day;
            Map days = groups.days;

            List<EventInstance> list2 = (List<EventInstance>) days.get(key);

            // Covers days with no key from the layout loop, such as a day equal to window.end,
            // which that loop excludes.
            if (list2 == null) {
              list2 = new ArrayList<EventInstance>();
              days.put(key, list2);
            }
            list2.add(instance);
          }
          // Advances the shared groups.calendar by one day, unlike the clone above.
          groups.calendar.add(5, 1);
        }
        } else {
            LogUtil.verboseFormat("EventDiarizer", "Dropping event not in active window: %s", instance);
        }
      }
    }

    // Shows events as soon as any day has a non-empty list; only when every day is empty is the
    // empty state shown. The cast assumes the iterator is a DayEventIterator whose items carry the
    // list in second.
    Iterator iterator = groups.iterator();

    while (true) {
      if (iterator.hasNext()) {
        if (!((List) ((DayEventIterator) iterator).next().second).isEmpty()) {
          view.showEvents(groups, anyDropped);
          tileRefresher.logDataDisplayed();
          return;
        }
        continue;
      }
      view.showEmptyState(anyDropped);
      tileRefresher.logDataNotPresent();
      return;
    }
  }

  /**
   * If the view's onExitAmbient throws EventRangeException, falls back to a fresh load, which is
   * ignored while another update holds the lock.
   */
  public final void refreshView() {
    try {
      view.onExitAmbient();
    } catch (EventRangeException e) {
      loadEvents();
    }
  }

  public final void requestEvents(TimeWindow range,
      Shim wakeLock, boolean forceRefresh) {
    if (!forceRefresh) {
      // Skipped on the retry path, so the view gets onUpdateAmbient once per load.
      view.onUpdateAmbient();
    }
    ListenableFuture future;

    // The fetch runs on the user executor and the callback on the UI executor, so bindEvents runs
    // there.
    future = executors.getUserExecutor()
        .submit(new NamedTask("AgendaController.RequestData",
        new DrawableLoader2(range, wakeLock, 9)));

    // Replaces any earlier future; on a retry the previous one has already completed.
    this.pendingRequest = future;
    Futures.addCallback(future, new EventsFetchCallback(this, future, range, forceRefresh,
          wakeLock), executors.getUiExecutor());
  }

  public final void setView(CalendarNextEventCardView view) {
    Preconditions.checkNotNull(view);
    // checkNotNull above throws before the current view is replaced.
    this.view = view;
    view.onEnterAmbient(new MultiTargetHolder(this));
  }
}
