/*
 * Holds the application context that createEntity uses to read android_id.
 */
package com.google.android.clockwork.wcs.audit;

import android.content.Context;

public final class DeviceIdProvider {
    public final Context appContext;

    public DeviceIdProvider(Context appContext) {
        this.appContext = appContext;
    }
}
