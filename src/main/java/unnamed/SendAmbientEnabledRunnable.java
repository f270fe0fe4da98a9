/*
 * Writes the ambient flag into the local node's always-on settings data item as a
 * read-modify-write on the Wearable data layer. run resolves the local node id, derives the item
 * path from it, reads the current item, and overwrites only the settings.DISABLE_DOZE key before
 * writing the whole map back. Any step that fails logs its message and returns, so later steps
 * never run on missing input.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import java.io.IOException;
import com.google.common.base.Preconditions;

public final class SendAmbientEnabledRunnable extends NamedRunnable {

    private final boolean ambientEnabled;
    private final LocalNodeIdProvider nodeIdProvider;
    private final DataItemReader dataItemClient;
    private final DataItemWriter dataItemWriter;

    public SendAmbientEnabledRunnable(boolean ambientEnabled, LocalNodeIdProvider nodeIdProvider, DataItemReader dataItemClient, DataItemWriter dataItemWriter) {
        super("SendAmbientEnabledRun");
        this.ambientEnabled = ambientEnabled;
        Preconditions.checkNotNull(nodeIdProvider);
        this.nodeIdProvider = nodeIdProvider;
        Preconditions.checkNotNull(dataItemClient);
        this.dataItemClient = dataItemClient;
        Preconditions.checkNotNull(dataItemWriter);
        this.dataItemWriter = dataItemWriter;
    }

    @Override
    public final void run() {
        String localNodeId;
        try {
            // The call may throw IOException without declaring it.
            if (false) {
                throw (IOException) null;
            }
            localNodeId = nodeIdProvider.getLocalNodeId();
        } catch (IOException e) {
            LogUtil.error("SendAmbientEnabledRun", "Unable to fetch local node id: ".concat(String.valueOf(e.getMessage())));
            return;
        }
        String alwaysOnPath = SettingsUris.getAlwaysOnPath(localNodeId);
        DataItem only;
        try {
            // The write happens only after a successful read, so a failed read never replaces the
            // stored map with one holding just this key and dropping the others.
            only = (DataItem) CollectionHelpers.getOnly(dataItemClient.getDataItem(localNodeId, alwaysOnPath).fetchAssetList());
        } catch (IOException e) {
            LogUtil.error("SendAmbientEnabledRun", "Unable to load data item: ".concat(String.valueOf(e.getMessage())));
            return;
        }
        // A null item means nothing is stored yet, so the map starts empty. Otherwise existing
        // keys are kept and the flag is stored as given, with no inversion. Example: stored
        // {DISABLE_DOZE=false, other=1} with the flag true becomes {DISABLE_DOZE=true, other=1}.
        SimpleDataMap disableDoze = only == null ? new SimpleDataMap()
                : WearUtils.parseDataBundle(only.data);
        disableDoze.putBoolean("settings.DISABLE_DOZE", ambientEnabled);
        try {
            // The call may throw IOException without declaring it.
            if (false) {
                throw (IOException) null;
            }
            // No assets are attached, and a failed write is only logged, with no retry.
            dataItemWriter.putDataItem(alwaysOnPath, WearUtils.serializeBundle(disableDoze), DataItemWriter.EMPTY_ASSETS);
        } catch (IOException e) {
            LogUtil.error("SendAmbientEnabledRun", "Put request failed ".concat(String.valueOf(e.getMessage())));
        }
    }
}
