/*
 * Packs an intent into a DataMap and sends it as an RPC to one node on the "/rpc" path through a
 * WearableHostWithRpcCallback. INSTANCE creates the sender on demand through LazyContextSupplier,
 * using the host obtained for "remote_intent". startRemoteActivity marks the map with start_mode
 * 0, which RemoteIntentListener on the other side turns back into an activity start. Any options
 * travel under activity_options.
 */
package com.google.android.clockwork.remoteintent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter;
import com.google.android.gms.wearable.DataMap;

public final class RemoteIntentSender {
  public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
    @Override
    public final Object createNewInstance(Context paramContext) {
      return new RemoteIntentSender(WearableHostWithRpcCallback.getInstance(paramContext, "remote_intent"));
    }
  }, "RemoteIntent");
  private WearableHostWithRpcCallback wearableHostWithRpcCallback;
  /**
   * Logs error codes and ignores successful results, for callers that need no reply handling.
   */
  public final ResultCallback defaultCallback = new ResultCallback() {
    @Override
    public final void onError(int errorCode) {
      Log.e("RemoteIntent", "Unable to send remote intent. Error code: " + errorCode);
    }

    @Override
    public final void onResult(DataMap result) {
    }
  };

  RemoteIntentSender(WearableHostWithRpcCallback wearableHostWithRpcCallback) {
    this.wearableHostWithRpcCallback = wearableHostWithRpcCallback;
  }

  public final void startRemoteActivity(String nodeId, Intent intent, ResultCallback callback) {
    // The three-argument form sends no activity_options, so the receiver never wakes the phone.
    startRemoteActivity(nodeId, intent, callback, null);
  }

  public final void startRemoteActivity(String nodeId, Intent intent, ResultCallback callback, Bundle options) {
    DataMap dataMap = WifiSettingsListenerV2$CapabilityApiSetter.dataMapFromIntent(intent);
    dataMap.putInt("start_mode", 0);
    if (options != null) {
      // The receiver reads activity_options_wake_phone from this map.
      dataMap.putDataMap("activity_options", DataMap.fromBundle(options));
    }
    sendRpc(nodeId, dataMap, callback);
  }

  final void sendRpc(String nodeId, DataMap dataMap, ResultCallback callback) {
    wearableHostWithRpcCallback.sendRpc(nodeId, dataMap, "/rpc", callback);
  }
}
