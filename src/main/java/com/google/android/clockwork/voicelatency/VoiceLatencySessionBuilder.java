/*
 * Collects one RPC outcome per node and, once as many outcomes have arrived as there are node ids,
 * reports their combined success to the service with the start id and receiver. Both onResult and
 * onError feed handleResult, which ANDs each outcome into a running flag and counts it, so one
 * failure from any node makes the reported result false.
 */
package com.google.android.clockwork.voicelatency;

import android.os.ResultReceiver;
import android.util.Log;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.remoteintent.OpenRemoteIntentBaseService;
import com.google.android.gms.wearable.DataMap;

import java.util.Set;

public final class VoiceLatencySessionBuilder implements ResultCallback {
    private int callbackCount;
    private final Set nodeIds;
    private final ResultReceiver resultReceiver;
    private final OpenRemoteIntentBaseService service;
    private final int startId;
    private boolean success;

    public VoiceLatencySessionBuilder(OpenRemoteIntentBaseService openRemoteIntentBaseService, Set set, int i, ResultReceiver resultReceiver) {
        this.service = openRemoteIntentBaseService;
        this.nodeIds = set;
        this.startId = i;
        this.resultReceiver = resultReceiver;
        this.success = true;
    }

    @Override // com.google.android.clockwork.actions.ResultCallback
    public final void onResult(DataMap dataMap) {
        // A reply whose map lacks the success key counts as a failure.
        handleResult(dataMap.getBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful", false));
    }

    @Override // com.google.android.clockwork.actions.ResultCallback
    public final void onError(int i) {
        Log.e("OpenRemoteIntent", new StringBuilder(45).append("Rpc to open remote intent failed: ").append(i).toString());
        handleResult(false);
    }

    private final void handleResult(boolean z) {
        this.success &= z;
        this.callbackCount++;
        // The equality test sends the result once, on the callback that brings the count to the
        // set size; later callbacks and an empty set never send it. Example with three nodes
        // answering true, false, true: the flag becomes false on the second answer and false is
        // sent after the third.
        if (this.callbackCount == this.nodeIds.size()) {
            this.service.sendResult(this.success, this.startId, this.resultReceiver);
        }
    }
}
