package com.google.android.clockwork.actions;

import com.google.android.gms.wearable.DataMap;

/**
 * Callbacks for {@link WearableHostWithRpcCallback#sendRpc}
 */
public interface ResultCallback {
  /** Process the result of your rpc.  */
  void onResult(DataMap result);
  /**
   * Called if there is a problem executing the call.
   * @param errorCode an error code. See {@link WearableHostWithRpcCallback#translateErrorCode(int)}
   */
  void onError(int errorCode);
}
