package com.google.android.clockwork.home.ios.notification;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

/** Handles logging for putting a data item. */
final class DataItemPutCallback
    implements ResultCallback {

  /**
   * Only logs the outcome of the put; nothing is retried or reported back to the caller.
   */
  @Override
  public final void onResult(Result result) {
    // The cast throws ClassCastException if this callback is attached to a call whose result is
    // not a DataItemResult.
    DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
    if (dataItemResult.mStatus.isSuccess()) {
      // Success is logged only when debug logging is enabled for this
      // tag.
      if (Log.isLoggable("AncsIncomingCallHandler", Log.DEBUG)) {
        Log.d("AncsIncomingCallHandler", "Successfully put data item");
      }
    } else {
      String valueOf = String.valueOf(dataItemResult.mStatus);
      // The capacity 25 is the length of the fixed prefix, so the builder never has to grow.
      Log.e(
          "AncsIncomingCallHandler",
          new StringBuilder(valueOf.length() + 25).append("Unable to put data item: ").append(valueOf).toString());
    }
  }
}
