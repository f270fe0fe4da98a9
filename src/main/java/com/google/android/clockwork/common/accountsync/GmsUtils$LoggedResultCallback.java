/*
 * Handles a GMS pending result by logging the action name when its status is not a success, and
 * releasing the result when it is Releasable.
 */
package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.ResultCallback;

/** Logging result callback. */
final class GmsUtils$LoggedResultCallback implements ResultCallback {
    private final String action;

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        if (!result.getStatus().isSuccess()) {
            LogUtil.logDOrNotUser("WearableUtils", "Action failed: %s", action);
        }
        // Release happens whether or not the call succeeded.
        if (result instanceof Releasable) ((Releasable) result).release();
    }

    public GmsUtils$LoggedResultCallback(String action) {
        this.action = action;
    }
}
