package com.google.android.clockwork.home.companion.remoteaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.reactive.Result;
import com.google.android.gms.wearable.DataMap;

/**
 * A utility class that sends an RPC to Companion, handles its callback, and informs the user of the
 * result.
 */
public final class RemoteActionRpc {
  private final CompanionNode companionNode;
  private RemoteActionRpc$Callback callback;
  private final String node;
  private boolean finished = false;
  public final Bundle rpcData;
  public final String rpcPath;
  public final WearableHostWithRpcCallback rpcHost;
  private final boolean suppressErrorMessage;
  /**
   * A reply without the success key counts as failure, and one without message_id reports 0.
   */
  final public ResultCallback resultCallback =
      new ResultCallback() {
        @Override
        public void onResult(DataMap resultData) {
          boolean success =
              resultData.getBoolean(
                  "com.google.android.clockwork.actions.RpcWithCallback.successful", false);
          int messageId =
              resultData.getInt(
                  "com.google.android.clockwork.actions.RpcWithCallback.message_id", 0);
          if (!success) {
            // The capacity of 68 is the 57-character text plus up to 11 characters for an int,
            // such as "-2147483648".
            Log.w("RemoteActionRpc",
                new StringBuilder(68)
                    .append("Result message didn't have true success field; messageId=")
                    .append(messageId)
                    .toString());
          }
          // finish() acts only on its first call, so any later reply or error for this RPC has no
          // effect.
          finish(success, messageId);
        }

        @Override
        public void onError(int errorCode) {
          Log.w("RemoteActionRpc",
              new StringBuilder(34)
                  .append("Failed with error code ")
                  .append(errorCode)
                  .toString());
          // Errors carry no message id, so 0 is passed.
          finish(false, 0);
        }
      };

  /**
   * Constructor.
   *
   * @param genericRpcIntent An {@code Intent} object contains the RPC data.
   * @param context context.
   */
  public RemoteActionRpc(Intent genericRpcIntent, Context context) {
    // A missing feature_tag leaves rpcHost null, and send() then fails with "No feature
    // specified".
    this(
        genericRpcIntent,
        context,
        genericRpcIntent.getStringExtra(
            "com.google.android.clockwork.actions.RpcWithCallback.feature_tag"));
  }

  /**
   * Constructor.
   *
   * @param genericRpcIntent An {@code Intent} object contains the RPC data.
   * @param context context.
   * @param featureTag Tag for the feature which desires to receive callback from companion.
   */
  private RemoteActionRpc(Intent genericRpcIntent, Context context, String featureTag) {
    this(
        genericRpcIntent,
        (CompanionNode) CompanionNode.INSTANCE.get(context),
        featureTag != null
            ? WearableHostWithRpcCallback.getInstance(context, featureTag)
            : null);
  }

  private RemoteActionRpc(
      Intent genericRpcIntent, CompanionNode companionNode, WearableHostWithRpcCallback wearableHost) {
    // Any of these extras may be absent. The strings and bundle are then null, and the flag is
    // false.
    rpcData =
        genericRpcIntent.getBundleExtra(
            "com.google.android.clockwork.actions.RpcWithCallback.rpc_data");
    rpcPath = genericRpcIntent.getStringExtra(
        "com.google.android.clockwork.actions.RpcWithCallback.rpc_path");
    node =
        genericRpcIntent.getStringExtra(
            "com.google.android.clockwork.actions.RpcWithCallback.node");
    suppressErrorMessage =
        genericRpcIntent.getBooleanExtra("suppress_error_message", false);
    this.companionNode = companionNode;
    rpcHost = wearableHost;
  }

  /**
   * Sends the RPC out to the Companion devices based on the specified node, and prepares to handle
   * the result.
   */
  public void send(RemoteActionRpc$Callback callback) {
    // This must be set before any finish() call, including the early failures below.
    this.callback = callback;

    if (rpcData == null) {
      Log.w("RemoteActionRpc", "No payload to send");
      finish(false, 0);
      return;
    }

    if (rpcHost == null) {
      Log.w("RemoteActionRpc", "No feature specified");
      finish(false, 0);
      return;
    }

    CompanionNode$CompanionNodeCallback nodeCallback = new CompanionNode$CompanionNodeCallback(this);
    // Without a specific node, the RPC goes to the connected companion node.
    if (!TextUtils.isEmpty(node) && !"othernode".equals(node)) {
      // An explicit node is sent to directly, without a capability lookup.
      nodeCallback.onNode(node);
    } else {
      // The lookup is asynchronous, so send() returns before the RPC goes out.
      companionNode.capabilityApiReader.connectedRemoteNodesWithCapability("handle_remote_intent")
          .asObservable()
          .subscribe(result -> CompanionNode.handleCapabilityResult(nodeCallback, (Result) result));
    }
  }

  /**
   * Runs at most once per instance.
   */
  final void finish(boolean success, int messageId) {
    if (finished) {
      return;
    }
    finished = true;

    // suppressErrorMessage affects only failures; success is always shown.
    if (success) {
      callback.showSuccess(messageId);
    } else if (!suppressErrorMessage) {
      callback.showError(messageId);
    } else {
      callback.errorSuppressed();
    }
  }
}
