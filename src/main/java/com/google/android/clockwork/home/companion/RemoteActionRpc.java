package com.google.android.clockwork.home.companion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.gms.wearable.DataMap;

/**
 * Sends an RPC described by intent extras to a node and reports the result to a
 * {@link Callback}.
 */
final class RemoteActionRpc {
  /**
   * Intent extra with the bundle to send.
   **/
  static final String EXTRA_RPC_DATA =
          "com.google.android.clockwork.actions.RpcWithCallback.rpc_data";
  /**
   * Intent extra with the feature tag used to obtain the RPC host.
   */
  static final String EXTRA_FEATURE =
          "com.google.android.clockwork.actions.RpcWithCallback.feature_tag";
  /**
   * Intent extra with the path to which data will be sent.
   */
  static final String EXTRA_RPC_PATH =
          "com.google.android.clockwork.actions.RpcWithCallback.rpc_path";
  /**
   * Intent extra with the node ID to send the RPC to.
   */
  static final String EXTRA_NODE =
          "com.google.android.clockwork.actions.RpcWithCallback.node";

  /**
   * Tag in the callback result to indicate whether the result was successful.
   */
  private static final String RESULT_SUCCESSFUL =
          "com.google.android.clockwork.actions.RpcWithCallback.successful";
  /**
   * Tag in the callback result with the message id of the result.
   */
  private static final String RESULT_ID =
          "com.google.android.clockwork.actions.RpcWithCallback.message_id";

  public final WearableHostWithRpcCallback rpcHost;
  private final boolean suppressErrorMessage;
  public final Bundle rpcData;
  public final String rpcPath;
  private final String node;

  private final CompanionNode companionNode;
  private Callback callback;
  private boolean finished = false;

  public RemoteActionRpc(Intent intent, Context context) {
    // A missing feature tag gives a null host, and send then reports failure without contacting
    // any node.
    this(intent, context, intent.getStringExtra(EXTRA_FEATURE));
  }

  private RemoteActionRpc(Intent intent, Context context, String feature) {
    this(
        intent,
        (CompanionNode) CompanionNode.INSTANCE.get(context),
        feature == null ? null : WearableHostWithRpcCallback.getInstance(context, feature));
  }
  
  private RemoteActionRpc(
      Intent intent,
      CompanionNode companionNode,
      WearableHostWithRpcCallback rpcHost) {
    // Any of these may be null; send checks only the payload and the host.
    this.rpcData = intent.getBundleExtra(EXTRA_RPC_DATA);
    this.rpcPath = intent.getStringExtra(EXTRA_RPC_PATH);
    this.node = intent.getStringExtra(EXTRA_NODE);
    this.suppressErrorMessage = intent.getBooleanExtra(
            "suppress_error_message", false);
    this.companionNode = companionNode;
    this.rpcHost = rpcHost;
  }

  public final void send(Callback callback) {
    // Stored before the checks below, because their failure path calls finish, which reports to
    // this callback.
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

    CompanionNode.onNodeOrCompanionNode(node, new CompanionNode$CompanionNodeCallback(this));
  }

  /**
   * Reports the result to the callback once; later calls are ignored.
   */
  final void finish(boolean success, int messageId) {
    if (!finished) {
      finished = true;
    } else {
      // Callback can be called multiple times. No-op if we're already finished.
      return;
    }

    // Failure goes to showError unless the intent set suppress_error_message, in which case
    // errorSuppressed is called.
    if (success) {
      callback.showSuccess(messageId);
    } else if (!suppressErrorMessage) {
      callback.showError();
    } else {
      callback.errorSuppressed();
    }
  }

  public final ResultCallback resultCallback = new ResultCallback() {
    @Override
    public final void onResult(DataMap resultData) {
      // A missing success field counts as failure; a missing id gives 0, the generic message.
      boolean successful = resultData.getBoolean(RESULT_SUCCESSFUL, false);
      int messageId = resultData.getInt(RESULT_ID, 0);
      if (!successful) {
        Log.w("RemoteActionRpc", "Result message didn't have true success field; messageId="
                + messageId);
      }
      finish(successful, messageId);
    }

    @Override
    public final void onError(int errorCode) {
      Log.w("RemoteActionRpc", "Failed with error code " + errorCode);
      // Errors carry no message id, so 0 is reported.
      finish(false, 0);
    }
  };

  interface Callback {
    /**
     * Called when the RPC completes successfully.
     *
     * @param messageId the message id from the result, used to choose which message to display
     */
    void showSuccess(int messageId);

    /**
     * Called when the RPC fails.
     */
    void showError();

    /**
     * Called when the RPC fails but error suppression is enabled.
     */
    void errorSuppressed();
  }
}
