/*
 * Static factory for dependency injection that builds a DeviceIdProvider around the given context.
 */
package com.google.android.clockwork.wcs.audit;

import android.content.Context;

import javax.inject.Provider;

public final class DeviceIdProvider_Factory implements Provider {
    public static DeviceIdProvider newInstance(Context context) {
        return new DeviceIdProvider(context);
    }

    @Override
    public final Object get() {
        throw null;
    }
}
