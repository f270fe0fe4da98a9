/*
 * Result callback for writing a default-mute data item for one app. On success it does nothing; on
 * failure it logs the app's friendly name and package.
 */
package com.google.android.clockwork.home.ios;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

final class DefaultMuteWriteCallback implements ResultCallback {
    public final String mFriendlyName;
    public final String mPackageId;
    
    DefaultMuteWriteCallback(String friendlyName, String packageId) {
        this.mFriendlyName = friendlyName;
        this.mPackageId = packageId;
    }
    
    @Override
    public final void onResult(Result result) {
        // The cast assumes the result is a DataApi.DataItemResult; any other Result type throws
        // ClassCastException.
        if (!((DataApi.DataItemResult) result).getStatus().isSuccess()) {
            String friendlyName = this.mFriendlyName;
            String packageId = this.mPackageId;
            // The formatted label always contains " (", so its length is never 0 and the
            // concatenating branch is always taken; e.g. the name "Mail" and the package "p" give
            // "Mail (p)".
            Log.e("AltModeHelper", String.valueOf(new StringBuilder(String.valueOf(friendlyName).length() + 3 + String.valueOf(packageId).length()).append(friendlyName).append(" (").append(packageId).append(")").toString()).length() != 0 ? "Failed to write default-mute data item. Leaving unblocked: ".concat(String.valueOf(new StringBuilder(String.valueOf(friendlyName).length() + 3 + String.valueOf(packageId).length()).append(friendlyName).append(" (").append(packageId).append(")").toString())) : new String("Failed to write default-mute data item. Leaving unblocked: "));
        }
    }
}
