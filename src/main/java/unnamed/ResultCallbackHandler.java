/*
 * Receives Google Play services API results and turns each into a follow-up action, chosen by the
 * kind fixed at construction. Each constructor stores two objects in target and argument along
 * with a kind number. onResult casts the incoming result and those fields to the types that kind
 * expects, so a handler must be built with the constructor that matches its kind. Kinds 0, 2 and 3
 * settle a TaskCompletionSource, kind 1 hands fetched data items to a consumer, kind 4 installs
 * channel streams into a controller, and kinds 6, 9 and 10 send something to the first node found
 * for a capability. The remaining kinds post node state, apply a ringer data item or acknowledge
 * mute operations.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.clockwork.common.protocomm.channel.NodeApiProvider;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.ResultCallback;

import com.google.android.clockwork.host.WearableHostUtil;

import com.google.android.gms.common.api.Result;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.companioncall.CompanionClientConnectionService;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ResultCallbackHandler implements ResultCallback {
    public final Object argument;
    public final Object target;
    /**
     * Selects the branch in onResult. A value that matches no case there makes onResult do
     * nothing.
     */
    private final int kind;

    /**
     * Used by kind 1. The loader supplies the DataItemReader, and the consumer receives the
     * outcome.
     */
    public ResultCallbackHandler(AssetLoader assetLoader, ValueConsumer valueConsumer, int i) {
        this.kind = i;
        this.target = assetLoader;
        this.argument = valueConsumer;
    }

    /**
     * Used by kind 10. The broadcast's pending result is finished once the capability lookup
     * returns, and the context is used to send the RPC.
     */
    public ResultCallbackHandler(BroadcastReceiver.PendingResult pendingResult, Context context, int i) {
        this.kind = i;
        this.target = pendingResult;
        this.argument = context;
    }

    public ResultCallbackHandler(DataItemListener dataItemListener, Uri uri, int i) {
        this.kind = i;
        this.argument = dataItemListener;
        this.target = uri;
    }

    public ResultCallbackHandler(InputStreamCallback inputStreamCallback, StreamResult streamResult, int i) {
        this.kind = i;
        this.target = inputStreamCallback;
        this.argument = streamResult;
    }

    public ResultCallbackHandler(MutedAppsStore mutedAppsStore, MuteRequest muteRequest, int i) {
        this.kind = i;
        this.argument = mutedAppsStore;
        this.target = muteRequest;
    }


    public ResultCallbackHandler(RemoteIntentClient remoteIntentClient, Intent intent, int i) {
        this.kind = i;
        this.argument = remoteIntentClient;
        this.target = intent;
    }

    /**
     * Used by kind 5. The runnable's payload is read as the NodeApiProvider, and the holder is
     * passed on inside a one-element list.
     */
    public ResultCallbackHandler(TaggedRunnable taggedRunnable, MultiTargetHolder ambientMode$AmbientController, int i) {
        this.kind = i;
        this.argument = taggedRunnable;
        this.target = ambientMode$AmbientController;
    }

    /**
     * Used by kind 7. The string serves as the log tag, and the context is handed to the ringer
     * sync.
     */
    public ResultCallbackHandler(String str, Context context, int i) {
        this.kind = i;
        this.argument = str;
        this.target = context;
    }

    /**
     * Used by kinds 0, 2 and 3. The string names the operation in log and error messages, and the
     * task is completed from the result.
     */
    public ResultCallbackHandler(String str, TaskCompletionSource taskCompletionSource, int i) {
        this.kind = i;
        this.argument = str;
        this.target = taskCompletionSource;
    }

    /**
     * The first string goes to target and the second to argument. Kind 9 reads them back in that
     * order as the two texts passed to sendTextMessage.
     */
    public ResultCallbackHandler(String str, String str2, int i) {
        this.kind = i;
        this.target = str;
        this.argument = str2;
    }

    @Override
    public final void onResult(Result apiResult) {
        switch (this.kind) {
            // A successful status completes the task with null. Any other status fails it with a
            // WearableIoException that names the operation and the status.
            case 0:
                String str2 = (String) this.argument;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                if (apiResult.getStatus().isSuccess()) {
                    // The message is only built when debug logging is on.
                    if (Log.isLoggable("DataApiWriter", Log.DEBUG)) {
                        Log.d("DataApiWriter", TimerEvent.wrapString(str2, "Async operation ", " succeeded"));
                    }
                    taskCompletionSource.setResult(null);
                    return;
                }
                if (Log.isLoggable("DataApiWriter", Log.DEBUG)) {
                    Log.d("DataApiWriter", "Async operation " + str2 + " failed: " + String.valueOf(apiResult.getStatus()));
                }
                taskCompletionSource.setException(new WearableIoException("An error occurred " + str2 + ": " + String.valueOf(apiResult.getStatus())));
                return;
            case 1:
                AssetLoader assetLoader = (AssetLoader) this.target;
                // On success the buffer is handed to a BufferedItemSource, which releases it in
                // close(), so it must stay open here. On failure no source owns it, so it is
                // released below after the consumer has received the failure.
                DataItemBuffer dataPathBuffer = (DataItemBuffer) apiResult;
                ((ValueConsumer) this.argument).accept(dataPathBuffer.getStatus().isSuccess() ? Result2.success(new BufferedItemSource((DataItemReader) assetLoader.client, dataPathBuffer, 0)) : Result2.failure(AnimatorResources.createFetchException(dataPathBuffer.getStatus())));
                if (!dataPathBuffer.getStatus().isSuccess()) {
                    dataPathBuffer.release();
                }
                return;
            case 2:
                final String str3 = (String) this.argument;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.target;
                StatusResult statusResult = (StatusResult) apiResult;
                Status status = statusResult.status;
                // Besides success, status code 4006 also completes the task with null. Only other
                // statuses are logged and turned into a StatusException.
                if (status.isSuccess() || status.getStatusCode() == 4006) {
                    taskCompletionSource2.setResult(null);
                    return;
                } else {
                    Log.e("LocalCapabilitySetter", TimerEvent.joinObjects(status, str3, "Failed to add ", " : "));
                    taskCompletionSource2.setException(StatusException.fromResult(statusResult));
                    return;
                }
            case 3:
                final String str4 = (String) this.argument;
                TaskCompletionSource taskCompletionSource3 = (TaskCompletionSource) this.target;
                StatusResult statusResult2 = (StatusResult) apiResult;
                Status status2 = statusResult2.status;
                // Same rule as the add case, except that status code 4007 is the one accepted
                // here.
                if (status2.isSuccess() || status2.getStatusCode() == 4007) {
                    taskCompletionSource3.setResult(null);
                    return;
                } else {
                    Log.e("LocalCapabilitySetter", TimerEvent.joinObjects(status2, str4, "Failed to remove ", " : "));
                    taskCompletionSource3.setException(StatusException.fromResult(statusResult2));
                    return;
                }
            case 4:
                InputStreamCallback inputStreamCallback = (InputStreamCallback) this.target;
                StreamResult streamResult = (StreamResult) this.argument;
                StreamResult streamResult2 = (StreamResult) apiResult;
                // The input stream comes from the StreamResult stored at construction, and the
                // output stream comes from this result. A failed result ends setup through
                // handleInitError.
                if (streamResult2.status.isSuccess()) {
                    inputStreamCallback.owner.logDebug("got output stream");
                    ChannelIoProvider channelIoProvider = inputStreamCallback.owner;
                    InputStream inputStream = (InputStream) streamResult.stream;
                    OutputStream outputStream = (OutputStream) streamResult2.stream;
                    ProtoStreamReader protoStreamReader;
                    ProtoStreamWriter protoStreamWriter;
                    // Reader and writer are built and stored under the provider's lock, and only
                    // while the provider is still active. A provider that went inactive in the
                    // meantime gets no streams, and neither the controller nor the listener is
                    // told.
                    synchronized (channelIoProvider.lock) {
                        if (!channelIoProvider.active) {
                            channelIoProvider.logDebug("handleStreamsReady but not active");
                            return;
                        }
                        channelIoProvider.cancelTimeout();
                        channelIoProvider.logDebug("handleStreamsReady");
                        protoStreamReader = new ProtoStreamReader(channelIoProvider.parser, channelIoProvider.streamContext, inputStream, channelIoProvider.stateListener);
                        protoStreamWriter = new ProtoStreamWriter(channelIoProvider.streamContext, outputStream, channelIoProvider.stateListener);
                        channelIoProvider.reader = protoStreamReader;
                        channelIoProvider.writer = protoStreamWriter;
                    }
                    MultiTargetHolder controller = channelIoProvider.controller;
                    LogUtil.debug("ProtoCommController", "onReady");
                    Object stateLock = ((ProtoCommController) controller.a).stateLock;
                    // A controller that is not running skips the ready steps but still reports the state change.
                    onReady:
                    {
                        // The started check and the setting of reader, writer and connected flag
                        // happen together under the controller's state lock, so no other holder of
                        // that lock sees them half done.
                        synchronized (stateLock) {
                            if (!((ProtoCommController) controller.a).started) {
                                LogUtil.debug("ProtoCommController", "onReady when not running");
                                break onReady;
                            }
                            ProtoCommController readyController = (ProtoCommController) controller.a;
                            readyController.ackHandler = protoStreamReader;
                            readyController.writer = protoStreamWriter;
                            readyController.connected = true;
                        }
                        ProtoCommController protoCommController = (ProtoCommController) controller.a;
                        ProtoStreamReader protoStreamReader2 = protoCommController.ackHandler;
                        protoStreamReader2.controller = protoCommController.ambientCallbackAlt;
                        protoStreamReader2.reader.start(protoStreamReader2);
                        ((ProtoCommController) controller.a).onDisconnected();
                        ((ProtoCommController) controller.a).handler.onReady();
                    }
                    ChannelIoListener channelIoListener = channelIoProvider.listener;
                    if (channelIoListener != null) {
                        channelIoListener.onStateChanged(2);
                    }
                    return;
                }
                inputStreamCallback.owner.handleInitError("failed to get output stream");
                return;
            case 5:
                TaggedRunnable taggedRunnable = (TaggedRunnable) this.argument;
                // Passes the success flag, the node list from the result payload and a one-element
                // list holding the stored holder to postNodeState.
                NodeApiProvider.postNodeState((NodeApiProvider) taggedRunnable.payload, ((ResultHolder) apiResult).status.isSuccess(), true, (List) ((ResultHolder) apiResult).payload, Arrays.asList((MultiTargetHolder) this.target));
                return;
            case 6:
                final RemoteIntentClient remoteIntentClient = (RemoteIntentClient) this.argument;
                ResultHolder resultHolder = (ResultHolder) apiResult;
                // A failed lookup, or a null or empty node set, is only logged. Otherwise the
                // intent goes to the first node the set's iterator returns.
                if (!resultHolder.status.isSuccess()) {
                    Log.e("RemoteIntent", "Failed to getCapability: ".concat(String.valueOf(String.valueOf(resultHolder.status))));
                    return;
                }
                Set set = ((CopiedCapabilities) resultHolder.payload).items;
                if (set == null || set.isEmpty()) {
                    Log.e("RemoteIntent", "Unable to find any nodes implementing capability.");
                    return;
                } else {
                    remoteIntentClient.sendIntent(((NodeParcelable) ((CopiedCapabilities) resultHolder.payload).items.iterator().next()).id, (Intent) this.target, null);
                    return;
                }
            case 7:
                String str5 = (String) this.argument;
                Context context = (Context) this.target;
                Uri uri = DynamicRingerSync.dynamicRingerUri;
                DataItem dataItem2 = null;
                try {
                    if (!((DataItemBuffer) apiResult).getStatus().isSuccess()) {
                        Log.w(str5, "Could not retrieve Dynamic Ringer enabled flag.");
                    } else {
                        // Only the first item of a successful, non-empty buffer is used. freeze()
                        // keeps it valid after the finally block releases the buffer, which
                        // happens on every path through this case.
                        if (((DataItemBuffer) apiResult).getCount() != 0) {
                            dataItem2 = ((DataItemBuffer) apiResult).get(0).freeze();
                        }
                        if (dataItem2 != null) {
                            DynamicRingerSync.onDataItemChanged(context, dataItem2);
                        }
                    }
                    return;
                } finally {
                    ((DataItemBuffer) apiResult).release();
                }
            case 9:
                final String str7 = (String) this.target;
                final String str8 = (String) this.argument;
                ResultHolder resultHolder2 = (ResultHolder) apiResult;
                int i = CompanionClientConnectionService.DEFAULT_VALUE;
                // A failed capability lookup ends this case with no log and no message. On success
                // the text goes to the first node in the set, or an error is logged when the set
                // is empty.
                if (resultHolder2.status.isSuccess()) {
                    Set set2 = ((CopiedCapabilities) resultHolder2.payload).items;
                    if (set2.isEmpty()) {
                        LogUtil.error("CompClientService", "Unable to send text: no companion node found.");
                        return;
                    } else {
                        CompanionClientConnectionService.sendTextMessage(((NodeParcelable) set2.iterator().next()).id, str7, str8);
                        return;
                    }
                }
                return;
            case 10:
                ResultHolder resultHolder3 = (ResultHolder) apiResult;
                // The broadcast's pending result is finished on each of the three paths: failed
                // lookup, no node found, or right after the sendRpc call returns.
                if (!resultHolder3.status.isSuccess()) {
                    LogUtil.error("MccmncReceiver", "Failed to getCapability: ".concat(String.valueOf(String.valueOf(resultHolder3.status))));
                    ((BroadcastReceiver.PendingResult) this.target).finish();
                    return;
                }
                Set set3 = ((CopiedCapabilities) resultHolder3.payload).items;
                if (set3 == null || set3.isEmpty()) {
                    LogUtil.error("MccmncReceiver", "Unable to find any nodes implementing capability.");
                    ((BroadcastReceiver.PendingResult) this.target).finish();
                    return;
                } else {
                    String nodeId = ((NodeParcelable) ((CopiedCapabilities) resultHolder3.payload).items.iterator().next()).id;
                    Context context2 = (Context) this.argument;
                    // The RPC carries an empty DataMap to path "/rpc", and its reply goes to an
                    // RpcCallbackAdapter of kind 1.
                    WearableHostWithRpcCallback.getInstance(context2, "companion_mccmnc").sendRpc(nodeId, new DataMap(), "/rpc", new RpcCallbackAdapter(context2, 1));
                    ((BroadcastReceiver.PendingResult) this.target).finish();
                    return;
                }
            case 12:
                MutedAppsStore mutedAppsStore = (MutedAppsStore) this.argument;
                Status status4 = ((ResultHolder) apiResult).status;
                // Kinds 12 and 13 first report the status to the store. Then, if the request has
                // the matching callback, they pass 1 for success or 2 for failure. Kind 12 uses
                // the data callback and kind 13 uses the message callback.
                mutedAppsStore.onOpAcked(status4);
                MuteCallback muteCallback = ((MuteRequest) this.target).dataCallback;
                if (muteCallback != null) {
                    // Example: a successful status makes true != true false, so the callback gets
                    // 1; a failed status gets 2.
                    muteCallback.onResult(true != ((ResultHolder) apiResult).status.isSuccess() ? 2 : 1);
                    return;
                }
                return;
            case 13:
                MutedAppsStore mutedAppsStore2 = (MutedAppsStore) this.argument;
                Status status5 = ((StatusResult2) apiResult).status;
                mutedAppsStore2.onOpAcked(status5);
                MuteCallback muteCallback2 = ((MuteRequest) this.target).messageCallback;
                if (muteCallback2 != null) {
                    muteCallback2.onResult(true != ((StatusResult2) apiResult).status.isSuccess() ? 2 : 1);
                    return;
                }
                return;
        }
    }
}
