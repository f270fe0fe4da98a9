package com.google.android.clockwork.common.accountsync;

import com.google.android.gms.common.api.PendingResult;

/** GMS-related utilities. */
public final class GmsUtils {
  /** Set a callback which logs the result as appropriate to the build. */
  public static void consume(PendingResult<?> result, String action) {
    // The result is not awaited; a failure is only logged, labelled with action.
    result.setResultCallback(new GmsUtils$LoggedResultCallback(action));
  }
}
