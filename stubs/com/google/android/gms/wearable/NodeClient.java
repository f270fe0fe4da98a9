// Stand-in for the Play services wearable data layer's NodeClient: the Task-based form of
// NodeApi; the watch is the local node and no phone is connected.
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.LocalNodeApi;

import java.util.List;

public class NodeClient {
    public final Context mContext;
    public final Looper mLooper;
    private final NodeApi api = new LocalNodeApi();

    protected NodeClient(Context context) {
        this.mContext = context;
        this.mLooper = context.getMainLooper();
    }

    public Task<List<Node>> getConnectedNodes() {
        return DataClient.toTask(api.getConnectedNodes(null), NodeApi.GetConnectedNodesResult::getNodes);
    }

    public Task<Node> getLocalNode() {
        return DataClient.toTask(api.getLocalNode(null), NodeApi.GetLocalNodeResult::getNode);
    }
}
