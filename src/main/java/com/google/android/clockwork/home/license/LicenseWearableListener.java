/*
 * Holds an event logger together with a LicensePublisher for the license data item. Both are
 * null-checked in the constructor and kept as public final fields for the rest of the listener to
 * use.
 */
package com.google.android.clockwork.home.license;

import android.annotation.TargetApi;
import android.os.Build;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.common.flogger.GoogleLogger;

import com.google.common.base.Preconditions;

/**
 * Wearable listener holding the {@link LicensePublisher} for the license data item.
 */
@TargetApi(Build.VERSION_CODES.N)
public final class LicenseWearableListener {
    public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

    public final CwEventLogger cwLogger;
    public final LicensePublisher licensePublisher;

    /**
     * Passing null for either argument fails immediately with a NullPointerException from
     * checkNotNull.
     */
    public LicenseWearableListener(CwEventLogger cwLogger, LicensePublisher licensePublisher) {
        this.cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwLogger);
        this.licensePublisher =
                (LicensePublisher) Preconditions.checkNotNull(licensePublisher);
    }
}
