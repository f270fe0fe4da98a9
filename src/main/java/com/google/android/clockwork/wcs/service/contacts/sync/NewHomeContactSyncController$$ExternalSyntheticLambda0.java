/*
 * Handles one contact data item during a full resync. It records the item's node in a shared
 * reference, turns the item into a raw-contact operation, writes operations in batches, and
 * remembers the item's source id. The reference, map, list and set all belong to the caller's
 * full-sync pass, which reads the list, set and reference afterwards, so this consumer changes
 * them in place and returns nothing.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$RawContactOperation;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$Consumer;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final /* synthetic */ class NewHomeContactSyncController$$ExternalSyntheticLambda0 implements DataApiReader$Consumer {
    public final /* synthetic */ NewHomeContactSyncController f$0;
    public final /* synthetic */ NewHomeContactSyncController$MutableReference f$1;
    public final /* synthetic */ Map f$2;
    public final /* synthetic */ List f$3;
    public final /* synthetic */ Set f$4;

    public /* synthetic */ NewHomeContactSyncController$$ExternalSyntheticLambda0(NewHomeContactSyncController newHomeContactSyncController, NewHomeContactSyncController$MutableReference mutableReference, Map map, List list, Set set) {
        this.f$0 = newHomeContactSyncController;
        this.f$1 = mutableReference;
        this.f$2 = map;
        this.f$3 = list;
        this.f$4 = set;
    }

    @Override // com.google.android.clockwork.common.gcore.wearable.DataApiReader$Consumer
    public final void consume(Object obj) {
        NewHomeContactSyncController newHomeContactSyncController = this.f$0;
        NewHomeContactSyncController$MutableReference mutableReference = this.f$1;
        Map map = this.f$2;
        List list = this.f$3;
        Set set = this.f$4;
        // Set before the try, so the last item visited supplies the owner node even if its own
        // processing then fails; the caller uses this node for phone aggregation.
        mutableReference.value = ((DataApiReader$DataItem) obj).getNode();
        try {
            LogUtil.logD("NewHomeContactSyncCon", "Processing data item %s", ((DataApiReader$DataItem) obj).uri);
            newHomeContactSyncController.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_FULL_RAW_CONTACT_PROCESSING_STARTED);
            String sourceIdFromDataItemPath = newHomeContactSyncController.sourceIdFromDataItemPath(((DataApiReader$DataItem) obj).getPath());
            // Null comes back when the single existing raw contact already has the item's source
            // version, so an up-to-date contact queues nothing.
            ContactDatabaseWrapper$RawContactOperation createOpToSyncRawContactToDataItem = newHomeContactSyncController.createOpToSyncRawContactToDataItem(sourceIdFromDataItemPath, (DataApiReader$DataItem) obj, map);
            if (createOpToSyncRawContactToDataItem != null) {
                list.add(createOpToSyncRawContactToDataItem);
            }
            // Flushes once 100 operations have accumulated; clearing in finally empties the batch
            // even if the write throws, so the next item starts a new batch.
            if (list.size() >= 100) {
                try {
                    newHomeContactSyncController.contactDatabase.execute(list);
                } finally {
                    list.clear();
                }
            }
            // Recorded only after the item succeeds; the caller deletes raw contacts for every
            // source id missing from this set, so an item that threw above is treated the same as
            // an item that no longer exists.
            set.add(sourceIdFromDataItemPath);
        } catch (Exception unused) {
            newHomeContactSyncController.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_FULL_RAW_CONTACT_PROCESSING_FAILURE);
            LogUtil.logE("NewHomeContactSyncCon", "Error while performing full resync");
        }
    }
}
