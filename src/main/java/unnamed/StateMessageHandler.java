/*
 * Serializes settings events for UserSettingsManager on this Handler's thread, dispatching on
 * Message.what. Message 0 is a changed state data item, 1 a deleted one, 2 and 3 an interruption
 * filter change marked initial or not, and 4 a new enableUserEngagements value. Data item messages
 * carry a WearableHelper holding a Uri and a DataMap, and they are dropped until
 * initialStateLoaded, because the initial load rebuilds every decision. Filter and engagement
 * messages go through setState, which defers them itself.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import com.google.android.gms.wearable.DataMap;

final class StateMessageHandler extends Handler
{
    final UserSettingsManager owner;

    @Override
    final public void handleMessage(Message message) {
        if (message.what == 0) {
            final UserSettingsManager uSM = this.owner;
            final WearableHelper wH = (WearableHelper) message.obj;
            if (uSM.initialStateLoaded) {
                // The item is local when its authority equals this device's node id; this relies
                // on localNode being set by the time the initial load completes.
                final boolean bl = TextUtils.equals(((Uri)wH.primary).getAuthority(), uSM.localNode.id);
                if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                    String authority = ((Uri)wH.primary).getAuthority();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("handleStateDataItemChanged: node=");
                    stringBuilder.append(authority);
                    stringBuilder.append("local:").append(bl);
                    Log.d("UserSettingsManager", stringBuilder.toString());
                }
                // An echo of an earlier local write is ignored. With pendingLocalChangeTime at
                // 500, a local item stamped 450 is dropped and 500 stays pending, while an item
                // stamped 500 or later is taken.
                if (bl && uSM.pendingLocalChangeTime != null && StateDecider.getTimestamp((DataMap) wH.secondary) < uSM.pendingLocalChangeTime) {
                    if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                        Log.d("UserSettingsManager", "handleStateDataItemChanged: stale local state change");
                    }
                } else {
                    StateDecider sa = uSM.stateDecider;
                    String auth = ((Uri)wH.primary).getAuthority();
                    final DataMap dataMap = (DataMap)wH.secondary;
                    sa.decisions.put(auth, StateDecision.fromDataItem(dataMap));
                    sa.recompute();
                    // Only the local node's own item ends the pending window; remote items never
                    // clear it.
                    if (bl) {
                        uSM.pendingLocalChangeTime = null;
                    }
                }
            }
        } else if (message.what == 1) {
            final UserSettingsManager uSM2 = this.owner;
            final WearableHelper wH2 = (WearableHelper) message.obj;
            if (uSM2.initialStateLoaded) {
                if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                    String ath = ((Uri)wH2.primary).getAuthority();
                    Log.d("UserSettingsManager", "handleStateDataItemDeleted: node=".concat(String.valueOf(ath)));
                }
                StateDecider sa = uSM2.stateDecider;
                // Removing the node's entry and recomputing may fall back to another node's
                // decision or, if none remain, to no decision at all.
                sa.decisions.remove(((Uri)wH2.primary).getAuthority());
                sa.recompute();
            }
        } else if (message.what == 2) {
            final UserSettingsManager uSM3 = this.owner;
            final int intValue = ((Integer) message.obj).intValue();
            // The second argument marks this as the initial filter report; message 3 passes false.
            uSM3.onInterruptionFilterChanged(intValue, true);
        } else if (message.what == 3) {
            final UserSettingsManager uSM4 = this.owner;
            final int intValue2 = ((Integer) message.obj).intValue();
            uSM4.onInterruptionFilterChanged(intValue2, false);
        } else if (message.what == 4) {
            final UserSettingsManager uSM5 = this.owner;
            boolean b = ((Boolean) message.obj).booleanValue();
            if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                boolean isEnableUserEngagements = uSM5.isEnableUserEngagements();
                StringBuilder stringBuilder4 = new StringBuilder();
                stringBuilder4.append("handleEnableUserEngagementsChanged: old=").append(isEnableUserEngagements);
                stringBuilder4.append(" new=").append(b);
                Log.d("UserSettingsManager", stringBuilder4.toString());
            }
            // Keeps the current filter and replaces only the engagements flag.
            final InterruptionState currentState = uSM5.currentState;
            final int a = currentState.interruptionFilter;
            final boolean b2 = currentState.enableUserEngagements;
            uSM5.setState(new InterruptionState(a, b));
        }
    }

    public StateMessageHandler(UserSettingsManager uSM){
        owner = uSM;
    }
}
