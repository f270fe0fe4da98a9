/*
 * Applies all changes to the manager's settings on the handler's thread, dispatching on
 * message.what: 0 applies a changed state data item, 1 removes a deleted one, 2 and 3 apply an
 * interruption filter, and 4 applies the user-engagements flag. Item messages feed the shared
 * DataItemChainedStateDecider and are dropped until initialStateLoaded is set. Setting messages
 * build a new State from the current one and pass it to setState.
 */
package com.google.android.clockwork.usersettings;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.utils.DataItemChainedStateDecider$State;
import com.google.android.clockwork.utils.DataItemChainedStateDecider;
import com.google.android.gms.wearable.DataMapItem;

final class UserSettingsHandler extends Handler {

    private final UserSettingsManager manager;

    UserSettingsHandler(UserSettingsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            UserSettingsManager settingsManager = manager;
            DataMapItem item = (DataMapItem) message.obj;
            // Ignored before the first full load, which clears and rebuilds stateMap anyway. The
            // flag also ensures localNode is set, because loading only starts once the node is
            // known.
            if (settingsManager.initialStateLoaded) {
                boolean isLocal = TextUtils.equals(item.mUri.getAuthority(), settingsManager.localNode.getId());
                if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                    String nodeId = item.mUri.getAuthority();
                    Log.d("UserSettingsManager", new StringBuilder(String.valueOf(nodeId).length() + 44).append("handleStateDataItemChanged: node=").append(nodeId).append("local:").append(isLocal).toString());
                }
                
                // Drops echoes of older local writes: setState stores the decision timestamp of
                // the write in flight, and a local item stamped earlier is superseded. Example:
                // with 1000 pending, a local item stamped 900 is skipped, while one stamped 1000
                // is applied and clears the pending value.
                if (isLocal && settingsManager.lastPendingLocalStateTimestamp != null 
                        && DataItemChainedStateDecider.getDecisionTimestamp(item.getDataMap()) < settingsManager.lastPendingLocalStateTimestamp) {
                    if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                        Log.d("UserSettingsManager", "handleStateDataItemChanged: stale local state change");
                    }
                } else {
                    DataItemChainedStateDecider utils = settingsManager.stateDecider;
                    utils.stateMap.put(item.mUri.getAuthority(), DataItemChainedStateDecider$State.fromDataMap(item.getDataMap()));
                    utils.updateState();
                    // Clearing it lets setState go back to skipping writes that match the current
                    // state, and lets every later local item through this check.
                    if (isLocal) {
                        settingsManager.lastPendingLocalStateTimestamp = null;
                    }
                }
            }
        } else if (message.what == 1) {
            UserSettingsManager settingsManager = manager;
            DataMapItem mapItem = (DataMapItem) message.obj;
            if (settingsManager.initialStateLoaded) {
                if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                    String nodeId = String.valueOf(mapItem.mUri.getAuthority());
                    Log.d("UserSettingsManager", nodeId.length() == 0 ? new String("handleStateDataItemDeleted: node=") : "handleStateDataItemDeleted: node=".concat(nodeId));
                }
                DataItemChainedStateDecider utils = settingsManager.stateDecider;
                // Removing the node's entry before updateState makes the decision come from the
                // remaining nodes only.
                utils.stateMap.remove(mapItem.mUri.getAuthority());
                utils.updateState();
            }
        } else if (message.what == 2) {
            UserSettingsManager settingsManager = manager;
            // message.obj must be an Integer; onInterruptionFilterChanged boxes the int when
            // posting. Cases 2 and 3 differ only in the isInitial value they log.
            int interruptionFilter = (Integer) message.obj;
            if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                int oldFilter = settingsManager.interruptionFilter;
                Log.d("UserSettingsManager", new StringBuilder("handleInterruptionFilterChanged: old=")
                        .append(oldFilter).append(" new=").append(interruptionFilter).append(" isInitial=")
                        .append(true).toString());
            }
            // The raw filter is kept on the manager apart from state, and is updated even when
            // setState skips because loading has not finished.
            settingsManager.interruptionFilter = interruptionFilter;
            // State is immutable, so a new one is built from the current state with only the
            // filter replaced.
            UserSettingsManager$State$Builder transformedResult = new UserSettingsManager$State$Builder(settingsManager.state);
            transformedResult.interruptionFilter = interruptionFilter;
            settingsManager.setState(transformedResult.build());
        } else if (message.what == 3) {
            UserSettingsManager settingsManager = manager;
            int interruptionFilter = (Integer) message.obj;
            if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                int oldFilter = settingsManager.interruptionFilter;
                Log.d("UserSettingsManager", new StringBuilder("handleInterruptionFilterChanged: old=")
                        .append(oldFilter).append(" new=").append(interruptionFilter).append(" isInitial=")
                        .append(false).toString());
            }
            settingsManager.interruptionFilter = interruptionFilter;
            UserSettingsManager$State$Builder transformedResult = new UserSettingsManager$State$Builder(settingsManager.state);
            transformedResult.interruptionFilter = interruptionFilter;
            settingsManager.setState(transformedResult.build());
        } else if (message.what == 4) {
            UserSettingsManager settingsManager = manager;
            // message.obj must be a Boolean. Unlike the filter cases, no separate manager field
            // records it; the value lives only in the State passed to setState.
            boolean enabled = (Boolean) message.obj;
            if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                boolean oldStatus = settingsManager.state.enableUserEngagements;
                Log.d("UserSettingsManager", new StringBuilder(55).append("handleEnableUserEngagementsChanged: old=")
                        .append(oldStatus).append(" new=").append(enabled).toString());
            }
            UserSettingsManager$State$Builder resultBuilder = new UserSettingsManager$State$Builder(settingsManager.state);
            resultBuilder.enableUserEngagements = enabled;
            settingsManager.setState(resultBuilder.build());
        }
    }
}
