/*
 * Provides one shared from-bytes converter instance, which EsimApi attaches to the default
 * downloadable profiles data spec.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;

public final class DefaultDownloadableProfilesParser
        implements DataSpec$FromBytesConverter {

    public static final DefaultDownloadableProfilesParser INSTANCE =
            new DefaultDownloadableProfilesParser();

    private DefaultDownloadableProfilesParser() {
    }
}
