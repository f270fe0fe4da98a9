/*
 * Applies one change to the stream database under a given revision state, chosen by kind. The
 * change is one of these: removing an item, dismissing it, dismissing it on behalf of a UI, or
 * dismissing every dismissable item in a clear-all batch. The single-item kinds first resolve
 * their id to a stored item and stop if it is absent, and most of them log that case. The
 * timestamp and source are passed unchanged to the database call.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class StreamItemAction implements Callback2 {
        public final WatchStreamManager manager;
        // A single StreamItemIdAndRevision, or an Iterable of them for the clear-all kind
        public final Object payload;
        public final long timestamp;
        public final String source;
        // 0 removes, 1 dismisses, 2 and 3 dismiss from a UI, anything else clears all dismissable items
        private final int kind;

        /**
         * Used for kinds 0 to 3, which cast payload back to a single StreamItemIdAndRevision.
         */
        public StreamItemAction(WatchStreamManager manager, StreamItemIdAndRevision id, long timestamp, String source, int kind) {
            this.kind = kind;
            this.manager = manager;
            this.payload = id;
            this.timestamp = timestamp;
            this.source = source;
        }

        /**
         * Used for the clear-all kind, which iterates payload; kinds 0 to 3 instead cast payload
         * to a single id.
         */
        public StreamItemAction(WatchStreamManager manager, Iterable<StreamItemIdAndRevision> clearAllItems, long timestamp, String source, int kind) {
            this.kind = kind;
            this.manager = manager;
            this.payload = clearAllItems;
            this.timestamp = timestamp;
            this.source = source;
        }

        @Override
        public final void accept(Object revisionState) {
            int i = this.kind;
            if (i == 0) {
                WatchStreamManager manager = this.manager;
                Object payload = this.payload;
                long timestamp = this.timestamp;
                String source = this.source;
                StreamDatabase database = manager.store;
                StreamItemIdAndRevision id = (StreamItemIdAndRevision) payload;
                // When getItem2 returns null, no stored item matches, so the removal is skipped
                // and logged at info level.
                if (database.getItem2(id) == null) {
                    LogUtil.info("WatchStreamManager", "Item was not found in database " + String.valueOf(payload));
                    return;
                }
                // The lookup only decides whether to call; removeItem takes the id, not the item
                // that was found.
                manager.store.removeItem(id, timestamp, (StreamModel) revisionState, source);
            } else if (i == 1) {
                WatchStreamManager manager = this.manager;
                Object payload = this.payload;
                long timestamp = this.timestamp;
                String source = this.source;
                StreamDatabase database = manager.store;
                StreamItemIdAndRevision id = (StreamItemIdAndRevision) payload;
                StreamItem item = database.getItem2(id);
                // A missing item is skipped with no log. A found item goes to dismiss, not to the
                // dismissItem used by the other kinds.
                if (item == null) {
                    return;
                }
                manager.store.dismiss(item, timestamp, (StreamModel) revisionState, source);
            } else if (i == 2) {
                WatchStreamManager manager = this.manager;
                Object payload = this.payload;
                long timestamp = this.timestamp;
                String source = this.source;
                StreamDatabase database = manager.store;
                StreamItemIdAndRevision id = (StreamItemIdAndRevision) payload;
                StreamItem item = database.getItem2(id);
                // A missing item is logged at debug level and skipped.
                if (item == null) {
                    LogUtil.debugLoggable("WatchStreamManager", "dismissItemFromUi failed because the item was not found for ".concat(payload.toString()));
                    return;
                }
                manager.store.dismissItem(item, timestamp, (StreamModel) revisionState, source);
            } else if (i != 3) {
                WatchStreamManager manager = this.manager;
                Object payload = this.payload;
                long timestamp = this.timestamp;
                String source = this.source;
                // Each id is checked on its own, so a bad entry skips only that id. Example: with
                // ids a, null and b, where b is not dismissable by clear all, only a is dismissed.
                for (StreamItemIdAndRevision id : (Iterable<StreamItemIdAndRevision>) payload) {
                    if (id != null) {
                        StreamItem item = manager.store.getItem2(id);
                        if (item != null) {
                            // Items not flagged as dismissable by clear all stay in place even
                            // when listed.
                            if (item.getData().isDismissableByClearAll()) {
                                manager.store.dismissItem(item, timestamp, (StreamModel) revisionState, source);
                            }
                        }
                    }
                }
            } else {
                WatchStreamManager manager = this.manager;
                Object payload = this.payload;
                long timestamp = this.timestamp;
                String source = this.source;
                StreamDatabase database = manager.store;
                StreamItemIdAndRevision id = (StreamItemIdAndRevision) payload;
                StreamItem item = database.getItem2(id);
                // This branch matches kind 2 except for the log text.
                if (item == null) {
                    LogUtil.debugLoggable("WatchStreamManager", "dismissItemFromMcuUi failed because the item was not found for ".concat(payload.toString()));
                    return;
                }
                manager.store.dismissItem(item, timestamp, (StreamModel) revisionState, source);
            }
        }
    }
