/*
 * Replaces the collected-notification items in the stream database with a new batch. It first
 * gathers the ids of every stored item flagged as a collected notification, then removes each of
 * those, then writes each new entry from the three parallel arrays through setItem. All of this
 * runs under the given revision state.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.ArrayList;
import java.util.List;

public final class RefreshCollectedItemsAction implements Callback2 {
        public final WatchStreamManager manager;
        public final StreamItemData[] dataArray;
        public final int[] revisionArray;
        public final String[] sourceArray;

        public RefreshCollectedItemsAction(WatchStreamManager manager, StreamItemData[] dataArray, int[] revisionArray, String[] sourceArray) {
            this.manager = manager;
            this.dataArray = dataArray;
            this.revisionArray = revisionArray;
            this.sourceArray = sourceArray;
        }

        @Override
        public final void accept(Object revisionState) {
            WatchStreamManager manager = this.manager;
            StreamItemData[] dataArray = this.dataArray;
            int[] revisionArray = this.revisionArray;
            String[] sourceArray = this.sourceArray;
            StreamDatabase database = manager.store;
            List<StreamItemIdAndRevision> collectedIds = new ArrayList<>();
            // Ids are gathered before any removal, because removeItem may change the
            // itemsByRevision positions this index walk relies on.
            for (int index = 0; index < database.itemsByRevision.size(); index++) {
                StreamItem item = (StreamItem) database.itemsByRevision.valueAt(index);
                if (item.getData().isForCollectedNotification()) {
                    collectedIds.add(item.getId());
                }
            }
            int count = collectedIds.size();
            int index = 0;
            while (index < count) {
                StreamItemIdAndRevision streamItemIdAndRevision = collectedIds.get(index);
                LogUtil.debugLoggable("StreamDatabase", "Removing old collected item ".concat(String.valueOf(streamItemIdAndRevision)));
                // All removals finish before any new item is written, so the gathered ids name
                // only items that existed before this call.
                database.removeItem(streamItemIdAndRevision, streamItemIdAndRevision.revision, (StreamModel) revisionState, "RefreshCollectedItems");
                index++;
            }
            // The arrays are parallel by index, so revisionArray and sourceArray must be at least
            // as long as dataArray or this throws ArrayIndexOutOfBoundsException. Example: 3 old
            // collected items and 2 new entries give 3 removals, then 2 setItem calls.
            for (int position = 0; position < dataArray.length; position++) {
                database.setItem(dataArray[position], revisionArray[position], sourceArray[position], (StreamModel) revisionState);
            }
        }
    }
