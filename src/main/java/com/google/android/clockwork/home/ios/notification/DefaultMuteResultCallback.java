/*
 * Logs an error naming the app when writing a default-mute data item fails, and logs nothing when
 * the write succeeds.
 */
package com.google.android.clockwork.home.ios.notification;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

/** Handles logging for default-muting app notifications. */
final class DefaultMuteResultCallback implements ResultCallback {
  private final String appId;
  private final String label;

  /**
   * The field named label receives the appId argument, and the field named appId receives the
   * label argument.
   */
  DefaultMuteResultCallback(String appId, String label) {
    this.label = appId;
    this.appId = label;
  }

  @Override
  public final void onResult(Result result) {
    String str = this.label;
    String str2 = this.appId;
    DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
    if (!dataItemResult.mStatus.isSuccess()) {
      String valueOf = String.valueOf(str);
      String valueOf2 = String.valueOf(str2);
      // The text is the first constructor argument followed by the second in parentheses:
      // arguments "com.example" and "Mail" give "com.example (Mail)".
      String valueOf3 =
          String.valueOf(
              new StringBuilder(valueOf.length() + 3 + valueOf2.length())
                  .append(str)
                  .append(" (")
                  .append(valueOf2)
                  .append(")")
                  .toString());
      Log.e(
          "AltModeHelper",
          valueOf3.length() != 0
              ? "Failed to write default-mute data item. Leaving unblocked: ".concat(valueOf3)
              : new String("Failed to write default-mute data item. Leaving unblocked: "));
    }
  }


}
