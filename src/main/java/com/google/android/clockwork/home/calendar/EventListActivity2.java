/*
 * Shows the agenda list. onCreate builds the formatter, an EventListView and an AgendaController
 * that both launch activities through this activity, starts the controller and records how long
 * creation took. onStart resets the formatter's time zone, registers time zone, time tick and
 * local refresh receivers, and refreshes the controller only if it has never started or its
 * refresh interval has passed; onStop undoes the registrations. Pausing and resuming drive the
 * controller's periodic updater, and ambient mode is forwarded to the list view.
 */
package com.google.android.clockwork.home.calendar;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;
import java.util.TimeZone;

import unnamed.LocalReceivers;
import unnamed.EventDataProvider;
import unnamed.EventDataProviderImpl;
import unnamed.ReceiverRegistrar;
import unnamed.EventLogger;
import unnamed.LogEvent;
import unnamed.TimerEvent;
import unnamed.TimeSourceImpl;
import unnamed.TimeSource;
import unnamed.AgendaController;
import unnamed.PeriodicUpdater;
import unnamed.CalendarLogger;
import unnamed.AgendaRefreshReceiver;
import unnamed.AgendaTimeZoneReceiver;
import unnamed.AgendaTimeTickReceiver;
import unnamed.EventListView;
import unnamed.CalendarSettings;
import unnamed.HomeSettings;
import unnamed.CalendarFeatures;
import unnamed.MainThreadExecutor;
import com.google.android.clockwork.common.logging.LogUtil;
import unnamed.Tickers;
import unnamed.TimerRecorder;
import unnamed.StartupTimer;
import unnamed.OobeBaseActivity;

import com.google.common.base.Preconditions;

/**
 * This {@link Activity} is responsible for displaying the event list.
 */
public class EventListActivity2 extends OobeBaseActivity {
    public LocalReceivers receiverManager;
    public AgendaController agendaController;
    public EventTimeFormatter formatter;

    private EventListView agendaView;
    private ReceiverRegistrar receiverRegistrar;
    /**
     * Started when the activity object is constructed, so the timer recorded at the end of
     * onCreate covers construction through creation.
     */
    private final StartupTimer lifecycleToken = StartupTimer.start();

    private final BroadcastReceiver refreshReceiver = new AgendaRefreshReceiver(this);

    private final BroadcastReceiver timeZoneReceiver = new AgendaTimeZoneReceiver(this);
    private final BroadcastReceiver timeTickReceiver = new AgendaTimeTickReceiver(this);

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.event_list_activity);

        this.formatter = new EventTimeFormatter(
                (TimeSourceImpl) TimeSource.INSTANCE.get(this),
                getResources(),
                android.text.format.DateFormat.getTimeFormat(this),
                Locale.getDefault(),
                TimeZone.getDefault());
        this.agendaView = new EventListView(
                this::startActivity,
                (View) Preconditions.checkNotNull(findViewById(2131428060)),
                LayoutInflater.from(this),
                formatter);

        // The raw logger goes to the controller both directly and wrapped in a CalendarLogger.
        EventLogger logger = EventLogger.get(this);
        CalendarLogger source = new CalendarLogger(logger);
        this.agendaController = new AgendaController(
                this::startActivity,
                (EventDataProviderImpl) EventDataProvider.INSTANCE.get(this),
                this.agendaView,
            (CalendarSettings) CalendarSettings.INSTANCE.get(this),
            (TimeSourceImpl) TimeSource.INSTANCE.get(this),
            logger,
            source,
                CalendarFeatures.AGENDA,
                (HomeSettings) HomeSettings.INSTANCE.get(this),
                Tickers.SYSTEM,
                MainThreadExecutor.get());

        // Started once per creation and paired with destroy in onDestroy.
        this.agendaController.start();

        this.receiverRegistrar = (ReceiverRegistrar) ReceiverRegistrar.INSTANCE.get(this);
        this.receiverManager = LocalReceivers.getInstance(this);

        setAmbientEnabled();

        TimerRecorder.getInstance().recordTimer(
            this.lifecycleToken,
            TimerEvent.EVENT_LIST_CREATED);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        agendaController.destroy();
    }

    @Override
    public final void onEnterAmbient(Bundle persistedState) {
        super.onEnterAmbient(persistedState);
        if (getIntent().getBooleanExtra("com.google.android.clockwork.home.complications", false) == true) {
            finish();
        } else {
            boolean lowBitAmbient = persistedState.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false);
            agendaView.enterAmbientMode(lowBitAmbient);
        }
    }

    @Override
    public final void onExitAmbient() {
        super.onExitAmbient();
        this.agendaView.exitAmbientMode();
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        AgendaController ac = this.agendaController;
        // A null controller view is checked first, as in onStart; rotary input then scrolls by the
        // delta rounded to an int, other motion goes to the superclass, and false comes back only
        // when it declines.
        if ((ac.view != null) && ac.rotaryHelper.isRotaryEvent(event)) {
            ac.view.scrollBy(Math.round(ac.rotaryHelper.getRotaryDelta(event)));
        } else if (!super.onGenericMotionEvent(event)) {
            return false;
        }

        return true;
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent changes; unlike the details screen nothing is reloaded, so the
        // new intent matters only to later getIntent calls such as the complications check in
        // onEnterAmbient.
        setIntent(intent);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // The controller may have no updater, in which case pausing does nothing.
        PeriodicUpdater g = this.agendaController.updater;
        if (g != null) {
            g.pause();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Same null guard as onPause.
        PeriodicUpdater g = this.agendaController.updater;
        if (g != null) {
            g.resume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Receivers are off while stopped, so a zone change in that time would be missed;
        // resetting here picks up the current default.
        this.formatter.setTimeZone(TimeZone.getDefault());

        LogUtil.debug(
            "CwCal",
            "Registering receivers");
        this.receiverRegistrar.register(
            this.timeZoneReceiver,
            new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
        this.receiverRegistrar.register(
            this.timeTickReceiver,
            new IntentFilter(Intent.ACTION_TIME_TICK));
        // The refresh broadcast uses the local receivers rather than the system registrar.
        this.receiverManager.register(
            this.refreshReceiver,
            new IntentFilter("com.google.android.clockwork.home.calendar.REFRESH_AGENDA_CONTROLLER_UI"));

        AgendaController controller = this.agendaController;
        // The receivers above stay registered even on this early return; onStop removes them as
        // usual.
        if (controller.view == null) {
            Log.w("AgendaController", "onStart called in destroyed state");
            return;
        }

        if (Log.isLoggable("AgendaController", Log.DEBUG)) {
            Log.d("AgendaController", "onStart");
        }

        // A lastStartTimeMillis of 0 means no refresh has run yet. Otherwise, with a last refresh
        // at T, a start before T + REFRESH_INTERVAL_MS skips logging and refreshing, and one at or
        // after it refreshes and moves T forward; starts that skip the refresh leave T unchanged.
        if (controller.lastStartTimeMillis == 0
            || (controller.clock.now()
                - controller.lastStartTimeMillis >= AgendaController.REFRESH_INTERVAL_MS)) {
            controller.lastStartTimeMillis = controller.clock.now();
            controller.logger.log(
                LogEvent.WEAR_CALENDAR_AGENDA_START);
            controller.refresh();
        }
    }

    @Override
    protected final void onStop() {
        LogUtil.debug(
            "CwCal",
            "Removing receivers");
        // Unregistering before super.onStop mirrors the registrations made in onStart.
        receiverRegistrar.unregister(this.timeZoneReceiver);
        receiverRegistrar.unregister(this.timeTickReceiver);
        receiverManager.unregister(this.refreshReceiver);
        super.onStop();
    }

    @Override
    public final void onUpdateAmbient() {
        super.onUpdateAmbient();
        AgendaController controller = this.agendaController;
        // Ambient updates call update rather than the refresh onStart uses, and they ignore the
        // refresh interval.
        controller.update();
    }
}
