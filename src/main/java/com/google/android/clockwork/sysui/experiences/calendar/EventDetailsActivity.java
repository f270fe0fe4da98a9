/*
 * Shows one calendar event. onCreate inflates the layout and stores the found views in the
 * EventDetailView shared with EventDetailsController, which renders into it. The event comes from
 * the intent, either as a parceled instance shown directly or as an id loaded by a background task
 * kept in the controller's pendingLoads. Time-zone and time-tick receivers built in onCreate are
 * registered from onStart to onStop. Resume and pause log open and close metrics and jank
 * tracking. Ambient callbacks go to the view, or close the screen when it was launched with the
 * complications extra.
 */
package com.google.android.clockwork.sysui.experiences.calendar;

import dagger.Lazy;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextClock;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

import com.google.common.base.Preconditions;

import java.util.List;

import unnamed.AsyncTaskBase;
import unnamed.BroadcastRegistrar;
import unnamed.EventDetailView;
import unnamed.EventDetailsActivityBase;
import unnamed.EventDetailsController;
import unnamed.EventDetailsLoadTask;
import unnamed.EventDetailsTimeTickReceiver;
import unnamed.EventDetailsTimeZoneReceiver;
import unnamed.ExecutorProvider;
import unnamed.LogUtil;
import unnamed.Shim;
import unnamed.SysUiStateHolder;
import unnamed.WearEvent;
import unnamed.WearUtils;

/** Displays the details of a calendar event. */
public class EventDetailsActivity extends EventDetailsActivityBase {

  /**
   * These public dependencies are read from onCreate on, so they must be set before it runs.
   */
  public BroadcastRegistrar receiverRegistrar;
  public Lazy metricsProvider;
  public ExecutorProvider executors;
  public EventDetailView views;
  public EventDetailsController presenter;

  /**
   * Created in onCreate, registered in onStart, unregistered in onStop and dropped in onDestroy;
   * the null checks in onStart and onStop depend on onCreate having built them.
   */
  private BroadcastReceiver timezoneReceiver;
  private BroadcastReceiver timeTickReceiver;

  public EventDetailsActivity() {}

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);
    // views and presenter.view end up as the same object, so these field assignments are what the
    // controller later draws into.
    EventDetailView detailView = views;
    ViewGroup rootView = (ViewGroup) findViewById(R.id.root_view);
    Preconditions.checkNotNull(rootView);
    detailView.rootView = rootView;
    // The layout is attached to rootView, so the lookups below find its children there.
    detailView.inflater.inflate(R.layout.activity_event_details, rootView, true /* attachToRoot */);

    // Each lookup is null-checked at once, so a layout missing one of these ids fails here rather
    // than at first use.
    ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
    Preconditions.checkNotNull(scrollView);
    detailView.scrollView = scrollView;
    ImageView iconView = rootView.findViewById(R.id.icon);
    Preconditions.checkNotNull(iconView);
    detailView.iconView = iconView;
    AmbientableTextView messageView = rootView.findViewById(R.id.message);
    Preconditions.checkNotNull(messageView);
    detailView.messageView = messageView;
    TextClock clockView = rootView.findViewById(R.id.clock);
    Preconditions.checkNotNull(clockView);
    detailView.clockView = clockView;
    AmbientableTextView titleView = rootView.findViewById(R.id.title);
    Preconditions.checkNotNull(titleView);
    detailView.titleView = titleView;
    View timeView = rootView.findViewById(R.id.time_row);
    Preconditions.checkNotNull(timeView);
    detailView.timeView = timeView;
    View locationRow = rootView.findViewById(R.id.location_row);
    Preconditions.checkNotNull(locationRow);
    detailView.locationRow = locationRow;
    View attendeesRow = rootView.findViewById(R.id.attendees_row);
    Preconditions.checkNotNull(attendeesRow);
    detailView.attendeesRow = attendeesRow;
    View descriptionRow = rootView.findViewById(R.id.description_row);
    Preconditions.checkNotNull(descriptionRow);
    detailView.descriptionRow = descriptionRow;
    View organizerRow = rootView.findViewById(R.id.organizer_row);
    Preconditions.checkNotNull(organizerRow);
    detailView.organizerRow = organizerRow;
    EventDetailView presenterView = views;
    Preconditions.checkNotNull(presenterView);
    // presenter.view must be set before the receivers are built and before showEventFromIntent,
    // both of which go through the controller.
    presenter.view = presenterView;

    timezoneReceiver =
        new EventDetailsTimeZoneReceiver(
            presenter, executors.getUiExecutor());
    timeTickReceiver =
        new EventDetailsTimeTickReceiver(
            presenter, executors.getUiExecutor());

    showEventFromIntent(getIntent());
    // Ambient support is set up only below API level R.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      setUpAmbientMode();
    }
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    // Every load still pending is cancelled, then the list is emptied so the controller holds no
    // finished tasks.
    List loadTasks = presenter.pendingLoads;
    int size = loadTasks.size();
    for (int i = 0; i < size; i++) {
      ((AsyncTaskBase) loadTasks.get(i)).cancel(true);
    }
    presenter.pendingLoads.clear();
    timezoneReceiver = null;
    timeTickReceiver = null;
  }

  @Override
  protected final void onPause() {
    super.onPause();
    SysUiStateHolder refreshScheduler = presenter.refreshScheduler;
    LogUtil.debug("AgendaMetricsLogger", "eventDetailsClosed");
    ((Shim) refreshScheduler.source).registerObserver(
        WearEvent.CALENDAR_AGENDA_EVENT_DETAILS_CLOSE);
    ((Shim) metricsProvider.get()).unregisterListener("EventDetailsActivity.Jank");
  }

  @Override
  protected final void onResume() {
    super.onResume();
    SysUiStateHolder refreshScheduler = presenter.refreshScheduler;
    LogUtil.debug("AgendaMetricsLogger", "eventDetailsOpened");
    ((Shim) refreshScheduler.source).registerObserver(
        WearEvent.CALENDAR_AGENDA_EVENT_DETAILS_VIEW);
    ((Shim) metricsProvider.get()).registerListener("EventDetailsActivity.Jank");
  }

  @Override
  protected final void onStart() {
    super.onStart();
    LogUtil.debug("EventDetailsActivity", "Registering receivers");
    Preconditions.checkNotNull(timezoneReceiver);
    receiverRegistrar.registerReceiver(timezoneReceiver, new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));
    Preconditions.checkNotNull(timeTickReceiver);
    receiverRegistrar.registerReceiver(timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
    // The same controller call also runs on each ambient update.
    presenter.release();
  }

  @Override
  protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Storing the new intent lets later getIntent calls, such as the complications check in
    // onAmbientEnter, see its extras.
    setIntent(intent);
    showEventFromIntent(intent);
  }

  @Override
  protected final void onStop() {
    LogUtil.debug("EventDetailsActivity", "Removing receivers");
    Preconditions.checkNotNull(timezoneReceiver);
    // Receivers are removed before super.onStop, the reverse of onStart, which adds them after
    // super.onStart.
    receiverRegistrar.unregisterReceiver(timezoneReceiver);
    Preconditions.checkNotNull(timeTickReceiver);
    receiverRegistrar.unregisterReceiver(timeTickReceiver);

    super.onStop();
  }

  @Override
  public final void onAmbientEnter(Bundle data) {
    // A launch carrying the complications extra closes on entering ambient instead of switching to
    // the ambient look.
    if (getIntent().getBooleanExtra("com.google.android.clockwork.home.complications", false)) {
      finish();
    } else {
      // A missing low-bit extra reads as false.
      presenter.view.onAmbientModeChanged(data.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT"));
    }
  }

  @Override
  public final void onAmbientUpdate() {
    presenter.release();
  }

  @Override
  public final void onAmbientExit() {
    presenter.view.onAmbientExit();
  }

  private final void showEventFromIntent(Intent intent) {
    // A parceled event wins; the id path is used only when no "event_instance" extra is present.
    EventInstance event =
        (EventInstance) intent.getParcelableExtra("event_instance");
    if (event != null) {
      presenter.view.showEvent(event);
    } else {
      // A missing or zero beginTime becomes a null begin for the load task; for example 0 gives
      // null, while 5000 gives Long 5000.
      long intentBeginMillis = intent.getLongExtra("beginTime", 0L);
      Long eventId = WearUtils.getEventIdFromIntent(intent);
      Long beginMillis = intentBeginMillis == 0L ? null : Long.valueOf(intentBeginMillis);
      // Without an id there is nothing to load, so the empty state is shown and the missing data
      // is logged.
      if (eventId == null) {
        presenter.view.showEmptyState();
        presenter.refreshScheduler.logDataNotPresent();
        return;
      }
      // Show the loading state while the event is looked up.
      EventDetailView detailView = presenter.view;
      detailView.scrollView.setVisibility(View.GONE);
      detailView.iconView.setVisibility(View.VISIBLE);
      detailView.messageView.setVisibility(View.GONE);
      AsyncTaskBase loadTask = new EventDetailsLoadTask(presenter, beginMillis);
      loadTask.execute(new Long[] {eventId});
      // The task is tracked so that onDestroy can cancel it if it is still running.
      presenter.pendingLoads.add(loadTask);
    }
  }
}
