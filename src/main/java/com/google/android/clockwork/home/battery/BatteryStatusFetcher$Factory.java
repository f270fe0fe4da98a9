/*
 * Holds the context and looper used to build each fetcher; it keeps the application context and
 * rejects a null looper.
 */
package com.google.android.clockwork.home.battery;

import android.content.Context;
import android.os.Looper;

import com.google.common.base.Preconditions;

public final class BatteryStatusFetcher$Factory {
    public final Context context;
    public final Looper looper;

    public BatteryStatusFetcher$Factory(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        this.looper = (Looper) Preconditions.checkNotNull(looper);
    }
}
