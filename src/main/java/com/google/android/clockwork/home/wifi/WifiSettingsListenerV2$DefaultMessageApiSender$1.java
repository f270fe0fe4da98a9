/*
 * Callback that MessageApiSender.sendAsync attaches to each outgoing message; it only logs a
 * warning when the send status is not successful, and nothing is retried.
 */
package com.google.android.clockwork.home.wifi;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;

final class WifiSettingsListenerV2$DefaultMessageApiSender$1 implements ResultCallback {
  public final void onResult(Result result) {
    MessageApi.SendMessageResult localSendMessageResult = (MessageApi.SendMessageResult)result;
    if (!localSendMessageResult.mStatus.isSuccess())
      Log.w("WifiSettings.Listener", "Error sending message: " + localSendMessageResult.mStatus);
  }
}
