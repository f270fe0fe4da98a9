/*
 * Answers a lookup for one stream item. When a revision event delivers the item map, it finds the
 * entry for the stored id and completes a PinnedItemsFuture with a list of zero or one items.
 */
package unnamed;

import androidx.collection.ArrayMap;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.common.collect.ImmutableList;

public final class ItemLookupCallback implements RevisionListener {
        public final StreamItemIdAndRevision id;
        public final PinnedItemsFuture sink;

        public ItemLookupCallback(StreamItemIdAndRevision id, PinnedItemsFuture sink) {
            this.id = id;
            this.sink = sink;
        }

        @Override
        public final void onEvent(ArrayMap items) {
            StreamItemIdAndRevision id = this.id;
            PinnedItemsFuture sink = this.sink;
            // ArrayMap finds the entry by key equality with id and returns null when no key
            // matches.
            StreamItem item = (StreamItem) items.get(id);
            if (item == null) {
                // A missing item still completes the sink, with an empty list, so the caller gets
                // a result either way.
                sink.complete(ImmutableList.of());
            } else {
                sink.complete(ImmutableList.of(item));
            }
        }
    }
