/*
 * Receives the asynchronous capability lookup for OpenRemotePlayStoreService and routes it. A
 * successful lookup with at least one node passes the node set, URL and start id to openOnNodes. A
 * failed status, or a null or empty node set, is logged and finishes with false.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import android.util.Log;

public final class PlayStoreCapabilityCallback implements ResultCallback {

    public final OpenRemotePlayStoreService service;
    public final int startId;
    public final String playStoreUrl;

    @Override
    public final void onResult(Result apiResult) {
        OpenRemotePlayStoreService openRemotePlayStoreService = this.service;
        int n = this.startId;
        String string = this.playStoreUrl;
        // The cast expects a ResultHolder carrying a status and a payload; any other Result type
        // throws ClassCastException.
        ResultHolder resultHolder = (ResultHolder)apiResult;
        if (resultHolder.status.isSuccess()) {
            CopiedCapabilities copiedCapabilities = (CopiedCapabilities)resultHolder.payload;
            // Null and empty are both treated as no nodes, so openOnNodes never receives an empty
            // set.
            if (copiedCapabilities.items != null && !copiedCapabilities.items.isEmpty()) {
                openRemotePlayStoreService.openOnNodes(((CopiedCapabilities)resultHolder.payload).items, string, n);
            } else {
                Log.e("OpenRemotePlayStore", "Unable to find any nodes implementing capability.");
                openRemotePlayStoreService.finish(false, n);
            }
        } else {
            StringBuilder sb = new StringBuilder("Failed to getCapability: ");
            String valueOf = String.valueOf(resultHolder.status);
            sb.append(valueOf);
            Log.e("OpenRemotePlayStore", sb.toString());
            openRemotePlayStoreService.finish(false, n);
        }
    }

    public PlayStoreCapabilityCallback(OpenRemotePlayStoreService o, int n, String string) {
        this.service = o;
        this.startId = n;
        this.playStoreUrl = string;
    }
}
