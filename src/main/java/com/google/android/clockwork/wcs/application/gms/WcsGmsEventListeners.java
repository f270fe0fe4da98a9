/*
 * Bundles the dependencies that the dispatching listener service needs for handling GMS wearable
 * events. Most listeners are kept as Lazy so they are built only when an event needs them. It also
 * keeps the application context and a Vibrator.
 */
package com.google.android.clockwork.wcs.application.gms;

import android.content.Context;
import android.os.Vibrator;

import com.google.android.clockwork.wcs.audit.DeviceIdProvider;
import com.google.common.base.Preconditions;

import dagger.Lazy;

public final class WcsGmsEventListeners {
    /**
     * In the Vibrator pattern format, values alternate between an off and an on duration in
     * milliseconds. Here that means no delay, then two 250 ms pulses each followed by 250 ms of
     * silence. The disconnect pattern is one 1500 ms pulse.
     */
    public static final long[] VIBRATOR_CONNECT_CADENCE = {0, 250, 250, 250, 250};
    public static final long[] VIBRATOR_DISCONNECT_CADENCE = {0, 1500};
    public final Lazy bluetoothSettingsListener;
    public final Lazy companionTimeListener;
    public final Lazy companionUnpairedHandler;
    public final Context context;
    public final DeviceIdProvider deviceIdProvider;
    public final Lazy hotwordSettingsListener;
    public final Lazy newHomeContactSync;
    public final Lazy phoneStateListener;
    public final Vibrator vibrator;
    public final Lazy wcsLogger;
    public final Lazy wfEditingCompanionClient;

    public WcsGmsEventListeners(Context context, DeviceIdProvider deviceIdProvider, Lazy bluetoothSettingsListener, Lazy hotwordSettingsListener, Lazy phoneStateListener, Lazy newHomeContactSync, Lazy companionTimeListener, Lazy companionUnpairedHandler, Lazy wfEditingCompanionClient, Lazy wcsLogger) {
        // The application context is stored rather than the one passed in, while the Vibrator is
        // fetched through the passed context.
        this.context = context.getApplicationContext();
        this.deviceIdProvider = deviceIdProvider;
        this.bluetoothSettingsListener = bluetoothSettingsListener;
        this.hotwordSettingsListener = hotwordSettingsListener;
        this.phoneStateListener = phoneStateListener;
        this.newHomeContactSync = newHomeContactSync;
        this.companionTimeListener = companionTimeListener;
        this.companionUnpairedHandler = companionUnpairedHandler;
        this.vibrator = (Vibrator) context.getSystemService(Vibrator.class);
        this.wfEditingCompanionClient = wfEditingCompanionClient;
        // A null logger fails here with a NullPointerException at construction, not later at first
        // use.
        Preconditions.checkNotNull(wcsLogger);
        this.wcsLogger = wcsLogger;
    }
}
