/*
 * Supplies the home app's third-party licence text, kept as a raw resource, to a licence
 * formatter. The text is labelled with the name of the package that owns the resource.
 */
package com.google.android.clockwork.home.license;

import android.content.res.Resources;

import com.google.android.wearable.app.R;
import com.google.common.base.Charsets;

import java.io.IOException;
import java.io.InputStreamReader;

import com.google.common.base.Preconditions;

/** Provides access to third-party licenses. */
public final class HomeLicenseDataProvider implements AppLicenseDataProvider {
    private final int homeLicenseResourceId;
    private final Resources resources;

    public HomeLicenseDataProvider(Resources resources) {
        this.resources = (Resources) Preconditions.checkNotNull(resources);
        Preconditions.checkArgument(true);
        this.homeLicenseResourceId = R.raw.third_party_licenses;
    }

    @Override
    public final void append(AppLicenseFormatter formatter) throws IOException {
        // The formatter receives a UTF-8 reader over the raw resource bytes and the resource's
        // package name as the label.
        formatter.format(this.resources.getResourcePackageName(this.homeLicenseResourceId), new InputStreamReader(this.resources.openRawResource(this.homeLicenseResourceId), Charsets.UTF_8));
    }
}
