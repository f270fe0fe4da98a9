package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

public final class FusedLocationProviderClient extends GoogleApi {
    public FusedLocationProviderClient(Context context) {
        // Unlike ActivityRecognitionClient, this passes an ApiExceptionMapper instead of default
        // settings.
        super(context, LocationServices.API, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
    }

    /**
     * Unregisters by a key built from the callback and the LocationCallback simple name. The
     * lookup depends on both parts.
     */
    public final void removeLocationUpdates$ar$ds(LocationCallback locationCallback) {
        String simpleName = LocationCallback.class.getSimpleName();
        Preconditions.checkNotNull(simpleName, "Listener type must not be null");
        Preconditions.checkNotEmpty(simpleName, "Listener type must not be empty");
        Task task = doUnregisterEventListener(new ListenerHolder.ListenerKey(locationCallback, simpleName), 0);
        Continuation continuation = TaskUtil.toVoidTaskThatFailsOnFalse();
        // The continuation runs on the main thread.
        task.continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }
    /**
     * The last known location. The machines this runs on have no location provider, so the task
     * succeeds with no location (a null result).
     */
    public final Task getLastLocation() {
        return Tasks.forResult(null);
    }

    /**
     * Asks for updates on the looper's thread. With no location provider no fix is ever
     * delivered to the callback; the registration itself succeeds.
     */
    public final Task requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Tasks.forResult(null);
    }
}
