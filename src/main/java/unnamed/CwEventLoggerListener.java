/*
 * Logs stream notification events. attachModel hands each stream model to a background executor as
 * a CwEventLoggerTask, and that task calls logItem for posted items. logItem always records a
 * local-post or remote-create counter. When the logging policy is enabled, it also builds an entry
 * proto from the item, sets the item's position and the action "set", wraps the proto in a
 * CwSettingsBuilder and passes it to logger.removeEntry.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

import com.google.protobuf.GeneratedMessageLite;
import java.util.concurrent.Executor;

public final class CwEventLoggerListener implements StreamModelAware{
    public final SyncManager logger;
    public final StreamLoggingPolicy gate;
    private final Executor executor;
    @Override
    public final void attachModel(StreamModel streamModel) {
        // The model is processed off the caller's thread, on the background executor.
        executor.execute(new NamedRunnable("CwEventLoggerListerRunnable", new CwEventLoggerTask(this, streamModel)));
    }
    public final void logItem(StreamItem item, int revision) {
        // The counter is recorded whether or not the logging gate is enabled.
        logger.recordEvent(item.getData().isLocal() ? WearEventCode.WEAR_STREAM_BACKEND_LOCAL_NOTIF_POST : WearEventCode.WEAR_STREAM_BACKEND_REMOTE_NOTIF_CREATE_OR_UPDATE);
        if(gate.isEnabled()){
            EntryDetailsBuilder streamItemToProto = WearUtils.streamItemToProto(item);
            EntryDetails details = ((EntryConfig) streamItemToProto.instance).details;
            // An item proto with no details is merged from the default instance, so the builder
            // always starts from a valid message.
            if(details == null){
                details = EntryDetails.DEFAULT_INSTANCE;
            }
            GeneratedMessageLite.Builder entryBuilder = new EntryRecordBuilder();
            entryBuilder.mergeFrom(details);
            // Before each direct write to a builder's instance, copyOnWrite is called when the
            // sign bit of memoizedSerializedSize is clear.
            if ((entryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                entryBuilder.copyOnWrite();
            }
            EntryDetails build = (EntryDetails) entryBuilder.instance;
            // Bit 0x20 marks the position as set. The revision is the item's index in the top item
            // list, or -1.
            build.bitField |= 0x20;
            build.position = revision;
            if((streamItemToProto.instance.memoizedSerializedSize & 0x80000000) == 0){
                streamItemToProto.copyOnWrite();
            }
            EntryConfig streamPBuild = (EntryConfig) streamItemToProto.instance;
            EntryDetails streamBuild = (EntryDetails) entryBuilder.build();
            // getClass() throws NullPointerException if build() returned null, before the field is
            // assigned.
            streamBuild.getClass();
            streamPBuild.details = streamBuild;
            streamPBuild.bitField |= 1;
            if((streamItemToProto.instance.memoizedSerializedSize & 0x80000000) == 0){
                streamItemToProto.copyOnWrite();
            }
            EntryConfig entry = (EntryConfig) streamItemToProto.instance;
            // Bit 0x40 marks the action field as set.
            entry.bitField |= 0x40;
            entry.action = "set";
            SyncManager logger = this.logger;
            CwSettings els = CwSettings.DEFAULT_INSTANCE;
            CwSettingsBuilder saveLogBuilder = new CwSettingsBuilder();
            saveLogBuilder.addComponent(streamItemToProto);
            logger.removeEntry(saveLogBuilder);
        }
    }

    public CwEventLoggerListener(Context context, SyncManager syncManager, StreamLoggingPolicy streamLoggingPolicy) {
        this.logger = syncManager;
        this.gate = streamLoggingPolicy;
        // The executor comes from the context's executor provider, so all model logging shares
        // that background executor.
        this.executor = ((ExecutorProvider) ExecutorManager.flags.get(context)).getBackgroundExecutor();
    }
}
