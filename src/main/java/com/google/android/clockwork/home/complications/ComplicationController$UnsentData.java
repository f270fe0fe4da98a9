package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.support.wearable.complications.ComplicationData;

import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;

/**
 * One pending send per complication id. data must not be null. provider may be null, as for
 * placeholder data.
 */
final class ComplicationController$UnsentData {
    public final ComplicationData data;
    public final ComponentName provider;

    public ComplicationController$UnsentData(ComplicationData data, ComponentName provider) {
        this.data = (ComplicationData)BinderProvider$Initializer.checkNotNull(data);
        this.provider = provider;
    }
}
