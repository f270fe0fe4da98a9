package com.google.android.clockwork.utils;

import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.util.LongSparseArray;

import com.google.android.clockwork.home.engagements.EngagementsService;
import com.google.android.clockwork.usersettings.UserSettingsManager$EnableUserEngagementsListener;
import com.google.android.clockwork.usersettings.UserSettingsManager$InterruptionFilterListener;
import com.google.android.clockwork.usersettings.UserSettingsManager$State;
import com.google.android.clockwork.usersettings.UserSettingsManager$State$Builder;
import com.google.android.gms.wearable.DataMap;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * DataItemChainedStateDecider determines the current app state based on one or multiple sources of
 * input, or "DataMap an associated OverridesTimestamp" tuples. The decision is based on available
 * tuples and the timestamp and origin of each.
 *
 * <p>The decision mechanism is as follows:
 *
 * <ol>
 *   <li>The observed source with the greatest timestamp (TS), called the "master node", is chosen
 *       as the decision source.
 *   <li>Starting from the decision source, walk the override chain. For each observed source that
 *       has an OverridesTimestamp (OTS) equal to the timestamp of the previously considered node,
 *       use it as the decision source.
 *   <li>The DataMap of the decision source is the related app state.
 * </ol>
 */
public final class DataItemChainedStateDecider {
    /**
     * Each DataMap carries its decision timestamp under this key, the same key State.fromDataMap
     * reads.
     */
    private static final String KEY_LOCAL_STATE_TIMESTAMP = "dcsd:ts";
    private static final String TAG_DUS = "UserSettingsManager";
    public String bestNode;
    public DataItemChainedStateDecider$State bestState;
    public DataItemChainedStateDecider$Listener listener;

    /** Latest known state for each node ID. */
    public ArrayMap stateMap = new ArrayMap();

    /**
     * A DataMap without a timestamp counts as made now, whereas State.fromDataMap falls back to 0.
     */
    public static long getDecisionTimestamp(DataMap dataMap) {
        return dataMap.getLong(KEY_LOCAL_STATE_TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * Picks the decision source and passes it to setBestState; with an empty stateMap both are
     * null. Example: A ts=100, B ts=50 ots=100, C ts=20 ots=50. A is latest, B overrides 100, C
     * overrides 50, so the decision is C.
     */
    public final void updateState() {
        String bestNodeID = null;
        DataItemChainedStateDecider$State bestNodeState = null;

        if (!stateMap.isEmpty()) {
            LongSparseArray latestNodeWithTimestamp = new LongSparseArray();
            // First iterate through the stateList just to build the overridesTimestamp index
            for (int index = 0; index < stateMap.size(); ++index) {
                DataItemChainedStateDecider$State nodeState = (DataItemChainedStateDecider$State) stateMap.valueAt(index);

                // Only positive override timestamps are indexed. A value of 0 means the state
                // overrides nothing.
                if (nodeState.overridesTimestamp > 0L) {
                    // When several states override the same timestamp, the later one is kept, with
                    // ties broken by node ID.
                    String latestNode = (String) latestNodeWithTimestamp.get(nodeState.overridesTimestamp);
                    if (latestNode == null || compareStates((String) stateMap.keyAt(index),
                                                            nodeState,
                            latestNode, (DataItemChainedStateDecider$State) stateMap.get(latestNode)) > 0) {
                        // This state is later than what we had, replace
                        latestNodeWithTimestamp.put(nodeState.overridesTimestamp,
                                (String) stateMap.keyAt(index));
                    }
                }
            }

            // Now find the node with the latest timestamp
            for (int index = 0; index < stateMap.size(); ++index) {
                // If timestamps are the same, the node ID that sorts last wins
                if (bestNodeID == null || compareStates((String) stateMap.keyAt(index),
                        (DataItemChainedStateDecider$State) stateMap.valueAt(index), bestNodeID, bestNodeState)
                        >= 0) {
                    bestNodeID = (String) stateMap.keyAt(index);
                    bestNodeState = (DataItemChainedStateDecider$State) stateMap.valueAt(index);
                }
            }

            // Now walk along the override chain to find the actual override
            Set walkedSet = new HashSet();
            // walkedSet ends the walk if overrides form a cycle, e.g. A overrides B's timestamp
            // and B overrides A's.
            walkedSet.add(bestNodeID);
            while (true) {
                String overridingNodeID =
                        (String) latestNodeWithTimestamp.get(bestNodeState.timestamp);
                // Stops when nothing overrides the current source's timestamp, or when the next
                // node was already visited.
                if (overridingNodeID == null || walkedSet.contains(overridingNodeID)) {
                    break;
                }
                bestNodeID = overridingNodeID;
                bestNodeState = (DataItemChainedStateDecider$State) stateMap.get(bestNodeID);
                walkedSet.add(bestNodeID);
            }
        }

        setBestState(bestNodeID, bestNodeState);
    }

    /**
     * bestNode is always updated. The listener runs only when the state object differs by
     * identity, so an equal but distinct object still counts as a change.
     */
    private void setBestState(String bestNodeID, DataItemChainedStateDecider$State bestNodeState) {
        this.bestNode = bestNodeID;

        if (bestNodeState == this.bestState) {
            return;
        }
        this.bestState = bestNodeState;
        if (this.listener != null) {
            DataItemChainedStateDecider$Listener listener = this.listener;
            DataItemChainedStateDecider$State dataMap = this.bestState;

            // With no decision, the manager's state is left untouched.
            if (dataMap == null) {
                Log.w(TAG_DUS, "onDecisionChanged: State decider has no decision yet");
            } else {
                int interruptionFilter = listener.manager.interruptionFilter;
                if (!listener.manager.initialStateLoaded && listener.manager
                        .lastPendingLocalStateBeforeLoadFinished != null) {
                    // State changed before initial remote persistent state finished loading. Apply
                    // the
                    // state that was changed locally, since it should be more recent and should
                    // therefore take precedence over the remote persistent state.
                    if (Log.isLoggable(TAG_DUS, Log.DEBUG)) {
                        Log.d(TAG_DUS,
                                "onDecisionChanged: State changed during initial load. Skip stale "
                                        + "decision and apply pending state.");
                    }
                    listener.manager
                            .setState(listener.manager.lastPendingLocalStateBeforeLoadFinished);
                    // Cleared so the pending local state is applied only once. Later decisions go
                    // through the stale check below.
                    listener.manager.lastPendingLocalStateBeforeLoadFinished = null;
                } else {
                    if (listener.manager.lastPendingLocalStateTimestamp != null) {
                        // A decision older than the last pending local state is ignored, and the
                        // manager keeps its current state.
                        if (dataMap.timestamp < listener.manager.lastPendingLocalStateTimestamp) {
                            if (Log.isLoggable(TAG_DUS, Log.DEBUG)) {
                                Log.d(TAG_DUS, "onDecisionChanged: skip stale state");
                            }
                            return;
                        }
                    }
                    UserSettingsManager$State previousState = listener.manager.state;
                    listener.manager.state =
                            (dataMap != null) ? new UserSettingsManager$State$Builder(dataMap)
                                    .build() :
                                    UserSettingsManager$State.DEFAULT;
                    int mState = (listener.manager.state).interruptionFilter;
                    // interruptionFilter was read before the state was replaced, so this compares
                    // the old value with the new one.
                    if (interruptionFilter != mState) {
                        Iterator interruptionFilter$iterator =
                                listener.manager.interruptionFilterListeners.iterator();
                        while (interruptionFilter$iterator.hasNext()) {
                            UserSettingsManager$InterruptionFilterListener interruptionFilterListener =
                                    (UserSettingsManager$InterruptionFilterListener) interruptionFilter$iterator
                                            .next();
                            interruptionFilterListener.delegate.collector.collectorIntents
                                    .requestInterruptionFilter(mState);
                        }
                    }
                    // With no previous state the new value is used, so the first decision never
                    // notifies engagement listeners.
                    boolean enableUserEngagements = previousState != null
                            ? previousState.enableUserEngagements
                            : listener.manager.state.enableUserEngagements;
                    if (enableUserEngagements !=
                            listener.manager.state.enableUserEngagements) {
                        Iterator enableUserEngagements$iterator =
                                listener.manager
                                        .enableUserEngagementsListeners
                                        .iterator();
                        while (enableUserEngagements$iterator.hasNext()) {
                            UserSettingsManager$EnableUserEngagementsListener
                                    enableUserEngagementsListener =
                                    (UserSettingsManager$EnableUserEngagementsListener)
                                            enableUserEngagements$iterator
                                                    .next();
                            // Passes the negation, because the intent reports engagements as
                            // disabled.
                            EngagementsService.startServiceWithIntent(enableUserEngagementsListener
                                            .context,
                                    EngagementsService.createOnEngagementsDisabledChangedIntent(
                                            !(listener.manager.state)
                                                    .enableUserEngagements));
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares two states using their timestamps.
     *
     * @return 1 if state A is later than state B, -1 if state B is later; if they have the same
     * timestamp, the string ordering of their node IDs is used.
     */
    private static int compareStates(String nodeA, DataItemChainedStateDecider$State stateA, String nodeB,
            DataItemChainedStateDecider$State stateB) {
        // Ties on timestamp fall back to String.compareTo, so 0 comes only from the same node ID.
        // Example: equal timestamps, "a" against "b" gives a negative result.
        return (stateA.timestamp > stateB.timestamp) ? 1
                : (stateA.timestamp < stateB.timestamp) ? -1
                        : nodeA.compareTo(nodeB);
    }
}
