/*
 * Receives the item map from a revision event and either hands it over whole or filters it. Kind 0
 * stores the map itself in an AtomicReference. Any other kind completes a PinnedItemsFuture with
 * the items whose hidden status is NOT_HIDDEN.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import androidx.collection.ArrayMap;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.atomic.AtomicReference;

public final class VisibleItemsCallback implements RevisionListener {
        // An AtomicReference for kind 0, otherwise a PinnedItemsFuture
        public final Object target;
        private final int kind;

        public VisibleItemsCallback(PinnedItemsFuture target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        public VisibleItemsCallback(AtomicReference target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final void onEvent(ArrayMap items) {
            int i = this.kind;
            // Kind 0 stores the map reference directly, with no copy or filtering.
            if (i == 0) {
                ((AtomicReference) this.target).set(items);
                return;
            }
            Object target = this.target;
            ImmutableList.Builder builder = new ImmutableList.Builder();
            for (int index = 0; index < items.size(); index++) {
                StreamItem item = (StreamItem) items.valueAt(index);
                // A null hidden status fails this check, so such items are left out, and the kept
                // items follow the map's index order.
                if (HiddenReason.NOT_HIDDEN.equals(item.getData().getHiddenStatus())) {
                    builder.add(item);
                }
            }
            ImmutableList visibleItems = builder.build();
            ((PinnedItemsFuture) target).complete(visibleItems);
        }
    }
