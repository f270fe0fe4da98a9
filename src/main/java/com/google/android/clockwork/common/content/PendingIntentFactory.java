package com.google.android.clockwork.common.content;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/** Builds the process's pending intents from the application context. */
public final class PendingIntentFactory {
    public static final LazyContextSupplier<PendingIntentFactory> INSTANCE =
            new LazyContextSupplier<>(
                    context -> new PendingIntentFactory(context.getApplicationContext()),
                    "PendingIntentFactory");

    private final Context context;

    public PendingIntentFactory(Context context) {
        this.context = context;
    }

    /**
     * A broadcast pending intent with request code 0: intents equal under Intent.filterEquals share
     * one PendingIntent, whose extras are updated.
     */
    public PendingIntent getBroadcast(Intent intent) {
        return PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
