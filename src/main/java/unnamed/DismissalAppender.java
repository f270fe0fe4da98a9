/*
 * Appends one dismissal to a source's stored list. From the lookup result it takes the existing
 * data item, keeps recent entries, caps their count, adds the new entry and writes the list back
 * through DismissalWriter; with no stored item it writes a one-entry list.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;


import com.google.android.gms.wearable.internal.StoredDataItem;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;

public final class DismissalAppender implements ValueCallback2 {
    public final DismissalWriter writer;
    public final String packageName;
    public final String source;

    public DismissalAppender(DismissalWriter writer, String packageName, String source) {
        this.writer = writer;
        this.packageName = packageName;
        this.source = source;
    }

    @Override
    public final void accept(Object result) {
        IndexedSource previous = (IndexedSource) result;
        StoredDataItem existing = null;
        if (previous.size() > 0) {
            existing = (StoredDataItem) previous.get(0);
        }
        long timestamp = this.writer.timeSource.getCreatedAt();
        List dismissals;
        if (existing != null) {
            dismissals = WearUtils.parseDataBundle(existing.getData()).getDataMapArrayList("dismissals");
            // The first entry newer than the cutoff starts the kept range, so entries are assumed
            // oldest first, which appending at the end keeps true. For example, entries at days 1,
            // 4 and 9 with now at day 10 keep days 4 and 9.
            int meetsRetention = -1;
            for (int i = 0; i < dismissals.size(); i++) {
                SimpleDataMap entry = (SimpleDataMap) dismissals.get(i);
                long ts = entry.getLong("timestamp");
                if (ts > timestamp - DismissalWriter.retentionMillis) {
                    meetsRetention = i;
                    break;
                }
            }

            dismissals = meetsRetention >= 0 ? dismissals.subList(meetsRetention, dismissals.size())
                    : new ArrayList();
            // Clearing a subList view trims the backing list to its newest 100, so at most 101
            // entries are written after the append.
            if (dismissals.size() > 100) {
                List discard = dismissals.subList(0, dismissals.size() - 100);
                discard.clear();
            }
            SimpleDataMap newDismissal = DismissalWriter.createDismissal(this.packageName,
                    timestamp);
            dismissals.add(newDismissal);
            this.writer.writeDismissals(this.source, dismissals);
        } else {
            SimpleDataMap dismissal = DismissalWriter.createDismissal(this.packageName,
                    timestamp);
            List singleton = ImmutableList.of(dismissal);
            this.writer.writeDismissals(this.source, singleton);
        }
        previous.close();
    }
}
