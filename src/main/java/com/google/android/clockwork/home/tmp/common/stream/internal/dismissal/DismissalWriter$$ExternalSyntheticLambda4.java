/*
 * Merges one new dismissal into a package's stored dismissal list and writes the result through
 * persistDataItem. It takes the cursor's first row as the existing item, drops entries older than
 * the max age, trims the rest to the count limit, and appends a new entry stamped with the clock's
 * current time. The cursor is released after the write has been issued.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import com.google.android.clockwork.common.database.TypedCursor;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class DismissalWriter$$ExternalSyntheticLambda4 implements Functions$Consumer {
    public final DismissalWriter f$0;
    public final String f$1;
    public final String f$2;

    public DismissalWriter$$ExternalSyntheticLambda4(DismissalWriter dismissalWriter, String dismissKey, String packageName) {
        this.f$0 = dismissalWriter;
        this.f$1 = dismissKey;
        this.f$2 = packageName;
    }

    @Override // com.google.android.clockwork.common.reactive.Functions.Consumer
    public final void consume(Object result) {
        DismissalWriter dismissalWriter = this.f$0;
        String dismissKey = this.f$1;
        String packageName = this.f$2;
        TypedCursor typedCursor = (TypedCursor) result;
        DataApiReader$DataItem dataItem;
        // An empty cursor means no item exists yet, so the else branch below writes a list that
        // holds only the new entry.
        if (typedCursor.getCount() > 0) {
            dataItem = (DataApiReader$DataItem) typedCursor.getRow(0);
        } else {
            dataItem = null;
        }
        long currentTimeMs = dismissalWriter.clock.getCurrentTimeMs();
        if (dataItem != null) {
            List<SimpleDataMap> dataMapArrayList = SimpleDataMap.fromByteArray(dataItem.payload).getDataMapArrayList("dismissals");
            // Keeps the entries from the first one within the max age onwards.
            List<SimpleDataMap> recentEntries = new ArrayList<>();
            // Entries are appended in time order, so everything from the first recent entry onward
            // is kept. For example, with now at 8 days in ms and a max age of 7 days, the cutoff
            // is 1 day; entries at 0.5, 2 and 3 days stop the scan at index 1 and keep the last
            // two. If no entry passes, recentEntries stays empty and only the new entry is
            // written.
            for (int i = 0; i < dataMapArrayList.size(); i++) {
                if (dataMapArrayList.get(i).getLong("timestamp", 0L) > currentTimeMs - DismissalWriter.MAX_DISMISSAL_AGE_MILLIS) {
                    recentEntries = dataMapArrayList.subList(i, dataMapArrayList.size());
                    break;
                }
            }
            // With 150 recent entries the first 50 are cleared, which leaves the newest 100 before
            // the new entry makes 101.
            if (recentEntries.size() > DismissalWriter.MAX_DISMISSAL_COUNT) {
                recentEntries.subList(0, recentEntries.size() - DismissalWriter.MAX_DISMISSAL_COUNT).clear();
            }
            recentEntries.add(DismissalWriter.newDismissalEntry(dismissKey, currentTimeMs));
            dismissalWriter.persistDataItem(packageName, recentEntries);
        } else {
            dismissalWriter.persistDataItem(packageName, ImmutableList.of(DismissalWriter.newDismissalEntry(dismissKey, currentTimeMs)));
        }
        typedCursor.release();
    }
}
