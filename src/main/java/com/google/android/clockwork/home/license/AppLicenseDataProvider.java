package com.google.android.clockwork.home.license;

import java.io.IOException;

/**
 * Source of license texts that are appended to an {@link AppLicenseFormatter}.
 */
public interface AppLicenseDataProvider {
    /**
     * Appends zero or more license sections. IO errors from reading license text propagate.
     */
    void append(AppLicenseFormatter appLicenseFormatter) throws IOException;
}
