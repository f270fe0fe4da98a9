package com.google.android.clockwork.home.bugreport;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.List;

import unnamed.LogUtil;
import unnamed.ResultHolder;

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
        ResultHolder holder2 = (ResultHolder) result;
        if (!holder2.status.isSuccess()) {
            LogUtil.warn("BugReportUploader", "Failed to look up other nodes.");
            return;
        }
        // Only a single peer whose a is not "cloud" is stored; zero nodes, several nodes
        // or a lone cloud node leave connectedNode unchanged.
        if (((List) holder2.payload).size() == 1) {
            if (!((NodeParcelable) ((List) holder2.payload).get(0)).id.equals("cloud")) {
                NodeParcelable info = (NodeParcelable) ((List) holder2.payload).get(0);
                bugReportUploaderService.connectedNode = info;
                return;
            }
            LogUtil.warn("BugReportUploader", "Ignoring cloud node");
            return;
        } else if (((List) holder2.payload).isEmpty()) {
            LogUtil.warn("BugReportUploader", "Unable to get peer node information.");
            return;
        } else {
            if (((List) holder2.payload).size() > 1) {
                LogUtil.warn("BugReportUploader", "Too many nodes: " + ((List) holder2.payload).size());
                return;
            }
            return;
        }
    }
}
