/*
 * Sets up the wrist-gesture configuration that stream navigation reads. The constructor builds a
 * WristGesturesConfig from the context. It gives the config a main-looper handler and observer if
 * it has none, then registers that observer for four settings URIs and the Gservices URI. Last, it
 * reads the current setting values into the config's fields. Any later change to those URIs
 * reaches the observer on the main thread. mListener is not set by the constructor.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.WristGesturesConfig;
import com.google.android.clockwork.settings.WristGesturesConfigObserver;
import com.google.android.gsf.Gservices;

/** Handles wrist gestures that can be used to navigate in stream. */
public final class StreamWristGestureHandler {
    public final CwEventLogger mCwEventLogger;
    public final WristGesturesConfig mWristGesturesConfig;
    public StreamNavigationListener mListener;

    /** Creates a new StreamWristGestureHandler using context for determining configuration. */
    public StreamWristGestureHandler(
            Context context, CwEventLogger cwEventLogger) {
        mCwEventLogger = cwEventLogger;
        mWristGesturesConfig = new WristGesturesConfig(context);
        WristGesturesConfig wristGesturesConfig = mWristGesturesConfig;
        // The handler and observer are created only once, so a config that already has them keeps
        // its own.
        if (wristGesturesConfig.handler == null) {
            // Binding to the main looper means observer callbacks run on the main thread, whatever
            // thread builds this handler.
            wristGesturesConfig.handler = new Handler(Looper.getMainLooper());
            wristGesturesConfig.observer = new WristGesturesConfigObserver(wristGesturesConfig,
                    wristGesturesConfig.handler);
        }
        // With notifyForDescendants set to false, only changes to exactly these URIs are
        // delivered, not changes to their child URIs.
        wristGesturesConfig.context.getContentResolver()
                .registerContentObserver(SettingsContract.WRIST_GESTURES_ENABLED_URI,
                        false, wristGesturesConfig.observer);
        wristGesturesConfig.context.getContentResolver()
                .registerContentObserver(SettingsContract.WRIST_GESTURES_ENABLED_PROGRAMMATIC_URI,
                        false, wristGesturesConfig.observer);
        wristGesturesConfig.context.getContentResolver()
                .registerContentObserver(SettingsContract.UPDOWN_GESTURES_ENABLED_URI,
                        false, wristGesturesConfig.observer);
        wristGesturesConfig.context.getContentResolver()
                .registerContentObserver(SettingsContract.UNGAZE_ENABLED_URI,
                        false, wristGesturesConfig.observer);
        // Gservices changes trigger the same observer as the settings URIs.
        wristGesturesConfig.context.getContentResolver()
                .registerContentObserver(Gservices.CONTENT_URI, false, wristGesturesConfig.observer);
        // Initial values are read after the observers are registered, so a change made from this
        // point on is also reported to the observer.
        Context configContext = wristGesturesConfig.context;
        wristGesturesConfig.wristGesturesEnabledManually =
                WristGesturesConfig.isWristGesturesEnabledManually(configContext);
        wristGesturesConfig.wristGesturesEnabledProgrammatic =
                WristGesturesConfig.isWristGesturesEnabledProgrammatic(configContext);
        wristGesturesConfig.masterWristGesturesEnabled =
                WristGesturesConfig.isMasterWristGesturesEnabled(configContext);
        wristGesturesConfig.upDownGesturesEnabled =
                WristGesturesConfig.isUpDownGesturesEnabled(configContext);
        wristGesturesConfig.ungazeEnabled = WristGesturesConfig.isUngazeEnabled(configContext);
    }
}
