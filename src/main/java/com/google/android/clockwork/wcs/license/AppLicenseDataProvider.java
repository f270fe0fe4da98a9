/*
 * Contract for a source that writes its license text into a shared AppLicenseFormatter.
 */
package com.google.android.clockwork.wcs.license;

import java.io.IOException;

public interface AppLicenseDataProvider {
    void append(AppLicenseFormatter formatter)
            throws IOException;
}
