/*
 * Runs one contact sync pass. It takes a snapshot of the controller's dirty state under the lock
 * and resets it, then performs either a full resync over every contact data item or an incremental
 * resync over only the dirty item URIs. Both paths build raw-contact operations against a map of
 * existing raw contacts, delete raw contacts whose data items are gone, and apply phone
 * aggregation when the info item's version allows it. The wake lock taken in scheduleSync is
 * released at the end unless another run was scheduled in the meantime.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$RawContactMinimal;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$RawContactOperation;
import android.net.Uri;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final /* synthetic */ class NewHomeContactSyncController$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ NewHomeContactSyncController f$0;

    public /* synthetic */ NewHomeContactSyncController$$ExternalSyntheticLambda2(NewHomeContactSyncController newHomeContactSyncController) {
        this.f$0 = newHomeContactSyncController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean allDirty;
        Set<Uri> dirtyDataItemsUris;
        NewHomeContactSyncController controller = this.f$0;
        // Swapping in a new set and clearing the flags under the lock lets new change events
        // collect for the next pass while this pass works on its own snapshot; clearing
        // syncAlreadyScheduled here lets scheduleSync post another run.
        synchronized (controller.dirtyLock) {
            allDirty = controller.allDirty;
            dirtyDataItemsUris = controller.dirtyDataItemsUris;
            controller.allDirty = false;
            controller.dirtyDataItemsUris = new HashSet<>();
            controller.syncAlreadyScheduled = false;
        }
        try {
            // A full resync takes precedence, and the snapshot of dirty URIs is then ignored
            // because every contact item is read again.
            if (allDirty) {
                LogUtil.logV("NewHomeContactSyncCon", "Performing full sync");
                controller.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_FULL_START);
                NewHomeContactSyncPrimesTimer timer = controller.durationLogging.startTimer();
                try {
                    LogUtil.logI("NewHomeContactSyncCon", "Performing a full resync");
                    Set<String> syncedSourceIds = new HashSet<>();
                    Map<String, List<ContactDatabaseWrapper$RawContactMinimal>> sourceIdToRawContactMap = controller.contactDatabase.getSourceIdToRawContactMap();
                    List<ContactDatabaseWrapper$RawContactOperation> operations = new ArrayList<>();
                    // Filled by the per-item consumer with the node of the last item visited;
                    // stays null when there are no contact items, which skips aggregation below.
                    NewHomeContactSyncController$MutableReference ownerNode = new NewHomeContactSyncController$MutableReference();
                    // Each item's operation is appended to operations and written in batches of
                    // 100 inside the consumer; only the remainder is written here.
                    controller.dataApiReader.dataItemsWithPrefix(controller.contactDataItemsPrefix).forEach(new NewHomeContactSyncController$$ExternalSyntheticLambda0(controller, ownerNode, sourceIdToRawContactMap, operations, syncedSourceIds));
                    if (!operations.isEmpty()) {
                        controller.contactDatabase.execute(operations);
                    }
                    String syncedDescription = String.valueOf(syncedSourceIds);
                    LogUtil.logI("NewHomeContactSyncCon", new StringBuilder(syncedDescription.length() + 25).append("Deleting contacts not in ").append(syncedDescription).toString());
                    List<Long> rawContactIdsToDelete = new ArrayList<>();
                    // Any source id in the database that no data item produced is deleted.
                    // Example: the database holds source ids 1/a and 2/b but items exist only for
                    // 1/a, so every raw contact of 2/b is removed.
                    for (Map.Entry<String, List<ContactDatabaseWrapper$RawContactMinimal>> entry : sourceIdToRawContactMap.entrySet()) {
                        if (!syncedSourceIds.contains(entry.getKey())) {
                            for (ContactDatabaseWrapper$RawContactMinimal rawContactMinimal : entry.getValue()) {
                                rawContactIdsToDelete.add(Long.valueOf(rawContactMinimal.rawContactId));
                            }
                        }
                    }
                    controller.contactDatabase.deleteRawContactsWithIds(rawContactIdsToDelete);
                    Object ownerNodeId = ownerNode.value;
                    // Aggregation uses the node recorded by the consumer and only the source ids
                    // synced in this pass.
                    if (ownerNodeId != null && controller.supportsAggregation()) {
                        controller.applyPhoneAggregationForSourceIds((String) ownerNodeId, syncedSourceIds);
                    }
                    timer.stop(PrimesEvents.HOME_CONTACTS_FULL_RESYNC);
                    controller.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_FULL_FINISH);
                } catch (Throwable th) {
                    controller.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_FULL_FAILURE);
                    throw th;
                }
            } else {
                LogUtil.logV("NewHomeContactSyncCon", "Performing incremental sync");
                controller.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_START);
                NewHomeContactSyncPrimesTimer timer = controller.durationLogging.startTimer();
                try {
                    String dirtyDescription = String.valueOf(dirtyDataItemsUris);
                    LogUtil.logI("NewHomeContactSyncCon", new StringBuilder(dirtyDescription.length() + 29).append("Performing a partial resync: ").append(dirtyDescription).toString());
                    // Only ids whose data item still exists go here; they are the ids later passed
                    // to aggregation.
                    List<String> syncedSourceIds = new ArrayList<>();
                    Map<String, List<ContactDatabaseWrapper$RawContactMinimal>> sourceIdToRawContactMap = controller.contactDatabase.getSourceIdToRawContactMap();
                    List<ContactDatabaseWrapper$RawContactOperation> operations = new ArrayList<>();
                    List<Long> rawContactIdsToDelete = new ArrayList<>();
                    for (Uri uri : dirtyDataItemsUris) {
                        String path = uri.getPath();
                        if (path != null) {
                            // Reads the item at this exact node and path; getOnlyElement with a
                            // default gives null when nothing is found, which marks the item as
                            // deleted, and throws if more than one is found.
                            DataApiReader$DataItem dataItem = (DataApiReader$DataItem) Iterables.getOnlyElement(controller.dataApiReader.dataItemsFromNodeWithPath(uri.getAuthority(), path).getAsList(), null);
                            // The info item holds the version read by supportsAggregation, not a
                            // contact, so changes to it are skipped.
                            if (!path.equals(controller.infoDataItemPath)) {
                                try {
                                    controller.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_RAW_CONTACT_PROCESSING_STARTED);
                                    String sourceIdFromDataItemPath = controller.sourceIdFromDataItemPath(path);
                                    // A missing item means the contact was removed; its raw
                                    // contacts are queued for one batch delete after the loop.
                                    if (dataItem == null) {
                                        List<ContactDatabaseWrapper$RawContactMinimal> rawContacts = sourceIdToRawContactMap.get(sourceIdFromDataItemPath);
                                        if (rawContacts != null) {
                                            for (ContactDatabaseWrapper$RawContactMinimal rawContactMinimal : rawContacts) {
                                                rawContactIdsToDelete.add(Long.valueOf(rawContactMinimal.rawContactId));
                                            }
                                        }
                                    } else {
                                        syncedSourceIds.add(sourceIdFromDataItemPath);
                                        LogUtil.logD("NewHomeContactSyncCon", "Sync contact with source id %s", sourceIdFromDataItemPath);
                                        ContactDatabaseWrapper$RawContactOperation createOpToSyncRawContactToDataItem = controller.createOpToSyncRawContactToDataItem(sourceIdFromDataItemPath, dataItem, sourceIdToRawContactMap);
                                        if (createOpToSyncRawContactToDataItem != null) {
                                            operations.add(createOpToSyncRawContactToDataItem);
                                        }
                                        // Flushes once 100 operations have accumulated, as on the
                                        // full path.
                                        if (operations.size() >= 100) {
                                            controller.contactDatabase.execute(operations);
                                            operations.clear();
                                        }
                                    }
                                } catch (Exception e) {
                                    controller.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_RAW_CONTACT_PROCESSING_FAILURE);
                                    LogUtil.logE("NewHomeContactSyncCon", e, "Error while syncing incrementally");
                                }
                            }
                        }
                    }
                    // Deletion failures are caught separately, so the pending inserts and updates
                    // below are still written.
                    try {
                        LogUtil.logV("NewHomeContactSyncCon", "Deleting %s raw contacts as a batch", Integer.valueOf(rawContactIdsToDelete.size()));
                        controller.contactDatabase.deleteRawContactsWithIds(rawContactIdsToDelete);
                    } catch (Exception e) {
                        controller.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_DELETE_BATCH_FAILURE);
                        LogUtil.logE("NewHomeContactSyncCon", e, "Error while deleting contacts");
                    }
                    // Writes the leftover operations; this write has no handler of its own, so a
                    // failure here ends the pass through the outer failure counter.
                    controller.contactDatabase.execute(operations);
                    // Aggregation needs at least one dirty URI to supply an owner node, and runs
                    // only when the info item reports a new enough version.
                    if (!dirtyDataItemsUris.isEmpty() && controller.supportsAggregation()) {
                        // The owner node is taken from the first dirty uri.
                        Preconditions.checkNotNull(dirtyDataItemsUris);
                        Iterator<Uri> iterator = dirtyDataItemsUris.iterator();
                        int skipped = Iterators.advance(iterator, 0);
                        if (!iterator.hasNext()) {
                            throw new IndexOutOfBoundsException(new StringBuilder(91).append("position (").append(0).append(") must be less than the number of elements that remained (").append(skipped).append(")").toString());
                        }
                        // A URI's authority is the node id, the same value passed to
                        // dataItemsFromNodeWithPath above; a null authority skips aggregation.
                        String authority = iterator.next().getAuthority();
                        if (authority != null) {
                            controller.applyPhoneAggregationForSourceIds(authority, syncedSourceIds);
                        }
                    }
                    timer.stop(PrimesEvents.HOME_CONTACTS_INCREMENTAL_RESYNC);
                    controller.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_FINISH);
                } catch (Throwable th) {
                    controller.counterLogging.incrementCounter(Counter.WEAR_HOME_CONTACT_SYNC_INCREMENTAL_FAILURE);
                    throw th;
                }
            }
        } catch (Exception e) {
            LogUtil.logE("NewHomeContactSyncCon", e, "Exception syncing contacts");
        } finally {
            // Releases the wake lock only when no new run was posted while this one worked; a
            // pending run keeps the lock held and releases it when it finishes.
            synchronized (controller.dirtyLock) {
                if (!controller.syncAlreadyScheduled) {
                    controller.wakeLock.stop();
                    controller.wakelockHeld = false;
                }
            }
        }
        LogUtil.logV("NewHomeContactSyncCon", "Finished contact syncing work");
    }
}
