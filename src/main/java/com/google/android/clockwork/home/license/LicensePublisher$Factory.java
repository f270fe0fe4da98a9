/*
 * Holds the Context that LicensePublisher.FACTORY supplies when it creates this object.
 */
package com.google.android.clockwork.home.license;

import android.content.Context;

public final class LicensePublisher$Factory {
    public final Context context;

    LicensePublisher$Factory(final Context context) {
        this.context = context;
    }
}
