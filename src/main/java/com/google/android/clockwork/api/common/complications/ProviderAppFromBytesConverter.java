/*
 * Singleton registered as the provider-app data spec's converter for reading stored bytes.
 */
package com.google.android.clockwork.api.common.complications;

import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;

public final class ProviderAppFromBytesConverter implements DataSpec$FromBytesConverter {
    public static final ProviderAppFromBytesConverter INSTANCE = new ProviderAppFromBytesConverter();

    private ProviderAppFromBytesConverter() {
    }
}
