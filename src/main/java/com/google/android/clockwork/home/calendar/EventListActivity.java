/*
 * Shows the calendar agenda on a watch. onCreate builds an AgendaUi from the layout's views and
 * passes it, together with the clock, event resolver, rotary reader and loggers, to an
 * AgendaController, whose fields the lifecycle methods then use directly. onStart shows a spinner
 * and submits a background load of events, while onResume and onPause bracket a metrics session.
 * onDestroy cancels pending tasks and nulls the controller's fields, and a null controller.ui
 * marks that destroyed state for all later callbacks. A timezone receiver, registered from onStart
 * to onStop, keeps the shared time formatter in step with the device zone.
 */
package com.google.android.clockwork.home.calendar;

import com.google.common.base.Preconditions;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.clockwork.calendar.CalendarEventsResolver;
import com.google.android.clockwork.calendar.EventWindow;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.android.clockwork.host.GKeys;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;
import com.google.android.wearable.app.R;

import java.util.Date;
import java.util.TimeZone;

/** The activity that shows a list of events. */
public class EventListActivity extends WearableActivity {

  /**
   * TimezoneReceiver reads both fields directly: it sets the formatter's zone and checks
   * controller.ui before refreshing.
   */
  public AgendaController controller;
  public EventTimeFormatter eventTimeFormatter;

  /**
   * Created along with the activity instance and stopped at the end of onCreate, so
   * AGENDA_CREATE_TIME covers the span from field initialization through all UI and controller
   * setup.
   */
  private final TimerEvent activityCreateTimerEvent = new TimerEvent();

  /* The timezone broadcast receiver. */
  private final BroadcastReceiver timezoneReceiver = new TimezoneReceiver(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    int layout = R.layout.agenda;
    setContentView(layout);

    AgendaUi ui = new AgendaUi();

    eventTimeFormatter =
        new EventTimeFormatter(
            getResources(),
            DateFormat.getTimeFormat(this));
    ui.eventTimeFormatter = Preconditions.checkNotNull(eventTimeFormatter);
    ui.layout = (FrameLayout) findViewById(R.id.agenda_layout);
    ui.mainView = (ScrollView) findViewById(R.id.main);
    ui.noEventView = (TextView) findViewById(R.id.no_event);
    ui.spinnerView = (ProgressBar) findViewById(R.id.spinner);
    ui.daysContainer = (LinearLayout) ui.mainView.findViewById(R.id.days_container);
    ui.layoutInflater = getLayoutInflater();
    ui.dividerPadding =
        getResources().getDimensionPixelSize(R.dimen.agenda_content_margin_left);
    ui.screenPercentageCalculator = new ScreenPercentageCalculator(ui.mainView);
    // Resources.getFraction multiplies a plain percent by base and a parent percent by pbase, so a
    // resource value of "10%" yields 10.0 here.
    ui.percent =
        ui.mainView
            .getResources()
            .getFraction(R.fraction.agenda_vertical_percent, 100, 1);
    ui.screenPercentageCalculator.setPadding(ui.mainView, -1, -1, -1, ui.percent);

    CwEventLogger eventLogger = CwEventLogger.getInstance(this);
    controller =
        new AgendaController(
            this::startActivity,
            CalendarEventsResolver.WEARABLE_INSTANCE.get(this),
            ui,
            (RotaryInputReader) RotaryInputReader.INSTANCE.get(this),
            (MonotoneClock) DefaultClock.INSTANCE.get(this),
            eventLogger,
            new AgendaMetricsLogger(eventLogger),
            GKeys.CALENDAR_SYNC_DAYS);
    // Callbacks are attached only after construction because they wrap the finished controller
    // instance.
    controller.ui.setCallbacks(new AgendaController$UiCallbacks(controller));

    Primes.primes.stopTimer(activityCreateTimerEvent, PrimesEvents.AGENDA_CREATE_TIME);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Reset on every start because zone changes are only heard while the receiver is registered,
    // so a change made while stopped would otherwise be missed.
    eventTimeFormatter.setTimeZone(TimeZone.getDefault());

    if (Log.isLoggable("CwCal", Log.DEBUG)) {
      Log.d("CwCal", "Registering timezone receiver");
    }
    // Registration comes before the destroyed-state check, so onStop, which unregisters
    // unconditionally, always has a matching registration; unregistering a receiver that is not
    // registered throws IllegalArgumentException.
    registerReceiver(timezoneReceiver, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));

    if (controller.ui == null) {
      Log.w("AgendaController", "onStart called in destroyed state");
      return;
    }
    if (Log.isLoggable("AgendaController", Log.DEBUG)) {
      Log.d("AgendaController", "onStart");
    }
    controller.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_AGENDA_START);
    controller.ui.displaySpinner();

    // Load the events of today plus the configured number of sync days.
    if (Log.isLoggable("AgendaController", Log.DEBUG)) {
      Log.d(
          "AgendaController",
          String.format("loadEvents: syncDays = %d", controller.syncDays.retrieve()));
    }
    EventWindow window =
        EventWindow.todayWithExtraDays(
            new Date(controller.clock.getCurrentTimeMs()), controller.syncDays.retrieve());
    // The task is kept in pendingTasks so that onDestroy can cancel it if the load is still
    // running.
    controller.pendingTasks.add(
        controller.newRequestDataTask(window).submitUser(new EventWindow[] {window}));
    if (Log.isLoggable("AgendaController", Log.DEBUG)) {
      Log.d(
          "AgendaController",
          "Submitted background request for event data in window: " + window);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    if (controller.metricsLogger != null) {
      AgendaMetricsLogger metricsLogger = controller.metricsLogger;
      if (Log.isLoggable("AgendaMetricsLogger", Log.DEBUG)) {
        Log.d("AgendaMetricsLogger", "beginSession");
      }
      metricsLogger.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_AGENDA_SESSION_BEGIN);
      // Each resume starts a fresh session timer, replacing any earlier one; onPause stops and
      // clears it.
      metricsLogger.sessionTimer =
          metricsLogger.eventLogger.newTimer(TimerCounter.WEAR_CALENDAR_SESSION_TIMER);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    if (controller.metricsLogger != null) {
      AgendaMetricsLogger metricsLogger = controller.metricsLogger;
      if (Log.isLoggable("AgendaMetricsLogger", Log.DEBUG)) {
        Log.d("AgendaMetricsLogger", "endSession");
      }
      // Clearing the timer after stopping it means an unmatched second pause logs a warning
      // instead of stopping the same timer twice.
      if (metricsLogger.sessionTimer != null) {
        metricsLogger.sessionTimer.stop();
        metricsLogger.sessionTimer = null;
      } else {
        Log.w("AgendaMetricsLogger", "Null session timer found in endSession");
      }
      metricsLogger.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_AGENDA_SESSION_END);
    }
  }

  @Override
  protected void onStop() {
    if (Log.isLoggable("CwCal", Log.DEBUG)) {
      Log.d("CwCal", "Removing timezone receiver");
    }
    // Balances the registration made in every onStart, so no timezone broadcasts reach the
    // activity while it is stopped.
    unregisterReceiver(timezoneReceiver);

    super.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (controller.ui == null) {
      Log.w("AgendaController", "onDestroy called in destroyed state");
      return;
    }
    if (Log.isLoggable("AgendaController", Log.DEBUG)) {
      Log.d("AgendaController", "onDestroy");
    }
    // Tasks are cancelled with interruption allowed; pendingTasks is nulled below, so this
    // teardown can run only once, which the ui check above enforces.
    for (CwAsyncTask task : controller.pendingTasks) {
      task.cancel(true);
    }
    controller.activityStarter = null;
    controller.pendingTasks = null;
    // A null ui is the destroyed-state flag checked by onStart, onGenericMotionEvent and
    // TimezoneReceiver.
    controller.ui = null;
    controller.clock = null;
    controller.eventResolver = null;
    controller.rotaryInputReader = null;
    controller.eventLogger = null;
    // With metricsLogger null, any later onResume or onPause skips session logging.
    controller.metricsLogger = null;
  }

  @Override
  public boolean onGenericMotionEvent(MotionEvent event) {
    boolean handled = false;

    // The ui check also protects rotaryInputReader, which is nulled in the same teardown.
    if (controller.ui != null && RotaryInputReader.isRotaryScrollEvent(event)) {
      // The reader returns a fractional distance, which is rounded to whole pixels, e.g. 12.6
      // becomes 13.
      controller.ui.scrollBy(Math.round(controller.rotaryInputReader.getScrollDistance(event)));
      handled = true;
    }

    if (!handled) {
      // Non-rotary events, and every event after destroy, fall through to the default handling.
      handled = super.onGenericMotionEvent(event);
    }
    return handled;
  }
}
