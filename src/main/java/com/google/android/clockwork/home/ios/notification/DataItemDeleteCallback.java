/*
 * Logs the result of a data item delete request. A success is logged at debug level, and only when
 * debug logging is enabled for the tag. A failure is always logged as an error that carries the
 * returned status.
 */
package com.google.android.clockwork.home.ios.notification;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

/** Handles logging for deleting a data item. */
final class DataItemDeleteCallback implements ResultCallback {

  @Override
  public final void onResult(Result result) {
    // The cast expects a delete result, so any other Result type throws ClassCastException here.
    DataApi.DeleteDataItemsResult deleteResult = (DataApi.DeleteDataItemsResult) result;
    if (deleteResult.mStatus.isSuccess()) {
      if (Log.isLoggable("AncsIncomingCallHandler", Log.DEBUG)) {
        Log.d("AncsIncomingCallHandler", "Successfully deleted data item");
      }
    } else {
      String valueOf = String.valueOf(deleteResult.mStatus);
      Log.e(
          "AncsIncomingCallHandler",
          new StringBuilder(valueOf.length() + 28).append("Unable to delete data item: ").append(valueOf).toString());
    }
  }
}
