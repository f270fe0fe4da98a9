/*
 * Shows the agenda list of events. onCreate inflates the list layout into the EventListView, hands
 * it to AgendaController and builds time-zone and time-tick receivers. onStart resets the
 * formatter's time zone, registers the receivers and reloads events unless the last load is more
 * recent than AgendaController.RELOAD_INTERVAL_MILLIS. onResume and onPause bracket a session
 * metric and session timer. onDestroy destroys the controller. Session and start metrics are
 * skipped whenever the controller reports destroyed.
 */
package com.google.android.clockwork.sysui.experiences.calendar;

import dagger.Lazy;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextClock;

import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

import com.google.common.base.Preconditions;

import java.util.TimeZone;

import unnamed.AgendaActivityBase;
import unnamed.AgendaController;
import unnamed.AgendaFormatter;
import unnamed.AgendaTimeTickReceiver;
import unnamed.AgendaTimeZoneReceiver;
import unnamed.BroadcastRegistrar;
import unnamed.ExecutorProvider;
import unnamed.EventListView;
import unnamed.LogUtil;
import unnamed.Shim;
import unnamed.SysUiStateHolder;
import unnamed.Timer3;
import unnamed.WearEvent;
import unnamed.WearTimer2;

public class EventListActivity extends AgendaActivityBase{
  /**
   * These public dependencies are read from onCreate on, so they must be set before it runs.
   */
  public BroadcastRegistrar receiverRegistrar;
  public ExecutorProvider executors;
  /**
   * Built in onCreate, registered in onStart, unregistered in onStop and dropped in onDestroy.
   */
  private BroadcastReceiver timezoneReceiver;
  private BroadcastReceiver timeTickReceiver;
  public AgendaController agendaController;
  public Lazy metricsProvider;
  public EventListView views;
  public AgendaFormatter agendaPresenter;

  public EventListActivity() {}

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The node is taken at the start and keyed at the end of onCreate, so the two calls enclose
    // the layout and setup work.
    Timer3 activityNode = ((Shim) metricsProvider.get()).getCurrentNode();
    setContentView(R.layout.fragment_container);
    EventListView eventListView = views;
    ViewGroup rootView = (ViewGroup) findViewById(R.id.root_view);
    Preconditions.checkNotNull(rootView);
    eventListView.rootView = rootView;
    eventListView.inflater.inflate(R.layout.fragment_event_list, rootView, true /* attachToRoot */);
    ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
    Preconditions.checkNotNull(scrollView);
    eventListView.scrollView = scrollView;
    LinearLayout dayListContainer = rootView.findViewById(R.id.day_list_container);
    Preconditions.checkNotNull(dayListContainer);
    eventListView.dayListContainer = dayListContainer;
    ImageView statusImage = rootView.findViewById(R.id.icon);
    Preconditions.checkNotNull(statusImage);
    eventListView.statusImage = statusImage;
    AmbientableTextView messageView = rootView.findViewById(R.id.message);
    Preconditions.checkNotNull(messageView);
    eventListView.messageView = messageView;
    TextClock clockView = rootView.findViewById(R.id.clock_view);
    Preconditions.checkNotNull(clockView);
    eventListView.clockView = clockView;
    // The view is passed to the controller only after all of its fields are filled in.
    agendaController.setView(views);
    timezoneReceiver =
        new AgendaTimeZoneReceiver(
            agendaController,
            agendaPresenter,
            executors.getUiExecutor());
    timeTickReceiver =
        new AgendaTimeTickReceiver(agendaController, executors.getUiExecutor());

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      setUpAmbientMode();
    }
    ((Shim) metricsProvider.get()).putNodeKey(activityNode, "AgendaActivity.Create");
  }

  @Override
  protected final void onPause() {
    super.onPause();
    if (!agendaController.destroyed) {
      SysUiStateHolder tileRefresher = agendaController.tileRefresher;
      LogUtil.debug("AgendaMetricsLogger", "endSession");
      // state holds the timer started in onResume; it is flushed and cleared here, and a pause
      // with no timer logs a warning instead of failing.
      if (tileRefresher.state != null) {
        ((Shim) tileRefresher.state).flush();
        tileRefresher.state = null;
      } else {
        LogUtil.warn("AgendaMetricsLogger", "Null session timer found in endSession");
      }
      ((Shim) tileRefresher.source).registerObserver(
          WearEvent.CALENDAR_AGENDA_SESSION_END);
    }
    ((Shim) metricsProvider.get()).unregisterListener("EventListActivity.Jank");
  }

  @Override
  protected final void onResume() {
    super.onResume();
    if (!agendaController.destroyed) {
      SysUiStateHolder tileRefresher = agendaController.tileRefresher;
      LogUtil.debug("AgendaMetricsLogger", "beginSession");
      ((Shim) tileRefresher.source).registerObserver(
          WearEvent.CALENDAR_AGENDA_SESSION_BEGIN);
      // A fresh session timer starts on each resume and is ended by the next pause.
      tileRefresher.state = ((Shim) tileRefresher.source).withTarget(WearTimer2.CALENDAR_SESSION_TIMER);
    }
    ((Shim) metricsProvider.get()).registerListener("EventListActivity.Jank");
  }


  @Override
  protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The new intent is only stored, not reloaded, so later getIntent calls such as the ambient
    // complications check see it.
    setIntent(intent);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Receivers are off while stopped, so a time-zone change in that gap is picked up here.
    agendaPresenter.setTimeZone(TimeZone.getDefault());
    LogUtil.debug("EventListActivity", "Registering receivers");
    Preconditions.checkNotNull(timezoneReceiver);
    // Receivers are registered before the destroyed check, so onStop always finds them to
    // unregister.
    this.receiverRegistrar.registerReceiver(
        timezoneReceiver,
        new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
    Preconditions.checkNotNull(timeTickReceiver);
    this.receiverRegistrar
        .registerReceiver(
            timeTickReceiver,
            new IntentFilter(Intent.ACTION_TIME_TICK));
    AgendaController controller = agendaController;
    if (controller.destroyed) {
      LogUtil.warn("AgendaController", "onStart called in destroyed state");
      return;
    }
    SysUiStateHolder tileRefresher = controller.tileRefresher;
    LogUtil.debug("AgendaMetricsLogger", "appStarted");
    ((Shim) tileRefresher.source).registerObserver(
        WearEvent.CALENDAR_AGENDA_START);
    LogUtil.debug("AgendaController", "onStart");
    // Skip reloading when the events were loaded within the minimum interval.
    if (controller.lastUpdateTime != 0L
        && controller.clock.getCreatedAt() - controller.lastUpdateTime < AgendaController.RELOAD_INTERVAL_MILLIS) {
      return;
    }
    controller.loadEvents();
  }

  @Override
  protected final void onStop() {
    LogUtil.debug("EventListActivity", "Removing receivers");
    Preconditions.checkNotNull(timezoneReceiver);
    this.receiverRegistrar.unregisterReceiver(timezoneReceiver);
    Preconditions.checkNotNull(timeTickReceiver);
    this.receiverRegistrar.unregisterReceiver(timeTickReceiver);

    // Receivers are removed before super.onStop, the reverse of onStart.
    super.onStop();
  }

  @Override
  public final void onAmbientUpdate() {
    // Each ambient update redraws the list from the controller.
    agendaController.refreshView();
  }

  @Override
  public final void onAmbientEnter(Bundle data) {
    // A launch carrying the complications extra closes on entering ambient instead of switching to
    // the ambient look.
    if (getIntent().getBooleanExtra("com.google.android.clockwork.home.complications", false)) {
      finish();
    } else {
      views.onAmbientModeChanged(data.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT"));
    }
  }

  @Override
  public final void onAmbientExit() {
    views.onAmbientExit();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The controller is destroyed after super.onDestroy, and then the receivers are dropped.
    agendaController.destroy();
    timezoneReceiver = null;
    timeTickReceiver = null;
  }
}
