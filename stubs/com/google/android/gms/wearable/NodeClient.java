// Stand-in for the Play services wearable data layer's NodeClient: the Task-based form of
// NodeApi; the watch is the local node, the connected nodes are the phones WatchDataLayer keeps. A GoogleApi on the Wearable
// API's client, as the project's NodeClientImpl expects.
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.LocalNodeApi;

import java.util.List;

public class NodeClient extends GoogleApi {
    public final Looper mLooper;
    private final NodeApi api = new LocalNodeApi();

    protected NodeClient(Context context) {
        this(context, GoogleApi$zza.zzaNy);
    }

    protected NodeClient(Context context, GoogleApi$zza settings) {
        super(context, Wearable.API, Api.ApiOptions.NO_OPTIONS, settings);
        this.mLooper = settings.zzaNA;
    }

    public Task<List<Node>> getConnectedNodes() {
        return DataClient.toTask(api.getConnectedNodes(null), NodeApi.GetConnectedNodesResult::getNodes);
    }

    public Task<Node> getLocalNode() {
        return DataClient.toTask(api.getLocalNode(null), NodeApi.GetLocalNodeResult::getNode);
    }
}
