/*
 * Callback for a data item write: when the write fails, it logs an error naming the item from its
 * two stored texts as "primary (secondary)". A successful write logs nothing.
 */
package com.google.android.clockwork.home.ios;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

public final class IosMutedAppsHelper$$Lambda$0 implements ResultCallback {
    private String primaryText;
    private String secondaryText;

    public IosMutedAppsHelper$$Lambda$0(String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final void onResult(Result result) {
        String primary = this.primaryText;
        String secondary = this.secondaryText;
        // The result is cast to DataItemResult, so any other Result type throws
        // ClassCastException.
        if (!((DataApi.DataItemResult) result).mStatus.isSuccess()) {
            // String.valueOf turns a null text into "null", so the message is still built when
            // either text is missing.
            String primaryValue = String.valueOf(primary);
            String secondaryValue = String.valueOf(secondary);
            // Capacity is the two lengths plus 3 for " (" and ")"; for example, "Mail" and
            // "mobilemail" give 4 + 3 + 10 = 17.
            String description = new StringBuilder(primaryValue.length() + 3 + secondaryValue.length()).append(primaryValue).append(" (").append(secondaryValue).append(")").toString();
            String descriptionValue = String.valueOf(description);
            // The description always has at least 3 characters, so the concatenating branch is the
            // one taken.
            Log.e("AltModeHelper", descriptionValue.length() != 0 ? "Failed to write default-mute data item. Leaving unblocked: ".concat(descriptionValue) : new String("Failed to write default-mute data item. Leaving unblocked: "));
        }
    }
}
