/*
 * Client entry points for location. getLastLocation runs a one-shot read, requestLocationUpdates
 * registers a callback through a RegistrationMethods bundle, and removeLocationUpdates unregisters
 * by listener key. Registration and removal meet on a ListenerKey built from the callback and
 * LocationCallback's simple class name, so removal must be given the callback that was registered.
 * The register and unregister calls in the bundle share one ListenerHolder and one unregister
 * call.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.tasks.TaskExecutors;

public final class FusedLocationProviderClient extends GoogleApi {
    public FusedLocationProviderClient(Context context) {
        super(context, LocationServices.API, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
    }

    public final void removeLocationUpdates(LocationCallback locationCallback) {
        String simpleName = LocationCallback.class.getSimpleName();
        Preconditions.checkNotNull(simpleName, "Listener type must not be null");
        Preconditions.checkNotEmpty(simpleName, "Listener type must not be empty");
        // Unregisters by key with method key 0. The result is continued on the main thread with a
        // continuation that turns a false result into a failure. Because this method returns
        // nothing, that continued task is not handed back to the caller.
        Task task = doUnregisterEventListener(new ListenerHolder.ListenerKey(locationCallback, simpleName), 0);
        Continuation continuation = TaskUtil.toVoidTaskThatFailsOnFalse();
        task.continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }
    /** The last known location, read from the service; null when there is none. */
    public final Task getLastLocation() {
        // Runs through doRead with Lambda5 as the remote call; the task's result is whatever
        // Location that call decodes.
        return doRead(TaskApiCall.builder().run(new FusedLocationProviderClient$$ExternalSyntheticLambda5(this)).build());
    }

    /**
     * Asks for updates, delivered to the callback on the looper's thread. The callback's holder
     * backs both registration and removal, so removeLocationUpdates finds it.
     */
    public final Task requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // Wraps the public request with DEFAULT_CLIENTS. Every other optional argument is null or
        // false, except the final Long.MAX_VALUE.
        LocationRequestInternal requestInternal = new LocationRequestInternal(request,
                LocationRequestInternal.DEFAULT_CLIENTS, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
        // The holder's key uses the same type name as removeLocationUpdates, which is what lets
        // removal find this registration.
        ListenerHolder listenerHolder = ListenerHolders.createListenerHolder(callback, looper,
                LocationCallback.class.getSimpleName());
        // This one object is both the unregister method and the register lambda's captured call. A
        // flag cleared through the register side therefore changes what the API's unregister step
        // does.
        FusedLocationProviderClient$2 unregisterListener = new FusedLocationProviderClient$2(listenerHolder);
        RegistrationMethods.Builder builder = RegistrationMethods.builder();
        builder.register = new FusedLocationProviderClient$$ExternalSyntheticLambda7(this, unregisterListener, callback,
                requestInternal, listenerHolder);
        builder.unregister = unregisterListener;
        builder.holder = listenerHolder;
        builder.methodKey = 2436;
        return doRegisterEventListener(builder.build());
    }
}
