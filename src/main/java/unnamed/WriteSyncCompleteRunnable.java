/*
 * Logs a sync-complete request counter and writes an empty data item at SYNC_COMPLETED_URI. On
 * success it logs a second counter and returns TRUE. An IOException from the write is logged and
 * becomes FALSE, so callers get a Boolean rather than an exception.
 */
package unnamed;

import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import java.io.IOException;
import com.google.common.base.Preconditions;

public final class WriteSyncCompleteRunnable extends NamedCallable {
    private final TileWrapper eventLogger;
    private final DataItemWriter dataClient;

    public WriteSyncCompleteRunnable(
            TileWrapper eventLogger,
            DataItemWriter dataClient,
            WearUtils protoConverter) {
        super("WriteSyncComplDataItemRun");

        Preconditions.checkNotNull(eventLogger);
        this.eventLogger = eventLogger;
        this.dataClient = dataClient;
        // The converter is only checked for null and not kept; the bundle below is serialized
        // through the static WearUtils.serializeBundle.
        Preconditions.checkNotNull(protoConverter);
    }

    @Override
    public final Object call() {
        TileWrapper logger = this.eventLogger;
        HomeCounter event = HomeCounter.WEAR_HOME_START_INTENT_SERVICE_WRITE_SYNC_COMPLETE_REQUEST;
        logger.addItem(event);

        try {
            String path = SettingsUris.SYNC_COMPLETED_URI;
            SimpleDataMap bundle = new SimpleDataMap();
            // The call may throw IOException without declaring it.
            if (false) {
                throw (IOException) null;
            }
            this.dataClient.putDataItem(path, WearUtils.serializeBundle(bundle), DataItemWriter.EMPTY_ASSETS);

            TileWrapper logger2 = this.eventLogger;
            HomeCounter successEvent = HomeCounter.WEAR_HOME_START_INTENT_SERVICE_WRITE_SYNC_COMPLETE_SUCCESS;
            logger2.addItem(successEvent);

            return Boolean.TRUE;
        } catch (IOException e) {
            LogUtil.error("WrSyncComplDataItemRun", "Failed to write sync completed DataItem");
            // The request counter was already logged, so a failure shows up as a request without a
            // success.
            return Boolean.FALSE;
        }
    }
}
