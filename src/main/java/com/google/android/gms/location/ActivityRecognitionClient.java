package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Preconditions;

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

    /**
     * Stand-in: the host has no activity recognition, so the request is checked and accepted but
     * no update is ever sent to the PendingIntent.
     */
    public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        Preconditions.checkArgument(detectionIntervalMillis >= 0, "intervalMillis can't be negative.");
        Preconditions.checkState(detectionIntervalMillis != Long.MIN_VALUE, "Must set intervalMillis.");
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        result.setResult(null);
        return result.getTask();
    }

    /** Stand-in: there is no request held anywhere to remove. */
    public Task<Void> removeActivityUpdates(PendingIntent callbackIntent) {
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        result.setResult(null);
        return result.getTask();
    }
}
