/*
 * Provides one shared from-bytes converter instance, which EsimApi attaches to the watch info data
 * spec.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;

public final class EsimWatchInfoParser implements DataSpec$FromBytesConverter {

    public static final EsimWatchInfoParser INSTANCE =
            new EsimWatchInfoParser();

    private EsimWatchInfoParser() {
    }
}
