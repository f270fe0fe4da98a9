/*
 * Pairs a ComplicationData that could not be delivered with the provider it came from;
 * checkNotNull rejects null data, while a null provider is kept as is.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.support.wearable.complications.ComplicationData;

import com.google.common.base.Preconditions;

final class ComplicationController$UnsentData {
    public final ComplicationData data;
    public final ComponentName provider;

    public ComplicationController$UnsentData(ComplicationData data, ComponentName provider) {
        this.data = (ComplicationData)Preconditions.checkNotNull(data);
        this.provider = provider;
    }
}
