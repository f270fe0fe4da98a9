/*
 * Registers itself on the module bus in initialize, and each @Subscribe handler turns one bus
 * event into a call on the shared HomeVisitsLogger. Screen-on and leaving ambient mode start a
 * visit, while screen-off and entering ambient mode log its stop. Airplane-mode changes and first
 * touch are logged as streamlet user actions, and power and dock changes as system events. Battery
 * level is only stored on the logger. Handlers that write the logger's first-touch or screen-on
 * time hold the logger's lock while doing so.
 */
package com.google.android.clockwork.home.module.logging;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.DockEvent;
import com.google.android.clockwork.home.events.FirstTouchEvent;
import com.google.android.clockwork.home.events.PowerConnectionEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.events.ScreenOnEvent;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.common.logging.Cw$CwSystemLog;
import com.google.common.logging.Cw$CwSystemLog$Builder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Module for logging CwEvents.
 *
 * <p>
 * Subscribes to modulebus events and forwards them to the {@link HomeVisitsLogger}, starting and
 * stopping home visits and logging user actions and system events.
 */
public final class LoggingModule implements BasicModule, ModuleBus$Registrant {
    private final HomeVisitsLogger homeVisitsLogger;

    public LoggingModule(Activity activity) {
        // The logger is obtained through HomeVisitsLogger.INSTANCE rather than built here, and
        // this module keeps no other state.
        homeVisitsLogger = HomeVisitsLogger.INSTANCE.get(activity);
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        // Registration hands this object's @Subscribe methods to the bus; until initialize runs,
        // none of the handlers below receive events.
        moduleBus.register(this);
    }

    @Subscribe
    public void onScreenOn(ScreenOnEvent event) {
        HomeVisitsLogger logger = homeVisitsLogger;
        logger.startVisit("enter_screen_on");
        // Each screen-on resets the first-touch time to -1, so a touch from an earlier visit is
        // not carried over; both fields are written together under the logger's lock.
        synchronized (logger.lock) {
            logger.firstTouchTimeMs = -1L;
            logger.lastScreenOnMs = SystemClock.elapsedRealtime();
        }
    }

    @Subscribe
    public void onScreenOff(ScreenOffEvent event) {
        homeVisitsLogger.logStopEvent("enter_screen_off");
    }

    @Subscribe
    public void onAirplaneModeChanged(AirplaneModeStateEvent event) {
        HomeVisitsLogger logger = homeVisitsLogger;
        boolean inAirplaneMode = event.inAirplaneMode;
        logger.logStreamletVisitEvent(((Cw$CwStreamletLog$Builder) Cw$CwStreamletLog.DEFAULT_INSTANCE
                .createBuilder())
                .setUserActionEvent(inAirplaneMode ? "airplane_on" : "airplane_off"));
    }

    @Subscribe
    public void onPowerConnectionEvent(PowerConnectionEvent event) {
        HomeVisitsLogger logger = homeVisitsLogger;
        boolean connected = event.connected;
        // Power changes skip the visit logger and go straight to its cwEventLogger, as a CwEvent
        // wrapping a system log of charging or not_charging.
        logger.cwEventLogger.logEvent(
                ((Cw$CwEvent$Builder) Cw$CwEvent.DEFAULT_INSTANCE
                        .createBuilder())
                .setSystemLog(((Cw$CwSystemLog$Builder) Cw$CwSystemLog.DEFAULT_INSTANCE
                        .createBuilder())
                    .setSystemEvent(connected ? "charging" : "not_charging")));
    }

    @Subscribe
    public void onDockEvent(DockEvent event) {
        HomeVisitsLogger logger = homeVisitsLogger;
        int dockState = event.dockState;
        // Any non-zero dock state counts as docked: 0 logs undocked, while 1 or 2 both log docked.
        boolean isDocked = dockState != 0;
        logger.cwEventLogger.logEvent(
                ((Cw$CwEvent$Builder) Cw$CwEvent.DEFAULT_INSTANCE
                        .createBuilder())
                .setSystemLog(((Cw$CwSystemLog$Builder) Cw$CwSystemLog.DEFAULT_INSTANCE
                        .createBuilder())
                    .setSystemEvent(isDocked ? "docked" : "undocked")));
    }

    @Subscribe
    public void onAmbientEvent(AmbientEvent event) {
        // Only types 2 and 0 act: 2 starts a visit and 0 stops one, and every other type is
        // ignored.
        switch (event.type) {
            case 2:
                homeVisitsLogger.startVisit("exit_ambient_mode");
                break;
            case 0:
                homeVisitsLogger.logStopEvent("enter_ambient_mode");
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onBatteryChargeStateEvent(BatteryChargeStateEvent event) {
        HomeVisitsLogger logger = homeVisitsLogger;
        logger.batteryPercentage = event.normalizedBatteryLevel;
    }

    @Subscribe
    public void onFirstTouch(FirstTouchEvent event) {
        HomeVisitsLogger logger = homeVisitsLogger;
        synchronized (logger.lock) {
            // This uses the logger clock's current time, while onScreenOn records lastScreenOnMs
            // from SystemClock.elapsedRealtime, so the two values are on different time bases.
            logger.firstTouchTimeMs = logger.clock.getCurrentTimeMs();
        }
        HomeVisitsLogger homeVisitsLogger = this.homeVisitsLogger;
        homeVisitsLogger.logStreamletVisitEvent(((Cw$CwStreamletLog$Builder) Cw$CwStreamletLog.DEFAULT_INSTANCE
                .createBuilder())
                .setUserActionEvent("first_touch"));
        homeVisitsLogger.context.sendBroadcast(new Intent("com.google.android.clockwork.FIRST_TOUCH"));
    }

    @Override
    public void destroy() {}

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) { }
}
