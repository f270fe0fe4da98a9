/*
 * Class initialization builds the "ActivityRecognition.API" descriptor from a new ClientKey and a
 * LocationClientImpl builder. getClient creates a new ActivityRecognitionClient on every call.
 */
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.internal.LocationClientImpl;

public final class ActivityRecognition {
    private static final Api.ClientKey clientKey;
    private static final Api.AbstractClientBuilder clientBuilder;
    public static final Api API;
    @Deprecated
    private static final ActivityRecognitionApi ActivityRecognitionApi;

    static {
        clientKey = new Api.ClientKey();
        clientBuilder = new LocationClientImpl.Builder();
        API = new Api("ActivityRecognition.API", clientBuilder, clientKey);
        ActivityRecognitionApi = new ActivityRecognitionApi();
    }

    /**
     * No caching: each call returns a separate client.
     */
    public static ActivityRecognitionClient getClient(Context context) {
        return new ActivityRecognitionClient(context);
    }
}
