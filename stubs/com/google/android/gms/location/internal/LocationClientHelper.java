// Stand-in for the Play services location client's helper: the transports of the registered
// location callbacks, keyed by listener, and the client whose service they are sent to.
package com.google.android.gms.location.internal;

import android.content.Context;

import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.HashMap;
import java.util.Map;

public class LocationClientHelper {
    public final Context context;
    public final LocationClientImpl serviceProvider;
    /** One transport per listener key; guarded by the map itself. */
    public final Map<ListenerHolder.ListenerKey, LocationClientHelper$CallbackTransport> resultListeners = new HashMap<>();

    public LocationClientHelper(Context context, LocationClientImpl serviceProvider) {
        this.context = context;
        this.serviceProvider = serviceProvider;
    }
}
