/*
 * A Function for executeOnControlClient that asks the connected control client for the default
 * complication provider policies and types of the captured watch face component.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import android.content.ComponentName;

import androidx.wear.watchface.client.WatchFaceControlClient;

import java.util.function.Function;

public final /* synthetic */ class ComplicationSlotAndPolicyHelper$$ExternalSyntheticLambda0 implements Function {
    public final ComponentName name;

    public ComplicationSlotAndPolicyHelper$$ExternalSyntheticLambda0(ComponentName name) {
        this.name = name;
    }

    @Override
    public final Object apply(Object client) {
        return ((WatchFaceControlClient) client).getDefaultComplicationProviderPoliciesAndType(this.name);
    }
}
