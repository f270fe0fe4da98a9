/*
 * Main-looper handler that sends the head op of its StringMapSyncer's queue to the wearable data
 * layer each time it gets message 1. Under the owner's lock it checks that an op is queued and
 * none is in flight, then marks one in flight. It then issues an urgent put of the value bytes or
 * a delete of the key's data item. Completion is handed to a CallbackDispatcher built with this
 * handler.
 */
package unnamed;

import com.google.android.gms.wearable.Wearable;

import com.google.android.gms.common.api.PendingResult;

import com.google.android.clockwork.host.WearableHostUtil;

import com.google.android.clockwork.host.WearableHost;

import com.google.android.gms.common.api.GoogleApiClient;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.wearable.PutDataRequest;

public final class SyncOpHandler extends Handler {

    public final StringMapSyncer owner;

    public SyncOpHandler(StringMapSyncer owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages with any other code are ignored.
        if (message.what == 1) {
            if (LogUtil.isDebuggable("SyncDataItemStringMap")) {
                LogUtil.debugLoggable("SyncDataItemStringMap", "syncOps");
            }

            synchronized(this.owner.lock) {
                // Sync messages that arrive while an op is in flight, or when the queue is empty,
                // send nothing.
                if (!this.owner.canSyncNext()) {
                    return;
                }

                // Peeked, not removed; the owner removes it when the ack arrives.
                StringMapOp op = (StringMapOp) this.owner.pendingOps.getFirst();
                if (LogUtil.isDebuggable("SyncDataItemStringMap")) {
                    LogUtil.debugLoggable("SyncDataItemStringMap", TimerEvent.appendObject(op, "sync op: "));
                }

                // Set before the asynchronous call, so further sync messages stop at canSyncNext
                // until the ack clears it.
                this.owner.opInFlight = true;
                if (op.kind == 1) {
                    HomeHelper config = this.owner.config;
                    String key = op.key;
                    String value = op.value;
                    CallbackDispatcher callback = new CallbackDispatcher(this, 14);
                    if (LogUtil.isDebuggable("AsyncDataItemStringMap")) {
                        LogUtil.debugLoggable("AsyncDataItemStringMap",
                                TimerEvent.joinObjects(value, key, "put key: ", ", value: "));
                    }
                    // getFriendlyAppName turns the key into the data item path. The delete branch
                    // uses the same call, so put and remove address the same item.
                    PutDataRequest request = PutDataRequest.create(HomeHelper.getFriendlyAppName(key));
                    // Encodes with the platform default charset, matching the decoding in
                    // StringMapSyncer; a put op must carry a non-null value here.
                    request.setData(value.getBytes());
                    request.setUrgent();
                    PendingResult result = Wearable.DataApi.putDataItem((GoogleApiClient) config.secondary, request);
                    WearableHost.setCallback(result, callback);
                } else {
                    HomeHelper config = this.owner.config;
                    String key = op.key;
                    CallbackDispatcher callback = new CallbackDispatcher(this, 15);
                    if (LogUtil.isDebuggable("AsyncDataItemStringMap")) {
                        LogUtil.debugLoggable("AsyncDataItemStringMap", "remove key: ".concat(String.valueOf(key)));
                    }
                    Uri uri = WearableHostUtil.pathToWearUri(HomeHelper.getFriendlyAppName(key));
                    PendingResult result = Wearable.DataApi.deleteDataItems((GoogleApiClient) config.secondary, uri);
                    WearableHost.setCallback(result, callback);
                }

            }
        }

    }

}
