/*
 * Holds the Context through which OngoingChipClientImpl binds to and unbinds from the chip
 * service.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.content.Context;

public final class ServiceBinder {
    final Context appContext;

    public ServiceBinder(Context context) {
        this.appContext = context;
    }
}
