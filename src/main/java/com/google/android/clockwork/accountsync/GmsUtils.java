/*
 * Attaches a logging, releasing callback to a pending result, so its outcome needs no other
 * handling.
 */
package com.google.android.clockwork.accountsync;

import com.google.android.gms.common.api.PendingResult;

public final class GmsUtils {
  public static void consume(PendingResult pendingResult, String action) {
    pendingResult.setResultCallback(new GmsUtils$LoggedResultCallback(action));
  }
}
