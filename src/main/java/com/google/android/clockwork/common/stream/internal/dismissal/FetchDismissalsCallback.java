/*
 * Merges one new dismissal into a package's stored dismissal list once a data item fetch returns.
 * Entries older than a week are dropped, the rest are trimmed to the newest 100, and the new ID is
 * appended with the current time. The list is then handed to DismissalWriter.persistDataItem to be
 * written back. A missing item starts a fresh one-entry list, and a failed fetch only logs a
 * warning and writes nothing.
 */
package com.google.android.clockwork.common.stream.internal.dismissal;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;

import java.util.ArrayList;
import java.util.List;

/** Callback to apply dismissals of a notification to existing dismissal data. */
public final class FetchDismissalsCallback implements ResultCallback {

    private final DismissalWriter writer;
    private final String dismissalId;
    private final String packageName;

    public FetchDismissalsCallback(DismissalWriter writer, String dismissalId, String packageName) {
        this.writer = writer;
        this.dismissalId = dismissalId;
        this.packageName = packageName;
    }

    @Override
    public void onResult(Result result) {
        DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
        // One clock reading serves both the age cutoff and the new entry's timestamp.
        long currentTimeMillis = System.currentTimeMillis();
        if (dataItemResult.getStatus().isSuccess()) {
            DataItem dataItem = dataItemResult.getDataItem();
            if (dataItem != null) {
                List<DataMap> storedDismissals =
                        DataMapItem.fromDataItem(dataItem).getDataMap().getDataMapArrayList("dismissals");

                // Keep the dismissals starting at the first one that is not too old.
                List<DataMap> dismissals = new ArrayList<>();
                // Entries are scanned from the front, and the first one newer than now minus seven
                // days marks where the kept part starts; entries after it are kept whatever their
                // timestamp. A missing timestamp reads as 0, so it counts as old. If no entry is
                // fresh, the list stays empty.
                for (int i = 0; i < storedDismissals.size(); i++) {
                    if (storedDismissals.get(i).getLong("timestamp", 0L)
                            > currentTimeMillis - DismissalWriter.MAX_DISMISSAL_AGE_MILLIS) {
                        dismissals = storedDismissals.subList(i, storedDismissals.size());
                        break;
                    }
                }

                // Keep at most the 100 newest dismissals.
                if (dismissals.size() > 100) {
                    // Example: 150 kept entries lose the first 50, leaving the last 100; with the
                    // new entry appended, 101 are written.
                    dismissals.subList(0, dismissals.size() - 100).clear();
                }
                dismissals.add(DismissalWriter.newDismissalEntry(dismissalId, currentTimeMillis));
                writer.persistDataItem(packageName, dismissals);
                return;
            }
            List<DataMap> dismissals = new ArrayList<>();
            dismissals.add(DismissalWriter.newDismissalEntry(dismissalId, currentTimeMillis));
            writer.persistDataItem(packageName, dismissals);
        } else {
            String statusString = String.valueOf(dataItemResult.getStatus());
            Log.w(
                "DismissalWriter", new StringBuilder(statusString.length() + 26)
                    .append("error fetching data item: ")
                    .append(statusString)
                    .toString());
        }
    }
}
