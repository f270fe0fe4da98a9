/*
 * Walks one stream model snapshot on the logging executor and logs it. High-priority and unseen
 * items go through logItem with their index in the top item list. Each dismissed item records a
 * local or remote dismiss counter, plus a record with its full item proto when the gate allows.
 * Each visible item, when the gate allows, logs a "removed" record holding only its id, package
 * and tag. The model is cast to RevisionEvent to read topItemList, frozen and dismissedItems, so
 * it must be that concrete type.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import com.google.protobuf.GeneratedMessageLite;
import java.util.Iterator;

public final class CwEventLoggerTask implements Runnable{
    public final CwEventLoggerListener listener;
    public final StreamModel update;
    @Override
    public final void run() {
        CwEventLoggerListener listener = this.listener;
        StreamModel update = this.update;
        // High-priority and unseen items get position -1 when topItemList is null.
        Iterator hpItems = update.getHighPriorityItems(false).iterator();
        while(hpItems.hasNext()){
            StreamItem item = (StreamItem) hpItems.next();
            jdt topItemList = ((RevisionEvent) update).topItemList;
            // topItemList is read again for each item, so the index reflects the list in the model
            // at that moment.
            listener.logItem(item, topItemList == null ? -1 : topItemList.indexOf(item.getId()));
        }
        Iterator unseenItems = update.getUnseenItems(false).iterator();
        while(unseenItems.hasNext()){
            StreamItem item = (StreamItem) unseenItems.next();
            jdt topItemList = ((RevisionEvent) update).topItemList;
            listener.logItem(item, topItemList == null ? -1 : topItemList.indexOf(item.getId()));
        }
        RevisionEvent rEvent = (RevisionEvent) update;
        // A frozen dismissed set is iterated directly. Otherwise a copy made by ImmutableSet.copyOf
        // is iterated.
        Iterator dismissed = (rEvent.frozen ? (ImmutableSet) rEvent.dismissedItems : ImmutableSet.copyOf(rEvent.dismissedItems)).iterator();
        while(dismissed.hasNext()){
            StreamItem item = (StreamItem) dismissed.next();
            // The dismiss counter is recorded before, and regardless of, the logging gate.
            if(item.getData().isLocal()){
                listener.logger.recordEvent(WearEventCode.WEAR_STREAM_BACKEND_LOCAL_NOTIF_DISMISS);
            } else{
                listener.logger.recordEvent(WearEventCode.WEAR_STREAM_BACKEND_REMOTE_NOTIF_DISMISS);
            }
            if(listener.gate.isEnabled()){
                // The record is built from the full item proto; only the action field is set on
                // it.
                EntryDetailsBuilder streamItemToProto = WearUtils.streamItemToProto(item);
                if((0x80000000 & streamItemToProto.instance.memoizedSerializedSize) == 0){
                    streamItemToProto.copyOnWrite();
                }
                EntryConfig streamItemBuilderInstance = (EntryConfig) streamItemToProto.instance;
                EntryConfig streamBuilderInstance = EntryConfig.DEFAULT_INSTANCE;
                streamItemBuilderInstance.bitField |= 0x40;
                streamItemBuilderInstance.action = "dimissed";
                SyncManager logger = listener.logger;
                CwSettings els = CwSettings.DEFAULT_INSTANCE;
                CwSettingsBuilder saveLogBuilder = new CwSettingsBuilder();
                saveLogBuilder.addComponent(streamItemToProto);
                logger.removeEntry(saveLogBuilder);
            }
        }
        // The same iterator variable is reused, now for the visible items.
        dismissed = update.getVisibleItems(true).iterator();
        while(dismissed.hasNext()){
            StreamItem item = (StreamItem) dismissed.next();
            StreamItemIdAndRevision itemRevision = item.getId();
            if(listener.gate.isEnabled()){
                // Unlike the dismissed records, these details are built from scratch from the item
                // id, not from the item proto.
                EntryDetails defaultEntry = EntryDetails.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder entryBuilder = new EntryRecordBuilder();
                int revision = itemRevision.id;
                    if((entryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0){
                        entryBuilder.copyOnWrite();
                    }
                    EntryDetails build = (EntryDetails) entryBuilder.instance;
                // Bit 4 marks notificationId; it is filled from the id's numeric id.
                build.bitField |= 4;
                build.notificationId = revision;
                String packageName = itemRevision.packageName;
                if((entryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0){
                    entryBuilder.copyOnWrite();
                }
                EntryDetails build2 = (EntryDetails) entryBuilder.instance;
                // getClass() throws NullPointerException for a null package name before the field
                // is written.
                packageName.getClass();
                build2.bitField |= 1;
                build2.packageName = packageName;
                String tag = itemRevision.tag;
                // A null tag leaves bit 2 clear, so the record carries no tag field.
                if(tag != null){
                    if((entryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0){
                        entryBuilder.copyOnWrite();
                    }
                    EntryDetails entryDetails = (EntryDetails) entryBuilder.instance;
                    entryDetails.bitField |= 2;
                    entryDetails.tag = tag;
                }
                EntryConfig entryConfig = EntryConfig.DEFAULT_INSTANCE;
                // A fresh EntryDetailsBuilder is used, so the record holds only these details and
                // the action.
                EntryDetailsBuilder streamItemToProto = new EntryDetailsBuilder();
                if((streamItemToProto.instance.memoizedSerializedSize & 0x80000000) == 0){
                    streamItemToProto.copyOnWrite();
                }
                EntryConfig streamItemBuilderInstance = (EntryConfig) streamItemToProto.instance;
                EntryDetails streamBuilderInstance = (EntryDetails) entryBuilder.build();
                streamBuilderInstance.getClass();
                streamItemBuilderInstance.details = streamBuilderInstance;
                streamItemBuilderInstance.bitField |= 1;
                if((streamItemToProto.instance.memoizedSerializedSize & 0x80000000) == 0){
                    streamItemToProto.copyOnWrite();
                }
                EntryConfig streamConfig = (EntryConfig) streamItemToProto.instance;
                streamConfig.bitField |= 0x40;
                streamConfig.action = "removed";
                SyncManager logger = listener.logger;
                CwSettings els = CwSettings.DEFAULT_INSTANCE;
                CwSettingsBuilder saveLogBuilder = new CwSettingsBuilder();
                saveLogBuilder.addComponent(streamItemToProto);
                logger.removeEntry(saveLogBuilder);
            }
        }
    }
    public CwEventLoggerTask(CwEventLoggerListener cwEventLogger, StreamModel streamModel) {
        this.listener = cwEventLogger;
        this.update = streamModel;
    }
}
