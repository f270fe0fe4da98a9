/*
 * Writes the tilt-to-wake flag into the local node's tilt-to-wake settings data item, keeping any
 * other keys stored there. run gets the local node id, derives the path from it, reads the current
 * item, sets settings.TILT_TO_WAKE and writes the whole map back. Any failed step logs with its
 * message and stops.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import java.io.IOException;
import com.google.common.base.Preconditions;

public final class TiltToWakeSender extends NamedRunnable {

    private final boolean tiltToWakeEnabled;
    private final LocalNodeIdProvider nodeIdProvider;
    private final DataItemReader dataItemClient;
    private final DataItemWriter dataItemWriter;

    public TiltToWakeSender(boolean tiltToWakeEnabled, LocalNodeIdProvider nodeIdProvider, DataItemReader dataItemClient, DataItemWriter dataItemWriter) {
        super("SendTiltToWakeRunnable");
        this.tiltToWakeEnabled = tiltToWakeEnabled;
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
            LogUtil.error("SendTiltToWakeRunnable", "Unable to fetch local node id: ".concat(String.valueOf(e.getMessage())));
            return;
        }
        // Without a node id the path cannot be built, which is why the run ends above on that
        // failure.
        String tiltToWakePath = SettingsUris.getTiltToWakePath(localNodeId);
        DataItem only;
        try {
            // The write happens only after a successful read, so a failed read never replaces the
            // stored map with one holding just this key.
            only = (DataItem) CollectionHelpers.getOnly(dataItemClient.getDataItem(localNodeId, tiltToWakePath).fetchAssetList());
        } catch (IOException e) {
            LogUtil.error("SendTiltToWakeRunnable", "Unable to load data item: ".concat(String.valueOf(e.getMessage())));
            return;
        }
        // Null means no item exists yet, so the map starts empty. Example: stored
        // {TILT_TO_WAKE=false, other=1} with the flag true is written as {TILT_TO_WAKE=true,
        // other=1}.
        SimpleDataMap tiltToWake = only == null ? new SimpleDataMap()
                : WearUtils.parseDataBundle(only.data);
        tiltToWake.putBoolean("settings.TILT_TO_WAKE", tiltToWakeEnabled);
        try {
            // The call may throw IOException without declaring it.
            if (false) {
                throw (IOException) null;
            }
            // No assets are attached, and a failed write is logged without retry.
            dataItemWriter.putDataItem(tiltToWakePath, WearUtils.serializeBundle(tiltToWake), DataItemWriter.EMPTY_ASSETS);
        } catch (IOException e) {
            LogUtil.error("SendTiltToWakeRunnable", "Put request failed: ".concat(String.valueOf(e.getMessage())));
        }
    }
}
