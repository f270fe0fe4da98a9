package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.clearcut.ClearcutLoggerApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api$zza;
import com.google.android.gms.common.api.Api$zzc;

public final class ActivityRecognition {
    private static final Api$zzc clientKey;
    private static final Api$zza clientBuilder;
    public static final Api API;
    @Deprecated
    private static final ActivityRecognitionApi ActivityRecognitionApi;

    static {
        // The key and builder are registered together under the name ActivityRecognition.API.
        clientKey = new Api$zzc((byte) 0);
        clientBuilder = new zza();
        API = new Api("ActivityRecognition.API", clientBuilder, clientKey);
        ActivityRecognitionApi = new ActivityRecognitionApi();
    }

    /**
     * Returns a new client on every call. Nothing is cached.
     */
    public static ClearcutLoggerApi getClient(Context context) {
        return new ClearcutLoggerApi(context, (byte) 0);
    }
}
