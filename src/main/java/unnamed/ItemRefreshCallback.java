/*
 * Acts on the stream database state when a revision callback fires. Kind 0 checks every stored
 * item against the current notification filter and writes back the ones it now rejects; any other
 * kind recomputes the ranking. Both paths use the revision state passed in as a StreamModel.
 */
package unnamed;

import androidx.collection.ArrayMap;
import com.google.android.libraries.wear.wcs.contract.notification.FilterReason;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

import java.util.HashSet;
import java.util.Set;

public final class ItemRefreshCallback implements Callback2 {
        public final StreamDbState state;
        // 0 re-applies the filter to existing items, anything else updates the ranking
        private final int kind;

        public ItemRefreshCallback(StreamDbState state, int kind) {
            this.kind = kind;
            this.state = state;
        }

        @Override
        public final void accept(Object revisionState) {
            int i = this.kind;
            if (i == 0) {
                StreamDbState database = this.state;
                // Rejected items are gathered first and written back only after the index walk
                // ends, so the setItem calls cannot change itemsByRevision while it is being
                // walked by position.
                Set<StreamItem> filtered = new HashSet<>();
                int index = 0;
                while (true) {
                    ArrayMap items = database.itemsByRevision;
                    if (index >= items.size()) {
                        break;
                    }
                    StreamItem item = (StreamItem) items.valueAt(index);
                    // The filter is fetched from the provider for each item. Any reason other than
                    // NOT_FILTERED, including null, marks the item.
                    FilterReason filterReason = ((NotificationFilter) database.filterProvider.get()).filter(item.getData().getFilteringData());
                    if (!FilterReason.NOT_FILTERED.equals(filterReason)) {
                        LogUtil.debugLoggable("StreamDatabase", "  filtering existing item, reason=" + filterReason + ", id=" + item.getId());
                        filtered.add(item);
                    }
                    index++;
                }
                for (StreamItem item : filtered) {
                    // Each rejected item is written back through setItem with its own data and id
                    // fields.
                    database.setItem(item.getData(), item.getId().id, item.getId().notifKey, (StreamModel) revisionState);
                }
            } else {
                this.state.updateRanking((StreamModel) revisionState);
            }
        }
    }
