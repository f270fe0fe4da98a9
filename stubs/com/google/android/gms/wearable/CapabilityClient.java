// Stand-in for the Play services wearable data layer's CapabilityClient: the Task-based form of
// CapabilityApi; local capabilities are kept, lookups find the nodes that publish one. A GoogleApi on the
// Wearable API's client, as the project's CapabilityClientImpl expects.
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.LocalCapabilityApi;

import java.util.Map;

/**
 * Concrete here and backed by an in-process LocalCapabilityApi called with a null client, whereas
 * the library's CapabilityClient is abstract and the instance from Wearable.getCapabilityClient
 * reaches Play services.
 */
public class CapabilityClient extends GoogleApi {
    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;
    public static final int FILTER_LITERAL = 0;
    public static final int FILTER_PREFIX = 1;

    /** Told when the nodes of a capability change. */
    public interface OnCapabilityChangedListener extends CapabilityApi.CapabilityListener {
    }

    public final Looper mLooper;
    private final CapabilityApi api = new LocalCapabilityApi();

    protected CapabilityClient(Context context) {
        this(context, GoogleApi$zza.zzaNy);
    }

    protected CapabilityClient(Context context, GoogleApi$zza settings) {
        super(context, Wearable.API, Api.ApiOptions.NO_OPTIONS, settings);
        this.mLooper = settings.zzaNA;
    }

    /** Registers the listener for the capability's changes; the returned task is not kept. */
    public void addListener$ar$ds$caffd52e_0(OnCapabilityChangedListener listener, String capability) {
        addListener(listener, capability);
    }

    public Task<CapabilityInfo> getCapability(String capability, int nodeFilter) {
        return DataClient.toTask(api.getCapability(null, capability, nodeFilter), CapabilityApi.GetCapabilityResult::getCapability);
    }

    public Task<Map<String, CapabilityInfo>> getAllCapabilities(int nodeFilter) {
        return DataClient.toTask(api.getAllCapabilities(null, nodeFilter), CapabilityApi.GetAllCapabilitiesResult::getAllCapabilities);
    }

    public Task<Void> addLocalCapability(String capability) {
        return DataClient.toTask(api.addLocalCapability(null, capability), result -> null);
    }

    public Task<Void> removeLocalCapability(String capability) {
        return DataClient.toTask(api.removeLocalCapability(null, capability), result -> null);
    }

    public Task<Void> addListener(OnCapabilityChangedListener listener, String capability) {
        return DataClient.toTask(api.addCapabilityListener(null, listener, capability), status -> null);
    }

    public Task<Void> addListener(OnCapabilityChangedListener listener, Uri uri, int filterType) {
        return DataClient.toTask(api.addListener(null, listener, uri, filterType), status -> null);
    }

    public Task<Boolean> removeListener(OnCapabilityChangedListener listener) {
        // Any result that reaches the mapper becomes TRUE whether or not the listener was
        // registered, unlike the library, whose Boolean tells whether a listener was removed.
        return DataClient.toTask(api.removeListener(null, listener), status -> Boolean.TRUE);
    }

    public Task<Boolean> removeListener(OnCapabilityChangedListener listener, String capability) {
        return DataClient.toTask(api.removeCapabilityListener(null, listener, capability), status -> Boolean.TRUE);
    }
}
