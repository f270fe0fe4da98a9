/*
 * Records whether the most recent state write succeeded and logs a warning with the status when it
 * did not; dumpState reports the recorded flag.
 */
package com.google.android.clockwork.usersettings;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;

final class SaveStateResultCallback implements ResultCallback {

    private final UserSettingsManager manager;

    SaveStateResultCallback(UserSettingsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(final Result result) {
        final DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
        final Status status = dataItemResult.getStatus();
        // Overwritten on every result, so a success after a failure clears the flag;
        // lastPendingLocalStateTimestamp is left unchanged either way.
        manager.lastStateSaveFailed = !status.isSuccess();
        if (!status.isSuccess()) {
            Object[] args = {status};
            Log.w("UserSettingsManager", new StringBuilder(String.valueOf(args[0]).length() + 22).append("Failed to save state: ").append(args[0]).toString());
        }
        // Logged even after a failed save, following the warning.
        if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
            Log.d("UserSettingsManager", "saveStateToDataItem: state saved");
        }

    }
}
