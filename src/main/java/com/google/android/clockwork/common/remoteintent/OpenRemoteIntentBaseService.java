/*
 * Forwards a browsable VIEW intent to paired nodes. onStartCommand releases the wakeful wake lock
 * and checks the feature flag and the wrapped intent. It then copies only the action, data and
 * categories into a new intent, and targets either the node id from the extras or every node that
 * has the subclass's capability. startRemoteActivity sends one RPC per node, and all of them share
 * a callback that combines their answers. sendResult reports 0 for success or 1 for failure to an
 * optional ResultReceiver and stops the service for that start id.
 */
package com.google.android.clockwork.common.remoteintent;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import androidx.collection.ArraySet;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.internal.CapabilityApiImpl;
import com.google.android.gms.wearable.internal.CapabilityApiImpl$CapabilityInfoImpl;
import com.google.android.gms.wearable.internal.CapabilityApiImpl$GetCapabilityResultImpl;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Set;

public abstract class OpenRemoteIntentBaseService extends Service {
    /**
     * The capability name used to find target nodes when the start intent carries no node id.
     */
    protected abstract String getCapability();

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only works through start commands.
        return null;
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, final int startId) {
        String nodeId;
        com.google.android.gms.common.api.ResultCallback capabilityCallback;
        super.onStartCommand(intent, flags, startId);
        // The wake lock is released before any check, so each early return below still releases
        // it.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
        Intent remoteIntent = (Intent) intent.getParcelableExtra("com.google.android.wearable.intent.extra.INTENT");
        nodeId = intent.getStringExtra("com.google.android.wearable.intent.extra.NODE_ID");
        final ResultReceiver resultReceiver = (ResultReceiver) intent.getParcelableExtra("com.google.android.wearable.intent.extra.RESULT_RECEIVER");
        // Each rejection below still calls sendResult, so the caller gets a failure code and the
        // start id is stopped.
        if(!(((Boolean)GKeys.REMOTE_INTENT_3P_API_ENABLED.retrieve()).booleanValue())) {
            Log.e("OpenRemoteIntent", "Third party remote intent api is not enabled");
            this.sendResult(false, startId, resultReceiver);
            return START_NOT_STICKY;
        }

        if(!"com.google.android.wearable.intent.action.REMOTE_INTENT".equals(intent.getAction()) || remoteIntent == null) {
            Log.e("OpenRemoteIntent", new StringBuilder(String.valueOf(String.valueOf(((Object)intent))).length() + 27).append("Ignoring unexpected intent ").append(String.valueOf(((Object)intent))).toString());
            this.sendResult(false, startId, resultReceiver);
            return START_NOT_STICKY;
        }

        if(!"android.intent.action.VIEW".equals(remoteIntent.getAction())) {
            Log.e("OpenRemoteIntent", "Only android.intent.action.VIEW action is currently supported for starting a remote activity");
            this.sendResult(false, startId, resultReceiver);
            return START_NOT_STICKY;
        }

        if(remoteIntent.getData() == null) {
            Log.e("OpenRemoteIntent", "Data Uri is required when starting a remote activity");
            this.sendResult(false, startId, resultReceiver);
            return START_NOT_STICKY;
        }

        // getCategories returns null when no category is set, so both a null set and one without
        // BROWSABLE fail here.
        if(remoteIntent.getCategories() == null || !remoteIntent.getCategories().contains("android.intent.category.BROWSABLE")) {
            Log.e("OpenRemoteIntent", "The category android.intent.category.BROWSABLE is required when starting a remote activity");
            this.sendResult(false, startId, resultReceiver);
            return START_NOT_STICKY;
        }

        // Only the action, data and categories are carried over, so extras, flags and any
        // component of the caller's intent are not forwarded.
        final Intent webIntent = new Intent(remoteIntent.getAction()).setData(remoteIntent.getData());
        if(remoteIntent.getCategories() != null) {
            Iterator categories = remoteIntent.getCategories().iterator();
            while(categories.hasNext()) {
                webIntent.addCategory(((String)categories.next()));
            }
        }

        // An explicit node id skips the capability lookup entirely.
        if(nodeId != null) {
            this.startRemoteActivity(((Set)ImmutableSet.of(nodeId)), webIntent, resultReceiver, startId);
            return START_NOT_STICKY;
        }

        // A failed status or an empty node list ends with a failure result. Otherwise the node ids
        // are gathered into a set, where duplicate ids merge, before the RPCs are sent.
        capabilityCallback = new com.google.android.gms.common.api.ResultCallback() {
            @Override // com.google.android.gms.common.api.ResultCallback
            public final void onResult(Result result) {
                CapabilityApiImpl$GetCapabilityResultImpl capabilityResult = (CapabilityApiImpl$GetCapabilityResultImpl) result;
                if(!capabilityResult.status.isSuccess()) {
                    String status = String.valueOf(capabilityResult.status);
                    Log.e("OpenRemoteIntent", new StringBuilder(String.valueOf(status).length() + 25).append("Failed to getCapability: ").append(status).toString());
                    OpenRemoteIntentBaseService.this.sendResult(false, startId, resultReceiver);
                    return;
                }

                CapabilityApiImpl$CapabilityInfoImpl capability = (CapabilityApiImpl$CapabilityInfoImpl) capabilityResult.capability;
                if(capability.nodes == null || capability.nodes.isEmpty()) {
                    Log.e("OpenRemoteIntent", "Unable to find any nodes implementing capability.");
                    OpenRemoteIntentBaseService.this.sendResult(false, startId, resultReceiver);
                    return;
                }

                ArraySet nodeIds = new ArraySet();
                Iterator nodes = capability.nodes.iterator();
                while(true) {
                    if(!nodes.hasNext()) {
                        OpenRemoteIntentBaseService.this.startRemoteActivity(((Set)nodeIds), webIntent, resultReceiver, startId);
                        return;
                    }

                    nodeIds.add(((NodeParcelable)nodes.next()).id);
                }
            }
        };

        WearableHost.setCallback(CapabilityApiImpl.getCapability(WearableHost.getSharedClient(), this.getCapability(), 1), capabilityCallback);
        // START_REDELIVER_INTENT asks the system to redeliver this intent if the process dies
        // while the asynchronous lookup is still pending.
        return START_REDELIVER_INTENT;
    }

    /**
     * stopSelf(startId) stops the service only when startId is the latest start request, so an
     * older request finishing does not cut off a newer one.
     */
    public final void sendResult(boolean success, int startId, ResultReceiver receiver) {
        if(receiver != null) {
            receiver.send(success ? 0 : 1, null);
        }

        this.stopSelf(startId);
    }

    /**
     * A single callback counts the answers from all nodes. Example: with 3 nodes answering true,
     * error and true, success ends up false, and after the third answer sendResult sends code 1,
     * once.
     */
    public final void startRemoteActivity(final Set nodeIds, Intent intent, final ResultReceiver receiver, final int startId) {
        ResultCallback callback = new ResultCallback() {
            private int callbackCount;
            private boolean success;

            {
                this.callbackCount = 0;
                this.success = true;
            }

            // Reports the combined result once every node has answered.
            private final void handleResult(boolean successful) {
                // The non-short-circuit & makes any false answer stick for every later callback.
                this.success = successful & this.success;
                ++this.callbackCount;
                if(this.callbackCount == nodeIds.size()) {
                    OpenRemoteIntentBaseService.this.sendResult(this.success, startId, receiver);
                }
            }

            @Override // com.google.android.clockwork.actions.ResultCallback
            public final void onError(int errorCode) {
                Log.e("OpenRemoteIntent", new StringBuilder(45).append("Rpc to open remote intent failed: ").append(errorCode).toString());
                this.handleResult(false);
            }

            @Override // com.google.android.clockwork.actions.ResultCallback
            public final void onResult(DataMap dataMap) {
                this.handleResult(dataMap.getBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful"));
            }
        };
        Iterator iterator = nodeIds.iterator();
        while(iterator.hasNext()) {
            String node = (String)iterator.next();
            // A fresh DataMap is built for each node, so each RPC gets its own map with start_mode
            // set.
            RemoteIntentSender sender = (RemoteIntentSender)RemoteIntentSender.INSTANCE.get(this);
            DataMap dataMap = RemoteIntentUtils.dataMapFromIntent(intent);
            dataMap.putInt("start_mode", 4);
            sender.sendRpc(node, dataMap, callback);
        }
    }
}
