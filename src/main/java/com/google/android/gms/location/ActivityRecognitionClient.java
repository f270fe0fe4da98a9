package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$zza;

public final class ActivityRecognitionClient extends GoogleApi {
    /**
     * Binds to LocationServices.API with no options and default settings.
     */
    public ActivityRecognitionClient(Context context) {
        super(context, LocationServices.API, Api.ApiOptions.NO_OPTIONS, GoogleApi$zza.zzaNy);
    }
}
