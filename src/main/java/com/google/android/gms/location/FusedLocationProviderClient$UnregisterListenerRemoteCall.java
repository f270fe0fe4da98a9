/*
 * Base for unregister calls. It carries a mutable flag that starts true and tells accept whether
 * to ask the service to remove the request.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.internal.RemoteCall;

public abstract class FusedLocationProviderClient$UnregisterListenerRemoteCall implements RemoteCall {
    public boolean removeFromService = true;

    protected FusedLocationProviderClient$UnregisterListenerRemoteCall() {
    }
}
