/*
 * Shows one calendar event in detail. onCreate builds the time formatter, the details view and an
 * EventDetailsController that shares that view, then handleIntent either shows an event instance
 * bundled in the intent or starts a load by event id. Between onStart and onStop the activity
 * listens for time zone changes, time ticks and a local refresh broadcast, and it refreshes the
 * controller on each start and ambient update. Ambient mode is forwarded to the view, and tasks
 * still pending in the controller are cancelled on destroy.
 */
package com.google.android.clockwork.home.calendar;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.LocalReceivers;
import unnamed.EventDataProvider;
import com.google.android.clockwork.common.calendar.EventInstance;
import unnamed.EventDataProviderImpl;
import unnamed.ReceiverRegistrar;
import unnamed.CancelableTask;
import unnamed.EventLogger;
import unnamed.TimeSourceImpl;
import unnamed.TimeSource;
import unnamed.CalendarLogger;
import unnamed.DetailsRefreshReceiver;
import unnamed.DetailsTimeZoneReceiver;
import unnamed.DetailsTimeTickReceiver;
import unnamed.LoadEventTask;
import unnamed.EventDetailsController;
import unnamed.EventIntents;
import unnamed.EventDetailsView;
import unnamed.CalendarSettings;
import com.google.android.clockwork.common.logging.LogUtil;
import unnamed.OobeBaseActivity;

import com.google.common.base.Preconditions;

/**
 * EventDetailsActivity displays event details.
 * It hooks up various listeners to react to Android events.
 */
public class EventDetailsActivity2 extends OobeBaseActivity {

  private static final String TAG = "EventDetailsActivity";

  /**
   * Created once per activity, so onStop unregisters the same instances that onStart registered.
   */
  private final BroadcastReceiver timeZoneReceiver =
      new DetailsTimeZoneReceiver(this);
  private final BroadcastReceiver timeTickReceiver =
      new DetailsTimeTickReceiver(this);
  private final BroadcastReceiver refreshReceiver =
      new DetailsRefreshReceiver(this);

  /**
   * Shows the event instance carried by the intent, or else loads the event by its id.
   */
  private void handleIntent(Intent intent) {
    // A bundled event instance takes precedence over an event id: it is shown directly and nothing
    // is loaded.
    EventInstance
        maça =
            intent.hasExtra("event_instance")
                ? EventInstance.fromBundle(intent.getBundleExtra("event_instance"))
                : null;

    if (null != maça) {
      this.controller.view.showEvent(maça);
      return;
    }

    EventDetailsController c = this.controller;
    Intent g = intent;

    // Long.MIN_VALUE is the no-id result; beginTime falls back to -1 when the extra is missing.
    long id = EventIntents.getEventId(g);
    long beginTimeMillis = g.getLongExtra("beginTime", -1);

    if (id == Long.MIN_VALUE) {
      c.view.showNoEvent();
      c.presenter.onEventNotFound();
    }
    else {
      // The loading state stays up while the task runs. The value returned by start is kept in
      // pendingTasks so onDestroy can cancel it.
      c.view.showLoading();
      c.pendingTasks.add(new LoadEventTask(c,
                             "EventDetailsController",
                             beginTimeMillis)
                     .start(new Long[] { id }));
    }
  }

  public EventDetailsController controller;
  public EventTimeFormatter formatter;
  private ReceiverRegistrar receiverRegistrar;
  public LocalReceivers receiverManager;
  private EventDetailsView detailsView;

  @Override
  protected final  void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes later getIntent calls, such as the complications check in
    // onEnterAmbient, see the newest one.
    setIntent(intent);
    handleIntent(intent);
  }

  @Override
  protected final  void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.agenda_activity);

    CalendarLogger
        source = new CalendarLogger(EventLogger.get(this));
    formatter = new EventTimeFormatter(
        (TimeSourceImpl) TimeSource.INSTANCE.get(this),
        getResources(),
        android.text.format.DateFormat.getTimeFormat(this),
        Locale.getDefault(),
        TimeZone.getDefault());
    // checkNotNull fails onCreate at once if the layout has no view with this id.
    detailsView = new EventDetailsView(
            (View) Preconditions.checkNotNull(findViewById(2131428060)),
            getResources(),
            this.formatter);

    controller = new EventDetailsController(
        (EventDataProviderImpl) EventDataProvider.INSTANCE.get(this),
            (CalendarSettings) CalendarSettings.INSTANCE.get(this),
        source,
        detailsView);

    receiverRegistrar = (ReceiverRegistrar) ReceiverRegistrar.INSTANCE.get(this);
    receiverManager = LocalReceivers.getInstance(this);

    // Must come after the controller is built, since handleIntent reads controller.view and adds
    // to controller.pendingTasks.
    handleIntent(getIntent());
    setAmbientEnabled();
  }

  @Override
  protected final  void onDestroy() {
    super.onDestroy();
    EventDetailsController c = this.controller;
    // Each pending load is cancelled, then the list is dropped along with its references.
    ArrayList tasks = c.pendingTasks;
    int size = tasks.size();
    for (int i = 0; i < size; i++) {
      ((CancelableTask) tasks.get(i)).cancel(true);
    }
    c.pendingTasks = null;
  }

  @Override
  public final void onEnterAmbient(Bundle persistedState) {
    super.onEnterAmbient(persistedState);
    // When launched with the complications extra set, the activity closes instead of showing an
    // ambient version.
    if (getIntent().getBooleanExtra("com.google.android.clockwork.home.complications", false) == true) {
      finish();
    } else {
      boolean lowBitAmbient = persistedState.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false);
      detailsView.enterAmbient(lowBitAmbient);
    }
  }

  @Override
  public final void onExitAmbient() {
    super.onExitAmbient();
    this.detailsView.exitAmbient();
  }

  @Override
  public final  boolean onGenericMotionEvent(MotionEvent event) {
    EventDetailsController c = this.controller;
    MotionEvent ev = event;
    // Rotary input scrolls the view by the delta rounded to an int, 12.6 becoming 13, and is
    // reported as handled; other motion goes to the superclass, and false is returned only when it
    // declines.
    if (c.rotaryHelper.isRotaryEvent(ev))
      c.view.scrollBy(Math.round(c.rotaryHelper.getRotaryDelta(ev)));
    else if (!super.onGenericMotionEvent(ev))
      return false;
    return true;
  }

  @Override
  protected final  void onPause() {
    super.onPause();
    controller.presenter.onPause();
  }

  @Override
  protected final  void onResume() {
    super.onResume();
    controller.presenter.onResume();
  }

  @Override
  protected final  void onStart() {
    super.onStart();
    LogUtil.debug(TAG, "Registering receivers");
    // Time zone and time tick broadcasts go through the receiver registrar, the refresh broadcast
    // through the local receivers; the refresh afterwards picks up anything that changed while the
    // activity was stopped and unregistered.
    receiverRegistrar.register(
            this.timeZoneReceiver,
            new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
    receiverRegistrar.register(
            this.timeTickReceiver,
            new IntentFilter(Intent.ACTION_TIME_TICK));
    receiverManager.register(
            this.refreshReceiver,
        new IntentFilter("com.google.android.clockwork.home.calendar.REFRESH_DETAILS_CONTROLLER_UI"));
    controller.refresh();
  }

  @Override
  protected final  void onStop() {
    LogUtil.debug(TAG, "Removing receivers");
    // Unregistering before super.onStop mirrors the registrations made in onStart.
    receiverRegistrar.unregister(this.timeZoneReceiver);
    receiverRegistrar.unregister(this.timeTickReceiver);
    receiverManager.unregister(this.refreshReceiver);
    super.onStop();
  }

  @Override
  public final void onUpdateAmbient() {
    super.onUpdateAmbient();
    // Ambient updates reuse the same refresh as onStart.
    controller.refresh();
  }
}
