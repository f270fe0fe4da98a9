package com.google.android.clockwork.home.bugreport;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;

import java.util.List;

import unnamed.LogUtil;

/**
 * The uploader service's lookup of the other nodes (split from CallbackDispatcher's kind 4, which
 * only this service built): it keeps the single non-cloud peer as the connected node.
 */
public final class PeerNodeLookupCallback implements ResultCallback {
    private final BugReportUploaderService service;

    public PeerNodeLookupCallback(BugReportUploaderService service) {
        this.service = service;
    }

    @Override
    public final void onResult(Result result) {
        BugReportUploaderService bugReportUploaderService = this.service;
        NodeApi.GetConnectedNodesResult holder2 = (NodeApi.GetConnectedNodesResult) result;
        if (!holder2.getStatus().isSuccess()) {
            LogUtil.warn("BugReportUploader", "Failed to look up other nodes.");
            return;
        }
        // Only a single peer whose id is not "cloud" is stored; zero nodes, several nodes
        // or a lone cloud node leave connectedNode unchanged.
        if (((List) holder2.getNodes()).size() == 1) {
            if (!((Node) ((List) holder2.getNodes()).get(0)).getId().equals("cloud")) {
                Node info = (Node) ((List) holder2.getNodes()).get(0);
                bugReportUploaderService.connectedNode = info;
                return;
            }
            LogUtil.warn("BugReportUploader", "Ignoring cloud node");
            return;
        } else if (((List) holder2.getNodes()).isEmpty()) {
            LogUtil.warn("BugReportUploader", "Unable to get peer node information.");
            return;
        } else {
            if (((List) holder2.getNodes()).size() > 1) {
                LogUtil.warn("BugReportUploader", "Too many nodes: " + ((List) holder2.getNodes()).size());
                return;
            }
            return;
        }
    }
}
