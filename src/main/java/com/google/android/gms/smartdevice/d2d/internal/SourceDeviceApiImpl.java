/*
 * Holds the shared client builder and key for the source device API; the builder is created once,
 * at class load.
 */
package com.google.android.gms.smartdevice.d2d.internal;

import com.google.android.gms.common.api.Api;

public final class SourceDeviceApiImpl {
    public static final Api.AbstractClientBuilder CLIENT_BUILDER;
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();

    static {
        CLIENT_BUILDER = new SourceDeviceApiImpl$1();
    }
}
