package com.google.android.clockwork.home.module.launcher;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.clockwork.common.time.MonotoneClock;

/**
 * Logger of launcher metrics and events.
 *
 * Events are stamped with the elapsed realtime and sent as local broadcasts to
 * {@link LauncherLoggingReceiver}.
 */
public final class LauncherLogger {
    private final MonotoneClock clock;
    public final Context context;

    LauncherLogger(Context context, MonotoneClock clock) {
        this.context = context;
        this.clock = clock;
    }

    /** Logs a close event. */
    final void closeLauncher() {
        final Intent intent = new Intent("com.google.android.wear.home.launcher.CLOSE");
        enqueueWork(context, intent);
    }

    /**
     * Stamps the time when the event is sent, so callers only fill in event data. The explicit
     * class routes the intent to LauncherLoggingReceiver, and the broadcast stays within this
     * process.
     */
    final void enqueueWork(Context context, Intent intent) {
        intent.putExtra("elapsed_real_time_ms", clock.getElapsedRealtimeMs());
        intent.setClass(context, LauncherLoggingReceiver.class);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
