/*
 * Holds the application context that OngoingChipClient uses to bind to and unbind from the chip
 * service.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.content.Context;

final class OngoingChipClient$ServiceBinder {
    public final Context appContext;

    OngoingChipClient$ServiceBinder(Context context) {
        super();
        this.appContext = context;
    }
}
