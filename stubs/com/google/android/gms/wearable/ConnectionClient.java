// Stand-in for the Play services wearable data layer's ConnectionClient: the Task-based client of
// the connection configurations, run through GoogleApi on the Wearable API's client.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.tasks.Task;

public abstract class ConnectionClient extends GoogleApi {
    protected ConnectionClient(Context context, GoogleApi$zza settings) {
        super(context, Wearable.API, Api.ApiOptions.NO_OPTIONS, settings);
    }

    /** The connection configurations, as an array. */
    public abstract Task getConfigs();

    /** Removes the configuration with the given name. */
    public abstract void removeConfig(String name);
}
