/*
 * Keeps the user settings (interruption filter and user engagements) in step across nodes, with
 * one state data item per node at a shared path. syncFromDataItems looks up the local node if
 * needed, then reads every node's item to seed a DataItemChainedStateDecider, retrying by alarm on
 * failure. setState writes the local node's item with decision timestamps that let the decider
 * order competing writes. UserSettingsHandler applies later item changes and setting updates
 * through handler messages, and dumpState prints the flags, the current state and each node's
 * decided state.
 */
package com.google.android.clockwork.usersettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import com.google.android.clockwork.utils.DataItemChainedStateDecider$State;
import com.google.android.clockwork.utils.DataItemChainedStateDecider$Listener;
import com.google.android.clockwork.utils.DataItemChainedStateDecider;
import java.util.concurrent.TimeUnit;

/**
 * Syncs user settings through data items.
 */
public final class UserSettingsManager implements Dumpable {
    /**
     * Serves as the path of the URI read in syncFromDataItemsWithLocalNode and as the path written
     * by setState, so reads and writes target the same items.
     */
    public static final String STATE_DATA_ITEM_PATH =
            WearableHostUtil.pathWithFeature("user_settings", "/state");

    /**
     * Delay before the RETRY broadcast after a failed node lookup or data-item read: 60000 ms.
     */
    public static final long SYNC_FROM_DATA_ITEMS_RETRY_DELAY_MS = TimeUnit.MINUTES.toMillis(1L);

    /**
     * Supplier of the shared instance.
     */
    public static final InitializableSupplier INSTANCE = new InitializableSupplier();

    private final GoogleApiClient client;

    /**
     * The host.
     */
    public final WearableHost wearableHost;

    /**
     * True once the initial state has been loaded from the data items.
     */
    public boolean initialStateLoaded;
    /**
     * The most recent timestamp of a pending local state data item, or null if none.
     */
    public Long lastPendingLocalStateTimestamp;
    /**
     * True if the last attempt to save the state to a data item failed.
     */
    public boolean lastStateSaveFailed;

    public final CopyOnWriteArrayList interruptionFilterListeners;

    public final CopyOnWriteArrayList enableUserEngagementsListeners;

    /**
     * The node associated with the local device, if retrieved.
     */
    public Node localNode;

    /**
     * The handler for incoming messages.
     */
    public final Handler handler;

    /**
     * The context.
     */
    public final Context context;

    /**
     * The receiver for the sync retry broadcast.
     */
    public final BroadcastReceiver receiver;
    /**
     * The state decider.
     */
    public final DataItemChainedStateDecider stateDecider;

    /**
     * The network listener.
     */
    public final StateDataItemListener networkListener;
    /**
     * The decision listener.
     */
    public final DataItemChainedStateDecider$Listener decisionListener;

    /**
     * Current state.
     */
    public volatile UserSettingsManager$State state;
    /**
     * Most recent interruption filter received.
     */
    public int interruptionFilter;
    /**
     * Most recent state requested before the initial state was loaded, or null if none.
     */
    public UserSettingsManager$State lastPendingLocalStateBeforeLoadFinished;

    /**
     * Creates a new manager that synchronizes user settings through data items.
     */
    public UserSettingsManager(Context context, GoogleApiClient client, WearableHost host) {
        interruptionFilterListeners = new CopyOnWriteArrayList();
        enableUserEngagementsListeners = new CopyOnWriteArrayList();
        // Created with the no-argument Handler constructor, so messages run on the Looper of the
        // thread that constructs the manager.
        handler = new UserSettingsHandler(this);
        // Starts at DEFAULT; the constructor reads no data items, so syncFromDataItems must be
        // called before initialStateLoaded can become true.
        state = UserSettingsManager$State.DEFAULT;

        this.context = context;
        this.client = client;

        receiver = new SettingsChangeReceiver(this);

        networkListener = new StateDataItemListener(this);
        decisionListener = new DataItemChainedStateDecider$Listener(this);
        stateDecider = new DataItemChainedStateDecider();

        wearableHost = host;
    }

    @Deprecated
    public final void onInterruptionFilterChanged(int interruptionFilter, boolean isInitial) {
        // Only posts to the handler, so the change is applied on its thread; what 2 marks the
        // initial value, 3 a later change, and the int is boxed into message.obj.
        handler.obtainMessage(isInitial ? 2 : 3, interruptionFilter).sendToTarget();
    }

    /**
     * Sync from data items.
     */
    public final void syncFromDataItems() {
        if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
            Log.d("UserSettingsManager", "syncFromDataItems");
        }

        // A cached node skips the asynchronous lookup; otherwise LocalNodeResultCallback caches
        // the node and calls back into syncFromDataItemsWithLocalNode.
        if (localNode != null) {
            syncFromDataItemsWithLocalNode();
        } else {
            WearableHost.setCallback(Wearable.NodeApi.getLocalNode(this.client), new LocalNodeResultCallback(this));
        }
    }

    final void syncFromDataItemsWithLocalNode() {
        if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
            Log.d("UserSettingsManager", "syncFromDataItemsWithLocalNode");
        }

        // The URI has no authority, so the Data API returns the item at this path from every node,
        // not only the local one; each item's authority then identifies its node.
        Uri uri = new Uri.Builder().scheme("wear").path(STATE_DATA_ITEM_PATH).build();
        WearableHost.setCallback(Wearable.DataApi.getDataItems(this.client, uri, 0), new DataItemsResultCallback(this));
    }

    public final void setState(UserSettingsManager$State newState) {
        // Before the first load the request is only remembered: the override timestamps below
        // depend on the loaded decision, and localNode may still be null.
        if (!this.initialStateLoaded) {
            this.lastPendingLocalStateBeforeLoadFinished = newState;
            Log.d("UserSettingsManager", "setState: skipping set state: initial state not loaded");
            return;
        }

        // An equal state is skipped only when no local write is pending; while one is pending, the
        // write goes ahead even if newState equals state.
        if (lastPendingLocalStateTimestamp == null && state.equals(newState)) {
            String state = String.valueOf(this.state);
            Log.d("UserSettingsManager", new StringBuilder(String.valueOf(state).length() + 87).append("setState: skipping set state: no pending local state change and state already matches: ")
                    .append(state).toString());
            return;
        }

        // setUrgent asks the Data API to sync the item to other nodes without its usual batching
        // delay.
        PutDataMapRequest dataItemRequest = PutDataMapRequest.create(STATE_DATA_ITEM_PATH)
                .setUrgent();

        dataItemRequest.getDataMap().putInt("interruption_filter", newState.interruptionFilter);
        dataItemRequest.getDataMap().putBoolean("enable_user_engagements", newState.enableUserEngagements);

        DataItemChainedStateDecider decider = stateDecider;
        String nodeId = this.localNode.getId();
        DataMap dataMap = dataItemRequest.getDataMap();
        Long lastReturnTimestamp = this.lastPendingLocalStateTimestamp;

        // Stamp the decision time and, if a decision exists, the timestamp it overrides.
        dataMap.putLong("dcsd:ts", System.currentTimeMillis());
        // With no decision yet, the item carries only dcsd:ts; otherwise dcsd:ots records the
        // timestamp this write supersedes.
        if (decider.bestState != null) {
            // If another node's state won, or an earlier local write is still pending, this write
            // overrides the winning state's own timestamp. Example: node B decided at 5000, so a
            // local write at 6000 stores ots 5000.
            if (!decider.bestNode.equals(nodeId) || lastReturnTimestamp != null) {
                dataMap.putLong("dcsd:ots", decider.bestState.timestamp);
            } else {
                // The local node already holds the decision with nothing pending, so the write
                // keeps overriding what that decision overrode; a value of 0 or less counts as
                // none and is omitted.
                long overridesTimestamp = decider.bestState.overridesTimestamp;
                if (overridesTimestamp > 0L) {
                    dataMap.putLong("dcsd:ots", overridesTimestamp);
                }
            }
        }

        // Stored so UserSettingsHandler can drop local item changes stamped before this write and
        // clear the value once this write comes back.
        this.lastPendingLocalStateTimestamp = DataItemChainedStateDecider.getDecisionTimestamp(dataItemRequest.getDataMap());

        if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
            String valueOf = String.valueOf(dataItemRequest.getDataMap());
            Log.d("UserSettingsManager", new StringBuilder(String.valueOf(valueOf).length() + 35).append("saveStateToDataItem: saving state: ").append(valueOf).toString());
        }

        // The result only updates lastStateSaveFailed; the pending timestamp stays set until the
        // handler sees the item, even if the save fails.
        WearableHost.setCallback(Wearable.DataApi.putDataItem(this.client, dataItemRequest.asPutDataRequest()),
                new SaveStateResultCallback(this));
    }

    @Override
    public final void dumpState(IndentingPrintWriter pw, boolean lite) {
        pw.print("\n");
        // Each flag adds one marked line before the state, and only when it signals a problem.
        if (!this.initialStateLoaded) {
            pw.println("*** initial state not yet loaded");
        }
        if (this.lastStateSaveFailed) {
            pw.println("*** last state save failed");
        }
        String state = String.valueOf(this.state);
        pw.println(new StringBuilder(String.valueOf(state).length() + 6).append("state=").append(state).toString());
        pw.print("\n");
        // With no decision, the per-node section is left out entirely.
        if (this.stateDecider.bestState == null) {
            pw.println("state decider: no decision yet");
            return;
        }
        pw.println("state decider:");
        pw.increaseIndent();
        DataItemChainedStateDecider decider = this.stateDecider;
        String bestNodeId = decider.bestNode;
        Map stateMap = decider.stateMap;
        pw.println("current decision:");
        pw.increaseIndent();
        // The winning node's entry is printed first under its own heading, then every other entry,
        // skipping the winner by node id so it appears only once.
        dumpStateDeciderState(pw, bestNodeId, (DataItemChainedStateDecider$State)stateMap.get(bestNodeId));
        pw.decreaseIndent();
        // Other states appear only when more than one node has an entry.
        if (stateMap.size() > 1) {
            pw.println("other states:");
            pw.increaseIndent();
            for (Map.Entry entry : ((Set<Map.Entry>) stateMap.entrySet())) {
                if (!((String) entry.getKey()).equals(bestNodeId)) {
                    dumpStateDeciderState(pw, (String) entry.getKey(), (DataItemChainedStateDecider$State)entry.getValue());
                }
            }
            pw.decreaseIndent();
        }
        pw.decreaseIndent();
    }

    private static void dumpStateDeciderState(IndentingPrintWriter pw, String node, DataItemChainedStateDecider$State dec) {
        String valueOf = String.valueOf(node);
        pw.println(valueOf.length() != 0 ? "node=".concat(valueOf) : new String("node="));
        pw.increaseIndent();

        // The decider's per-node state is turned into a manager State through the builder, so it
        // prints in the same form as the current state.
        UserSettingsManager$State$Builder state = new UserSettingsManager$State$Builder(dec);
        String stateString = String.valueOf(state.build());
        pw.println(new StringBuilder(String.valueOf(stateString).length() + 6).append("state=").append(stateString).toString());

        long timestamp = dec.timestamp;
        // The raw milliseconds are printed next to a month-day time string formatted in the
        // device's default time zone.
        String dateString = String.valueOf(DateFormat.format("MM-dd HH:mm:ss", timestamp));
        pw.println(new StringBuilder(String.valueOf(dateString).length() + 33).append("timestamp=").append(timestamp).append(" (").append(dateString).append(")").toString());

        long overridesTimestamp = dec.overridesTimestamp;
        // Matches setState, where an overrides timestamp of 0 or less means none; such values are
        // not printed.
        if (overridesTimestamp > 0) {
            pw.println(new StringBuilder(39).append("overridesTimestamp=").append(overridesTimestamp).toString());
        }
        pw.decreaseIndent();
    }
}
