/*
 * Returns the binder from binderProvider to every client. Before that, it increments one of two
 * metric counters depending on whether the bind intent named a non-empty package.
 */
package com.google.android.clockwork.home.complications;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;

import unnamed.Provider2;

/**
 * Bound service that hands out the provider info binder, logging whether the bind intent named a
 * package.
 */
public class ProviderInfoService extends Hilt_ProviderInfoService {

    public DefaultWcsLogger metricsLogger;

    public Provider2 binderProvider;

    @Override
    public final IBinder onBind(Intent intent) {
        // A null or empty package both count as "without package name". Only a non-empty string
        // counts as "with".
        if (intent.getPackage() != null && !TextUtils.isEmpty(intent.getPackage())) {
            metricsLogger.incrementCounter(
                    WcsCounter.COMPLICATIONS_LAUNCH_PROVIDER_INFO_SERVICE_WITH_PACKAGE_NAME);
        } else {
            metricsLogger.incrementCounter(
                    WcsCounter.COMPLICATIONS_LAUNCH_PROVIDER_INFO_SERVICE_WITHOUT_PACKAGE_NAME);
        }
        // Each bind returns whatever binderProvider yields at that moment.
        return (IBinder) binderProvider.get();
    }
}
