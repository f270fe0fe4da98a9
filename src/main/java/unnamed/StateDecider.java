/*
 * Chooses which node's interruption settings win from one StateDecision per node, keyed by node
 * authority, and pushes the winner into UserSettingsManager. recompute orders decisions by
 * timestamp, with the key as tie-break, and then lets an explicit override beat a newer state: a
 * decision whose overridesTimestamp equals another decision's timestamp replaces it.
 * onDecisionChanged stores the result. When an ambientController is attached, it also updates
 * currentState, unless the decision is older than a pending local write.
 */
package unnamed;

import androidx.collection.ArrayMap;

import android.util.Log;
import android.util.LongSparseArray;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.gms.wearable.DataMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StateDecider {
    public MultiTargetHolder ambientController;
    /**
     * Maps node authority to StateDecision. It is filled by the initial load and by the data item
     * handler, and each fill is followed by recompute.
     */
    public final ArrayMap decisions = new ArrayMap();
    /**
     * Winning decision and its node key; both are null when decisions is empty.
     */
    public StateDecision decision;
    public String currentKey;

    public final void recompute() {
        // An empty map must end here, because the chain walk below dereferences newestDecision.
        if(this.decisions.isEmpty()){
            this.onDecisionChanged(null, null);
            return;
        }

        // Maps each overridden timestamp to the node whose state overrides it.
        LongSparseArray quantumLatencyMap = new LongSparseArray();
        for(int i=0;i<this.decisions.size();i++){
            StateDecision stateDecision = (StateDecision) this.decisions.valueAt(i);
            if(stateDecision.overridesTimestamp>0){
                String str = (String) quantumLatencyMap.get(stateDecision.overridesTimestamp);
                // When two nodes override the same timestamp, the one that compares greater (newer
                // timestamp, then larger key) keeps the entry.
                if(str==null || compareDecisions(
                        (String)this.decisions.keyAt(i),
                        stateDecision,
                        str, (StateDecision) this.decisions.get(str))>0){
                    quantumLatencyMap.put(stateDecision.overridesTimestamp, (String)this.decisions.keyAt(i));
                }
            }
        }
        StateDecision newestDecision = null;
        String newestKey = null;
        for(int i=0;i<this.decisions.size();i++){
            // Picks the newest by timestamp, and equal timestamps fall to the larger key, so the
            // result does not depend on map order.
            if(newestKey == null ||
                    compareDecisions((String) this.decisions.keyAt(i),
                            (StateDecision) this.decisions.valueAt(i), newestKey, newestDecision)>=0){
                newestKey = (String) this.decisions.keyAt(i);
                newestDecision = (StateDecision) this.decisions.valueAt(i);
            }
        }

        // Follow the override chain from the newest state, stopping on cycles.
        HashSet visitedNodes = new HashSet();
        visitedNodes.add(newestKey);
        while(true){
            // Example: A has ts 100, B has ts 200, and C has ts 150 and overrides 200. Newest is
            // B; 200 maps to C, and nothing overrides 150, so C wins even though B is newer.
            String str2 = (String) quantumLatencyMap.get(newestDecision.timestamp);
            if(str2 == null || visitedNodes.contains(str2)) break;
            visitedNodes.add(str2);
            newestDecision = (StateDecision) this.decisions.get(str2);
            newestKey = str2;
        }
        this.onDecisionChanged(newestKey, newestDecision);

    }

    private final void onDecisionChanged(final String currentKey, final StateDecision decision) {
        this.currentKey = currentKey;
        // Compared by identity: a recompute that yields the same StateDecision object stops here,
        // though currentKey has still been updated above.
        if (decision == this.decision){
            return;
        }

        this.decision = decision;
        final MultiTargetHolder ambientController = this.ambientController;
        if (ambientController == null) {
            return;
        }
        if (decision == null) {
            Log.w("UserSettingsManager", "onDecisionChanged: State decider has no decision yet");
            return;
        }

        // During the initial load, a state that was requested through setState is passed to
        // setState again instead of this decision being applied.
        if (!((UserSettingsManager) ambientController.a).initialStateLoaded && ((UserSettingsManager) ambientController.a).pendingState != null) {
            if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                Log.d("UserSettingsManager", "onDecisionChanged: State changed during initial load. Skip stale decision and apply pending state.");
            }
            ((UserSettingsManager) ambientController.a).setState(((UserSettingsManager) ambientController.a).pendingState);
            ((UserSettingsManager) ambientController.a).pendingState = null;
        } else {
            // A local write at time T stays in effect while it is pending: any decision older than
            // T, say 450 against 500, is dropped without touching currentState.
            if (((UserSettingsManager) ambientController.a).pendingLocalChangeTime != null && decision.timestamp < ((UserSettingsManager) ambientController.a).pendingLocalChangeTime) {
                if (Log.isLoggable("UserSettingsManager", Log.DEBUG))
                    Log.d("UserSettingsManager", "onDecisionChanged: skip stale state");
                return;
            } else {
                ((UserSettingsManager) ambientController.a).currentState = WearUtils2.newCalendarVersion(decision.data.getInt("interruption_filter"), decision.data.getBoolean("enable_user_engagements", true));
                final int interruptionFilter = ((UserSettingsManager) ambientController.a).currentState.interruptionFilter;
                final boolean b = ((UserSettingsManager) ambientController.a).decisionPending;

                if (((UserSettingsManager) ambientController.a).isEnableUserEngagements() != ((UserSettingsManager) ambientController.a).currentState.enableUserEngagements) {
                    for (final StateChangeListener stateChangeListener : (CopyOnWriteArrayList<StateChangeListener>) ((UserSettingsManager) ambientController.a).stateListeners) {
                        stateChangeListener.onStateChanged();
                    }
                }
            }
        }
    }

    public static final long getTimestamp(final DataMap dataMap) {
        // A missing timestamp counts as now, so such an item is treated as newest;
        // StateDecision.fromDataItem reads the same key with DataMap's default of 0.
        return dataMap.getLong("dcsd:ts", System.currentTimeMillis());
    }

    private static final int compareDecisions(String key1, StateDecision decision1, String key2, StateDecision decision2){
        // A newer timestamp compares greater; ties fall to the String order of the node keys.
        if(decision1.timestamp > decision2.timestamp) return 1;
        if(decision1.timestamp < decision2.timestamp) return -1;
        return key1.compareTo(key2);
    }
}
