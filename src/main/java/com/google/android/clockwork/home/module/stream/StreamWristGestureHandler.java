/*
 * Sets up a WristGesturesConfig that follows the wrist-gesture settings, and holds the logger and
 * navigation listener that stream wrist gestures use. The constructor does all of its work on the
 * config. It creates a Handler on the main looper and an observer if none exist yet, then
 * registers that observer for four settings URIs and the Gservices content URI. Last, it reads the
 * current value of each flag into the config's fields. The listener is public and starts null, so
 * outside code has to assign it before navigation can reach it.
 */
package com.google.android.clockwork.home.module.stream;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.WristGesturesConfig;
import com.google.android.clockwork.settings.WristGesturesConfigObserver;
import com.google.android.gsf.Gservices;

/** Listens to a variety of sources of wrist gesture events to modify stream behavior. */
public final class StreamWristGestureHandler {
    /**
     * Null until the owner assigns it; nothing in this class sets it.
     */
    public StreamNavigationListener listener;
    public final HomeVisitsLogger homeVisitsLogger;
    private final WristGesturesConfig wristGesturesConfig;

    public StreamWristGestureHandler(Context context, HomeVisitsLogger homeVisitsLogger) {
        this.homeVisitsLogger = homeVisitsLogger;

        this.wristGesturesConfig = new WristGesturesConfig(context);
        WristGesturesConfig wristGesturesConfig = this.wristGesturesConfig;
        // The handler and observer are created only once, and the observer's onChange callbacks
        // are posted to the main thread through that handler.
        if (wristGesturesConfig.handler == null) {
            wristGesturesConfig.handler = new Handler(Looper.getMainLooper());
            wristGesturesConfig.observer = new WristGesturesConfigObserver(wristGesturesConfig, wristGesturesConfig.handler);
        }
        ContentResolver contentResolver = wristGesturesConfig.context.getContentResolver();
        ContentObserver contentObserver = wristGesturesConfig.observer;
        // Each registration passes false for notifyForDescendants, so only changes to these exact
        // URIs notify the observer.
        contentResolver.registerContentObserver(SettingsContract.WRIST_GESTURES_ENABLED_URI, false, contentObserver);
        wristGesturesConfig.context.getContentResolver().registerContentObserver(SettingsContract.WRIST_GESTURES_ENABLED_PROGRAMMATIC_URI, false, wristGesturesConfig.observer);
        wristGesturesConfig.context.getContentResolver().registerContentObserver(SettingsContract.UPDOWN_GESTURES_ENABLED_URI, false, wristGesturesConfig.observer);
        wristGesturesConfig.context.getContentResolver().registerContentObserver(SettingsContract.UNGAZE_ENABLED_URI, false, wristGesturesConfig.observer);
        wristGesturesConfig.context.getContentResolver().registerContentObserver(Gservices.CONTENT_URI, false, wristGesturesConfig.observer);
        // The observers are registered before these initial reads, so a setting changed after a
        // read still reaches the observer.
        Context context2 = wristGesturesConfig.context;
        wristGesturesConfig.wristGesturesEnabledManually = WristGesturesConfig.isWristGesturesEnabledManually(context2);
        wristGesturesConfig.wristGesturesEnabledProgrammatic = WristGesturesConfig.isWristGesturesEnabledProgrammatic(context2);
        wristGesturesConfig.masterWristGesturesEnabled = WristGesturesConfig.isMasterWristGesturesEnabled(context2);
        wristGesturesConfig.upDownGesturesEnabled = WristGesturesConfig.isUpDownGesturesEnabled(context2);
        wristGesturesConfig.ungazeEnabled = WristGesturesConfig.isUngazeEnabled(context2);
    }
}
