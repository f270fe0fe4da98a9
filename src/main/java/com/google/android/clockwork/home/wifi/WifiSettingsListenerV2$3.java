/*
 * Logs whether the urgent put of the Wi-Fi connection-status data item succeeded; it casts the
 * result to DataApi.DataItemResult and does nothing beyond logging on failure.
 */
package com.google.android.clockwork.home.wifi;

import android.util.Log;

import com.google.android.clockwork.wifi.Constants;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

final class WifiSettingsListenerV2$3 implements ResultCallback {
  public final void onResult(Result result) {
    if (((DataApi.DataItemResult) result).mStatus.isSuccess()) {
      String str2 = String.valueOf(Constants.PATH_WIFI_CONNECTION_STATUS);
      // String.valueOf turns a null path into "null", so only an empty path takes the branch that
      // logs the bare prefix.
      if (str2.length() != 0)
        Log.d("WifiSettings.Listener", "Successfully set data item: ".concat(str2));
      else
        Log.d("WifiSettings.Listener", new String("Successfully set data item: "));
    } else {
      String str1 = String.valueOf(Constants.PATH_WIFI_CONNECTION_STATUS);
      if (str1.length() != 0)
        Log.d("WifiSettings.Listener", "Fail to set data item: ".concat(str1));
      else
        Log.d("WifiSettings.Listener", new String("Fail to set data item: "));
    }
  }
}
