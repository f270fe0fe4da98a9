/*
 * Class initialization builds the "LocationServices.API" descriptor from a new ClientKey and a
 * LocationClientImpl builder, and also creates the deprecated Fused, Geofencing and Settings API
 * objects. getFusedLocationProviderClient creates a new client on every call.
 */
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.internal.LocationClientImpl;

public final class LocationServices {
    private static final Api.ClientKey clientKey;
    private static final Api.AbstractClientBuilder clientBuilder;
    public static final Api API;
    @Deprecated
    private static final FusedLocationProviderApi FusedLocationApi;
    @Deprecated
    private static final GeofencingApi GeofencingApi;
    @Deprecated
    private static final SettingsApi SettingsApi;

    static {
        // A new key, distinct from any ClientKey created elsewhere, which identifies this Api's
        // client.
        clientKey = new Api.ClientKey();
        clientBuilder = new LocationClientImpl.Builder();
        API = new Api("LocationServices.API", clientBuilder, clientKey);
        FusedLocationApi = new FusedLocationProviderApi();
        GeofencingApi = new GeofencingApi();
        SettingsApi = new SettingsApi();
    }

    /**
     * No caching: each call returns a separate client.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
