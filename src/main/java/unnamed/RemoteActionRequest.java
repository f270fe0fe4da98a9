package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.home.companion.remoteaction.RemoteActionRpc$Callback;
import com.google.android.gms.wearable.DataMap;

/**
 * A remote action RPC read from an intent: sent to the intent's node, or else to the companion
 * node found by the capability fetcher, with the reply reported to the listener.
 */
public final class RemoteActionRequest {
    private final CompanionCapabilityFetcher fetcher;
    private final WearableHostWithRpcCallback rpcSender;
    private final Bundle rpcData;
    private final String rpcPath;
    private final String node;
    private final boolean suppressErrorMessage;
    private RemoteActionRpc$Callback listener;
    private boolean finished;

    public RemoteActionRequest(Intent intent, CompanionCapabilityFetcher fetcher, WearableHostWithRpcCallback rpcSender) {
        this.fetcher = fetcher;
        this.rpcSender = rpcSender;
        this.rpcData = intent.getBundleExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data");
        this.rpcPath = intent.getStringExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_path");
        this.node = intent.getStringExtra("com.google.android.clockwork.actions.RpcWithCallback.node");
        this.suppressErrorMessage = intent.getBooleanExtra("suppress_error_message", false);
    }

    /**
     * addListener for a state listener: success reports its message id as a secondary state, then
     * primary state 1; an error reports its message id, then primary state 2; a suppressed error
     * reports primary state 2 only.
     */
    public final void addCallback(final StateListener stateListener) {
        addListener(new RemoteActionRpc$Callback() {
            @Override
            public void showSuccess(int messageId) {
                stateListener.onSecondaryState(messageId);
                stateListener.onPrimaryState(1);
            }

            @Override
            public void showError(int messageId) {
                stateListener.onSecondaryState(messageId);
                stateListener.onPrimaryState(2);
            }

            @Override
            public void errorSuppressed() {
                stateListener.onPrimaryState(2);
            }
        });
    }

    /** Sends the RPC; the node lookup blocks, so this runs off the main thread. */
    public final void addListener(RemoteActionRpc$Callback listener) {
        this.listener = listener;
        if (this.rpcData == null) {
            Log.w("RemoteActionRequest", "No payload to send");
            finish(false, 0);
            return;
        }
        if (this.rpcSender == null) {
            Log.w("RemoteActionRequest", "No feature specified");
            finish(false, 0);
            return;
        }
        String target = this.node;
        if (TextUtils.isEmpty(target) || "othernode".equals(target)) {
            target = this.fetcher.getCompanionCapability();
        }
        if (target == null) {
            Log.w("RemoteActionRequest", "No companion node");
            finish(false, 0);
            return;
        }
        this.rpcSender.sendRpc(target, DataMap.fromBundle(this.rpcData), this.rpcPath, new ResultCallback() {
            @Override
            public void onResult(DataMap resultData) {
                finish(resultData.getBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful", false),
                        resultData.getInt("com.google.android.clockwork.actions.RpcWithCallback.message_id", 0));
            }

            @Override
            public void onError(int errorCode) {
                Log.w("RemoteActionRequest", "Failed with error code " + errorCode);
                finish(false, 0);
            }
        });
    }

    /** Reports once; a suppressed failure is only noted. */
    private synchronized void finish(boolean success, int messageId) {
        if (this.finished) {
            return;
        }
        this.finished = true;
        if (success) {
            this.listener.showSuccess(messageId);
        } else if (!this.suppressErrorMessage) {
            this.listener.showError(messageId);
        } else {
            this.listener.errorSuppressed();
        }
    }
}
