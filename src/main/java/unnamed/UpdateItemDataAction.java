/*
 * Writes one item's data into the manager's stream store. When invoked with a revision state, it
 * passes the stored data, revision and source, plus that state as a StreamModel, to setItem.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

public final class UpdateItemDataAction implements Callback2 {
        public final WatchStreamManager manager;
        public final StreamItemData data;
        public final int revision;
        public final String source;

        public UpdateItemDataAction(WatchStreamManager manager, StreamItemData data, int revision, String source) {
            this.manager = manager;
            this.data = data;
            this.revision = revision;
            this.source = source;
        }

        @Override
        public final void accept(Object revisionState) {
            WatchStreamManager manager = this.manager;
            StreamItemData data = this.data;
            int revision = this.revision;
            String source = this.source;
            // The revision state must be a StreamModel, or the cast throws ClassCastException.
            manager.store.setItem(data, revision, source, (StreamModel) revisionState);
        }
    }
