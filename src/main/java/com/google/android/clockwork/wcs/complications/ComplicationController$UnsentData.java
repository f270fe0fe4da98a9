/*
 * Immutable pair of complication data and the provider component that sent it, parked per slot by
 * ComplicationController when a send fails so it can be retried.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;
import android.support.wearable.complications.ComplicationData;

public final class ComplicationController$UnsentData {
    public final ComplicationData data;
    public final ComponentName provider;

    public ComplicationController$UnsentData(ComplicationData complicationData, ComponentName componentName) {
        this.data = complicationData;
        this.provider = componentName;
    }
}
