/*
 * Result callback that logs failed Google Play services calls with the action label given at
 * construction, and releases any Releasable result whether or not the call succeeded.
 */
package com.google.android.clockwork.accountsync;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

final class GmsUtils$LoggedResultCallback implements ResultCallback {
  public final String mAction;

  public GmsUtils$LoggedResultCallback(String action) {
    mAction = action;
  }

  @Override
  public void onResult(Result result) {
    if (!result.getStatus().isSuccess()) {
      // String.valueOf turns a null action into "null", so the message always has a label.
      String action = String.valueOf(mAction);
      Utils.logDebug("WearableUtils", action.length() != 0
          ? "Action failed:".concat(action) : new String("Action failed:"));
    }

    // Releasable results must be released once handled.
    if (result instanceof Releasable) {
      ((Releasable) result).release();
    }
  }
}
