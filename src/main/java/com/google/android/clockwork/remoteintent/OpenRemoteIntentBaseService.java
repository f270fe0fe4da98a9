/*
 * Handles a request to open a URI on another device. It checks that the remote-intent API is
 * enabled and that the wrapped intent is a VIEW with data and the BROWSABLE category, then copies
 * only action, data and categories into a new intent. The target is the given node id, or else
 * every node returned by the lookup of the subclass's capability. One RPC goes to each node, and a
 * shared callback collects the replies. sendResult reports the combined outcome to the optional
 * ResultReceiver and stops the service for that startId, after failure as well as success.
 */
package com.google.android.clockwork.remoteintent;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.support.v4.util.ArraySet;
import android.util.Log;

import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * Abstract class for handling requests to start remote activities. Subclasses must define
 * the capability for retrieving nodes to remote device.
 */
public abstract class OpenRemoteIntentBaseService extends Service {
  public OpenRemoteIntentBaseService() {}

  @Override
  public int onStartCommand(final Intent intent, int flags, final int startId) {
    super.onStartCommand(intent, flags, startId);
    // Releases the wake lock held for a wakeful broadcast first, so every return path below has
    // already released it.
    WakefulBroadcastReceiver.completeWakefulIntent(intent);

    final Intent remoteIntent =
        (Intent) intent.getParcelableExtra("com.google.android.wearable.intent.extra.INTENT");

    String nodeId = intent.getStringExtra("com.google.android.wearable.intent.extra.NODE_ID");
    final ResultReceiver resultCallbackIfSet =
        (ResultReceiver) intent.getParcelableExtra("com.google.android.wearable.intent.extra.RESULT_RECEIVER");
    int result = Service.START_NOT_STICKY;

    // The feature flag is checked before the intent is examined, so a disabled API rejects every
    // request.
    if (!((Boolean) GKeys.REMOTE_INTENT_3P_API_ENABLED.retrieve()).booleanValue()) {
      Log.e("OpenRemoteIntent", "Third party remote intent api is not enabled");
      sendResult(false, startId, resultCallbackIfSet);
      return result;
    }
    // A wrong action and a missing wrapped intent are rejected in one branch, so remoteIntent is
    // non-null from here on.
    if (!"com.google.android.wearable.intent.action.REMOTE_INTENT".equals(intent.getAction()) || remoteIntent == null) {
      String strIntent = String.valueOf(intent);
      Log.e("OpenRemoteIntent", new StringBuilder(strIntent.length() + 27)
              .append("Ignoring unexpected intent ").append(strIntent).toString());
      sendResult(false, startId, resultCallbackIfSet);
      return result;
    }

    if (!"android.intent.action.VIEW".equals(remoteIntent.getAction())) {
      Log.e("OpenRemoteIntent", "Only android.intent.action.VIEW action is currently supported for starting a remote activity");
      sendResult(false, startId, resultCallbackIfSet);
      return result;
    }
    if (remoteIntent.getData() == null) {
      Log.e("OpenRemoteIntent", "Data Uri is required when starting a remote activity");
      sendResult(false, startId, resultCallbackIfSet);
      return result;
    }
    // getCategories returns null when no category was added, so null is checked before contains.
    if (remoteIntent.getCategories() == null || !remoteIntent.getCategories().contains("android.intent.category.BROWSABLE")) {
      Log.e("OpenRemoteIntent", "The category android.intent.category.BROWSABLE is required when starting a remote activity");
      sendResult(false, startId, resultCallbackIfSet);
      return result;
    }
    // Only action, data and categories are copied. Extras, flags and any component in the caller's
    // intent are not sent.
    final Intent finalIntent = new Intent(remoteIntent.getAction()).setData(remoteIntent.getData());
    if (remoteIntent.getCategories() != null) {
      for (String category : remoteIntent.getCategories()) {
        finalIntent.addCategory(category);
      }
    }

    // With no node id, every node with the capability gets the request. START_REDELIVER_INTENT
    // is returned while the asynchronous lookup is pending.
    if (nodeId == null) {
      ResultCallback callback = new com.google.android.gms.common.api.ResultCallback() {
            public final void onResult(Result result) {
                CapabilityApi.GetCapabilityResult capabilityResult = (CapabilityApi.GetCapabilityResult) result;
                if (!capabilityResult.getStatus().isSuccess()) {
                    String statusStr = String.valueOf(capabilityResult.getStatus());
                    Log.e("OpenRemoteIntent", new StringBuilder(statusStr.length() + 25).append("Failed to getCapability: ").append(statusStr).toString());
                    sendResult(false, startId, resultCallbackIfSet);
                    return;
                }
                CapabilityInfo capabilityInfo = capabilityResult.getCapability();
                // Having no matching node counts as a failure, so the reply counting below always
                // has at least one node to wait for.
                if (capabilityInfo.getNodes() == null || capabilityInfo.getNodes().isEmpty()) {
                    Log.e("OpenRemoteIntent", "Unable to find any nodes implementing capability.");
                    sendResult(false, startId, resultCallbackIfSet);
                    return;
                }
                // Node ids are collected into a set, so each node is messaged once.
                ArraySet nodeIdSet = new ArraySet();
                for (Node node : (Set<Node>) capabilityInfo.getNodes()) {
                    nodeIdSet.add(node.getId());
                }
                startRemoteActivity(nodeIdSet, finalIntent, resultCallbackIfSet, startId);
            }
        };
        WearableHost.setCallback(Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(), getCapability(), 1), callback);
        return Service.START_REDELIVER_INTENT;
    } else {
        // A given node id is used as is, without any capability lookup.
        Set<String> tmp = ImmutableSet.of(nodeId);
        startRemoteActivity(tmp, finalIntent, resultCallbackIfSet, startId);
        return Service.START_NOT_STICKY;
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported; the service is used only through start commands.
    return null;
  }

  /**
   * Returns the capability used to determine which nodes will be messaged for remote
   * activity start requests.
   */
  public abstract String getCapability();

  final void startRemoteActivity(
          final Set<String> nodeIds, Intent remoteIntent, final ResultReceiver resultReceiver,
          final int startId) {
      // One callback instance is shared by every RPC, so its counter and success flag span all
      // nodes.
      com.google.android.clockwork.actions.ResultCallback callback = new com.google.android.clockwork.actions.ResultCallback() {
          private boolean success = true;
          private int callbackCount;

          @Override
          public final void onResult(DataMap dataMap) {
              handleResult(dataMap.getBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful", false));
          }

          @Override
          public final void onError(int errorCode) {
              Log.e("OpenRemoteIntent", new StringBuilder(45).append("Rpc to open remote intent failed: ").append(errorCode).toString());
              handleResult(false);
          }

          // Results are ANDed and counted, and the outcome is sent only when the count reaches the
          // number of nodes. For example, three nodes replying true, false, true give
          // callbackCount 3 and success false, so failure is reported once. If fewer replies
          // arrive, nothing is sent and the service is not stopped.
          private void handleResult(boolean result) {
              this.success &= result;
              int count = this.callbackCount + 1;
              this.callbackCount = count;
              if (count == nodeIds.size()) {
                  OpenRemoteIntentBaseService.this.sendResult(this.success, startId, resultReceiver);
              }
          }
      };
      for (String nodeId : nodeIds) {
          RemoteIntentSender remoteIntentSender = (RemoteIntentSender) RemoteIntentSender.INSTANCE.get(this);
          DataMap intentDataMap = WifiSettingsListenerV2$CapabilityApiSetter.dataMapFromIntent(remoteIntent);
          intentDataMap.putInt("start_mode", 4);
          remoteIntentSender.sendRpc(nodeId, intentDataMap, callback);
      }
  }

  /**
   * Sends 0 for success and 1 for failure with no extras, then stops the service for this startId.
   * stopSelf(int) stops the service only if no later start has arrived.
   */
  public final void sendResult(boolean success, int startId, ResultReceiver resultReceiverIfSet) {
      if (resultReceiverIfSet != null) {
          resultReceiverIfSet.send(success ? 0 : 1, null);
      }
      stopSelf(startId);
  }
}
