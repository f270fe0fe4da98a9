/*
 * Creates a LicensePublisher, with all its dependencies, around the given DefaultWcsLogger.
 */
package com.google.android.clockwork.wcs.license;

import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;

/** Creates LicensePublisher. */
public interface LicensePublisher$Factory {
    LicensePublisher create(DefaultWcsLogger wcsLogger);
}
