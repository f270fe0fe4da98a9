/*
 * Relays replies from the bound settings service back to the phone-side node that made each
 * request. Each reply code handled here decrements the owner's in-progress counter and forwards
 * the reply's data, tagged with its code, over the Wearable message API. A successful forget (code
 * 8) first sends request 4 for the saved access points of the same node. After every message, the
 * handler unbinds the service once the owner's queue is empty and no request is pending.
 */
package com.google.android.clockwork.home.wifi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.wifi.Constants;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;

import com.google.android.gms.wearable.Wearable;

/**
 * Runs on the thread that delivers messages sent to the owner's messenger, and reads and updates
 * the owner's public counter, queue and connection fields directly.
 */
final class WifiSettingsListener$IncomingHandler extends Handler {

  private static final String TAG = "WifiSettings.Listener";

  /**
   * Reference to the main class.
   */
  private final WifiSettingsListener owner;

  WifiSettingsListener$IncomingHandler(WifiSettingsListener owner) {
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "handleMessage msg: " + msg);
    }
    switch (msg.what) {
      case 2: {
        Log.d(TAG, "Add network succeeded!");
        // Balances the increment made in the owner's sendMessage for the request this reply
        // answers.
        owner.numOfWorkInProgress.decrementAndGet();
        // The reply's data must carry "requester_node_id", since that is the only way the result
        // gets routed back to a node.
        sendSettingsResult(msg.what, msg.getData().getString("requester_node_id"), msg.getData());
        // Notifies the client side that the setup has completed.
        Intent intent =
            new Intent("com.google.android.clockwork.settings.REQUEST_WIFI_PASSWORD_DONE");
        owner.context.sendBroadcast(intent);
      }
      break;

      case 3: {
        Log.w(TAG, "Add network failed!");
        owner.numOfWorkInProgress.decrementAndGet();
        sendSettingsResult(msg.what, msg.getData().getString("requester_node_id"), msg.getData());

      } break;

      // Like the other replies, this success sends its result to the requesting node.
      case 5:
        Log.d(TAG, "Request saved APs succeeded!");
        owner.numOfWorkInProgress.decrementAndGet();
        sendSettingsResult(msg.what, msg.getData().getString("requester_node_id"), msg.getData());
        break;

      case 6:
        Log.d(TAG, "Request saved APs failed!");
        owner.numOfWorkInProgress.decrementAndGet();
        sendSettingsResult(msg.what, msg.getData().getString("requester_node_id"), msg.getData());
        break;

      case 8: {
        Log.d(TAG, "Forget APs succeeded!");
        String nodeId = msg.getData().getString("requester_node_id");
        Log.d(TAG, "Report saved ap after forget to: " + nodeId);
        owner.numOfWorkInProgress.decrementAndGet();
        // Requests the saved access points for the requesting node.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "sendRequestSavedApMessage, requester node id:" + nodeId);
        }
        // The follow-up is not queued when disconnected, so it is dropped with only a warning.
        if (!owner.serviceConnected) {
          Log.w(TAG, "Unable to send message. The service is not connected.");
        } else {
          Message savedApMessage = Message.obtain();
          savedApMessage.what = 4;
          savedApMessage.replyTo = owner.messenger;
          savedApMessage.getData().putString("requester_node_id", nodeId);
          // The owner's sendMessage increments the counter again, so the unbind check below sees
          // pending work and the binding stays until the reply to request 4 arrives.
          owner.sendMessage(savedApMessage);
        }
        sendSettingsResult(msg.what, msg.getData().getString("requester_node_id"), msg.getData());

      } break;
      case 9:
        Log.d(TAG, "Forget APs failed!");
        owner.numOfWorkInProgress.decrementAndGet();
        sendSettingsResult(msg.what, msg.getData().getString("requester_node_id"), msg.getData());
        break;

      default:
        // Unrecognised codes leave the counter untouched but still reach the unbind check.
        super.handleMessage(msg);
        break;
    }
    // Example: two add-network requests are in flight (counter 2). The first reply leaves 1, so
    // the binding stays. The second brings it to 0 and, with nothing queued, unbinds.
    if (!owner.messageQueue.isEmpty() || owner.numOfWorkInProgress.get() != 0) {
      return;
    }
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "doUnbindService mServiceConnected: " + owner.serviceConnected);
    }
    if (owner.serviceConnected) {
      // Detach existing connection.
      owner.context.unbindService(owner.connection);
      // Clearing the flag makes the next incoming event queue itself and bind again instead of
      // sending at once.
      owner.serviceConnected = false;
    }
  }

  /**
   * Reports the result of a settings request back to the requesting node.
   */
  private void sendSettingsResult(int what, String requesterNodeId, Bundle data) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "Reporting setting result: " + what);
    }
    // The whole reply bundle is forwarded, including the requester id, with the reply code added
    // under "SETTING_RESULT".
    DataMap dataMap = DataMap.fromBundle(data);
    dataMap.putInt("SETTING_RESULT", what);
    // The send is asynchronous. A failure is only logged, with no retry, and the counter has
    // already been decremented.
    WearableHost.setCallback(
        Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), requesterNodeId,
            Constants.PATH_WIFI_REPORT_SETTING_RESULT, dataMap.toByteArray()),
        new ResultCallback() {
          @Override
          public void onResult(Result result) {
            MessageApi.SendMessageResult sendResult = (MessageApi.SendMessageResult) result;
            if (!sendResult.mStatus.isSuccess()) {
              Log.w(TAG, "Error sending message: " + sendResult.mStatus.toString());
            }
          }
        });
  }
}
