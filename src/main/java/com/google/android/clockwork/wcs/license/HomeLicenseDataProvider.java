/*
 * Supplies this app's own bundled third_party_licenses raw resource to the formatter, titled with
 * that resource's package name.
 */
package com.google.android.clockwork.wcs.license;

import android.content.res.Resources;

import com.google.android.wearable.app.R;
import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStreamReader;

public final class HomeLicenseDataProvider implements AppLicenseDataProvider {
    private final Resources resources;

    public HomeLicenseDataProvider(Resources resources) {
        this.resources = Preconditions.checkNotNull(resources);

        Preconditions.checkArgument(true);
    }

    @Override
    public final void append(AppLicenseFormatter appLicenseFormatter) throws IOException {
        // The stream is decoded as UTF-8, and format closes it on both success and failure.
        appLicenseFormatter.format(this.resources.getResourcePackageName(R.raw.third_party_licenses),
                new InputStreamReader(this.resources.openRawResource(R.raw.third_party_licenses), Charsets.UTF_8));
    }
}
