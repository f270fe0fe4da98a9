/*
 * Holds the application context, system provider mapping and complication manager that
 * package-status update requests need.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.Context;

import com.google.android.clockwork.wcs.complications.SystemProviderMapping;
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationManager;

public final class PackageStatusUpdateRequester {
    /**
     * Application context, so keeping it does not hold on to an activity.
     */
    public final Context appContext;
    public final SystemProviderMapping systemProviderMapping;
    public final AndroidxCompatComplicationManager complicationManager;

    public PackageStatusUpdateRequester(
            Context appContext, SystemProviderMapping systemProviderMapping,
            AndroidxCompatComplicationManager complicationManager) {
        this.appContext = appContext;
        this.systemProviderMapping = systemProviderMapping;
        this.complicationManager = complicationManager;
    }
}
