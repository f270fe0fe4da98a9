/*
 * Picks one winning state out of the states stored per node in stateMap and hands it to a settings
 * manager. After stateMap changes, callers run updateState, which ranks states by timestamp with
 * node id as tie-break. It then follows override links from the newest state, so a state whose
 * overridesTimestamp names another state's timestamp takes that state's place. setBestState
 * records the winner and, only when the State object changes, passes it to the listener's
 * UserSettingsManager. The manager may drop it as stale, apply a queued local state instead, or
 * rebuild its state and notify its interruption-filter and engagement listeners.
 */
package com.google.android.clockwork.views;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.util.LongSparseArray;

import com.google.android.clockwork.home.engagements.EngagementsService;
import com.google.android.clockwork.usersettings.UserSettingsManager;
import com.google.android.clockwork.usersettings.UserSettingsManager$EnableUserEngagementsListener;
import com.google.android.clockwork.usersettings.UserSettingsManager$InterruptionFilterListener;
import com.google.android.clockwork.usersettings.UserSettingsManager$State;
import com.google.android.clockwork.usersettings.UserSettingsManager$State$Builder;
import com.google.android.gms.wearable.DataMap;

import java.util.HashSet;
import java.util.Set;
import com.google.android.clockwork.utils.DataItemChainedStateDecider$State;
import com.google.android.clockwork.utils.DataItemChainedStateDecider$Listener;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewUtils {

    /**
     * Node id of the chosen state; written on every setBestState call, even when the state itself
     * is unchanged, and null once stateMap is empty.
     */
    public String bestNode;
    /**
     * Chosen state, compared by reference, so a new object with equal contents still counts as a
     * change and notifies the listener.
     */
    public DataItemChainedStateDecider$State bestState;
    /**
     * May be null; the chosen state is then still stored but nobody is notified.
     */
    public DataItemChainedStateDecider$Listener listener;
    /**
     * Maps node id strings to their latest State; bestState only follows changes here once
     * updateState runs.
     */
    public ArrayMap stateMap = new ArrayMap();

    /**
     * Returns true if the display is circular.
     *
     * @param context Used to find resources.
     */
    @Deprecated
    public static boolean isCircular(Context context) {
        return context.getResources().getConfiguration().isScreenRound();
    }

    /**
     * Reads the decision timestamp stored under "dcsd:ts"; if the key is absent, the current
     * wall-clock milliseconds are returned, so a missing value ranks as brand new.
     */
    public static long getDecisionTimestamp(DataMap dataMap) {
        return dataMap.getLong("dcsd:ts", System.currentTimeMillis());
    }

    /**
     * A later timestamp wins outright; only equal timestamps fall back to comparing node ids as
     * strings. For example ts1=5 and ts2=3 give 1, while both at 4 with nodes "a" and "b" give a
     * negative result. Zero means the same timestamp and node id.
     */
    private static int compareStates(String node1, DataItemChainedStateDecider$State state1, String node2, DataItemChainedStateDecider$State state2) {
        long ts1 = state1.timestamp;
        long ts2 = state2.timestamp;
        return ts1 <= ts2 ? ts1 >= ts2 ? node1.compareTo(node2) : -1 : 1;
    }

    public final void updateState() {
        // With no states, the best node and state are cleared; the listener hears of it only if a
        // state was set before.
        if (stateMap.isEmpty()) {
            setBestState(null, null);
            return;
        }
        // For each overridden timestamp, keep the newest node that overrides it.
        LongSparseArray<String> overridesState = new LongSparseArray<>();
        // A zero or negative overridesTimestamp means the state overrides nothing. Example: node A
        // at ts 10 and node B at ts 12 both overriding 7 leave 7 mapped to B.
        for (int i = 0; i < stateMap.size(); i++) {
            DataItemChainedStateDecider$State state = (DataItemChainedStateDecider$State) stateMap.valueAt(i);
            long overridesTimestamp = state.overridesTimestamp;
            if (overridesTimestamp > 0) {
                String previousNode = (String) overridesState.get(overridesTimestamp);
                if (previousNode == null
                        || compareStates(
                        (String) stateMap.keyAt(i),
                        state,
                        previousNode,
                        (DataItemChainedStateDecider$State) stateMap.get(previousNode))
                        > 0) {
                    // Keyed by the overridden timestamp, not the state's own, so the chain walk
                    // below can find which node replaces a given state.
                    overridesState.put(
                            ((DataItemChainedStateDecider$State) stateMap.valueAt(i)).overridesTimestamp,
                            (String) stateMap.keyAt(i));
                }
            }
        }

        DataItemChainedStateDecider$State maxState = null;
        String maxNode = null;
        // The first entry seeds maxNode; >= 0 lets a later entry replace an equal-ranked one,
        // which happens only for the same node and timestamp.
        for (int i = 0; i < stateMap.size(); i++) {
            if (maxNode == null
                    || compareStates((String) stateMap.keyAt(i), (DataItemChainedStateDecider$State) stateMap.valueAt(i), maxNode, maxState) >= 0) {
                maxNode = (String) stateMap.keyAt(i);
                maxState = (DataItemChainedStateDecider$State) stateMap.valueAt(i);
            }
        }
        // Follow the override chain from the newest state, stopping on cycles.
        Set<String> lookupHistory = new HashSet<>();
        // Recording the start node makes a chain that leads back to it stop instead of looping.
        lookupHistory.add(maxNode);
        while (true) {
            // Example: newest state X at ts 20 and node Y overriding 20 move the result to Y. The
            // walk then goes on to whatever overrides Y's timestamp, until there is no override or
            // the node was already visited.
            String lookup = (String) overridesState.get(maxState.timestamp);
            if (lookup == null || lookupHistory.contains(lookup)) {
                break;
            }
            lookupHistory.add(lookup);
            maxState = (DataItemChainedStateDecider$State) stateMap.get(lookup);
            maxNode = lookup;
        }
        setBestState(maxNode, maxState);
    }

    private void setBestState(String newBestNode, DataItemChainedStateDecider$State newBestState) {
        bestNode = newBestNode;

        // Reselecting the same object does not notify, so the listener runs only when the chosen
        // State actually changes.
        if (newBestState != bestState) {
            bestState = newBestState;

            DataItemChainedStateDecider$Listener currentListener = listener;
            if (currentListener != null) {
                DataItemChainedStateDecider$State decision = bestState;
                if (decision != null) {
                    UserSettingsManager manager = currentListener.manager;
                    // Applied normally once initial loading is done, or when no local state was
                    // queued during loading; otherwise the queued local state wins.
                    if (manager.initialStateLoaded || manager.lastPendingLocalStateBeforeLoadFinished == null) {
                        Long lastPendingLocalStateTimestamp = manager.lastPendingLocalStateTimestamp;
                        // A decision older than the last pending local write is ignored so it
                        // cannot undo that write; equal timestamps are applied.
                        if (lastPendingLocalStateTimestamp != null && decision.timestamp < lastPendingLocalStateTimestamp) {
                            if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                                Log.d("UserSettingsManager", "onDecisionChanged: skip stale state");
                            }
                        } else {
                            UserSettingsManager settingsManager = currentListener.manager;
                            // Old values are captured before state is replaced so the changes
                            // below can be detected; a null previous state counts as engagements
                            // disabled.
                            int oldInterruptionFilter = settingsManager.interruptionFilter;
                            boolean oldEnableUserEngagements =
                                    settingsManager.state != null && settingsManager.state.enableUserEngagements;
                            settingsManager.state = decision != null ? new UserSettingsManager$State$Builder(decision).build()
                                    : UserSettingsManager$State.DEFAULT;
                            int newInterruptionFilter = currentListener.manager.state.interruptionFilter;
                            // Filter listeners are called only when the filter value actually
                            // differs.
                            if (oldInterruptionFilter != newInterruptionFilter) {
                                for (UserSettingsManager$InterruptionFilterListener filterListener
                                        : (CopyOnWriteArrayList<UserSettingsManager$InterruptionFilterListener>) currentListener.manager.interruptionFilterListeners) {
                                    filterListener.delegate.collector.collectorIntents.requestInterruptionFilter(newInterruptionFilter);
                                }
                            }
                            boolean newEnableUserEngagements = currentListener.manager.state.enableUserEngagements;
                            if (oldEnableUserEngagements != newEnableUserEngagements) {
                                for (UserSettingsManager$EnableUserEngagementsListener engagementsListener
                                        : (CopyOnWriteArrayList<UserSettingsManager$EnableUserEngagementsListener>) currentListener.manager.enableUserEngagementsListeners) {
                                    // The intent carries the inverse of enableUserEngagements, and
                                    // the service is started once per registered listener.
                                    EngagementsService.startServiceWithIntent(engagementsListener.context,
                                            EngagementsService.createOnEngagementsDisabledChangedIntent(!newEnableUserEngagements));
                                }
                            }
                        }
                    } else {
                        if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                            Log.d("UserSettingsManager",
                                    "onDecisionChanged: State changed during initial load. Skip stale decision and apply pending state.");
                        }
                        UserSettingsManager settingsManager = currentListener.manager;
                        // The decision itself is discarded; the queued local state is applied and
                        // then cleared, so later decisions take the normal branch.
                        settingsManager.setState(settingsManager.lastPendingLocalStateBeforeLoadFinished);
                        currentListener.manager.lastPendingLocalStateBeforeLoadFinished = null;
                    }
                } else {
                    // Reached when a previously chosen state becomes null, that is, stateMap was
                    // emptied.
                    Log.w("UserSettingsManager", "onDecisionChanged: State decider has no decision yet");
                }
            }
        }
    }
}
