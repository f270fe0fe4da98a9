package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.clearcut.ClearcutLoggerApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api$zza;
import com.google.android.gms.common.api.Api$zzc;

public final class LocationServices {
    private static final Api$zzc clientKey;
    private static final Api$zza clientBuilder;
    public static final Api API;
    @Deprecated
    private static final FusedLocationProviderApi FusedLocationApi;
    @Deprecated
    private static final GeofencingApi GeofencingApi;
    @Deprecated
    private static final SettingsApi SettingsApi;

    static {
        // The key and builder are registered together under the name LocationServices.API.
        clientKey = new Api$zzc((byte) 0);
        clientBuilder = new zzan();
        API = new Api("LocationServices.API", clientBuilder, clientKey);
        // These deprecated API objects are created once and are private to this class.
        FusedLocationApi = new FusedLocationProviderApi();
        GeofencingApi = new GeofencingApi();
        SettingsApi = new SettingsApi();
    }

    /**
     * Returns a new client on every call. Nothing is cached.
     */
    public static ClearcutLoggerApi getFusedLocationProviderClient(Context context) {
        return new ClearcutLoggerApi(context, (byte)0);
    }
}
