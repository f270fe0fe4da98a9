/*
 * Keeps this device's interruption settings (filter and enableUserEngagements) in sync with other
 * nodes through one Wearable data item per node at PATH. syncFromDataItems finds the local node,
 * syncFromLocalNode loads the items, and ResultDispatcher kind 0 fills stateDecider and sets
 * initialStateLoaded. Later item changes arrive through UserSettingsDataListener and
 * StateMessageHandler. Local changes go through setState, which writes a timestamped item and
 * records pendingLocalChangeTime, so older states cannot overwrite the change before its echo
 * returns. A failed load re-arms itself through scheduleRetry and RetryReceiver.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;

import androidx.collection.ArrayMap;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import com.google.android.gms.common.api.GoogleApiClient;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class UserSettingsManager implements StateDumpable
{
    public static final String PATH = AnimatorResources.buildFeaturePath("user_settings", "/state");
    private static final long RETRY_DELAY_MS = TimeUnit.MINUTES.toMillis(1L);

    public static final FeatureFlagsHolder sharedLock = new FeatureFlagsHolder((byte[]) null);
    /**
     * Last filter passed to onInterruptionFilterChanged; only its debug log reads it.
     */
    private int interruptionFilterValue;
    public final Context context;
    /**
     * Copy-on-write, so listeners can be added while StateDecider iterates over them.
     */
    public final CopyOnWriteArrayList stateListeners;
    public final Handler handler;
    public volatile boolean decisionPending;
    /**
     * False until the first full load succeeds; until then setState only stores pendingState, and
     * data item messages are dropped.
     */
    public boolean initialStateLoaded;
    public boolean lastSaveFailed;
    public final StateDecider stateDecider;
    public final BroadcastReceiver retryReceiver;
    public final UserSettingsDataListener dataItemListener;
    private final GoogleApiClient dataClient;
    public final MultiTargetHolder ambientController;
    public final CloudSyncModule taskRunner;
    /**
     * Volatile so that isEnableUserEngagements can read it from any thread; it holds DEFAULT until
     * a decision is applied.
     */
    public volatile InterruptionState currentState;
    /**
     * Timestamp of the last local write not yet seen back from the data layer, or null when there
     * is none.
     */
    public Long pendingLocalChangeTime;
    /**
     * Latest state requested before the initial load; each new request overwrites the earlier one.
     */
    public InterruptionState pendingState;
    /**
     * Must be set before setState writes, because setState reads its id.
     */
    public NodeParcelable localNode;

    public final void syncFromLocalNode() {
        if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
            Log.d("UserSettingsManager", "syncFromDataItemsWithLocalNode");
        }
        // No authority is set, so the item is requested by scheme and PATH alone.
        final Uri uri = new Uri.Builder().scheme("wear").path(PATH).build();

        final PendingResult dataItems = Wearable.DataApi.getDataItem(this.dataClient, uri);
        final ResultDispatcher resultDispatcher = new ResultDispatcher(this, 0);
        final Pattern pattern = WearableHost.SLASH_PATTERN;
        // The result is handled by ResultDispatcher kind 0.
        WearableHost.setCallback(dataItems, resultDispatcher);
    }

    public UserSettingsManager(Context mContext, GoogleApiClient apiClient, CloudSyncModule bootTracker) {
        new CopyOnWriteArrayList<>();
        this.stateListeners = new CopyOnWriteArrayList<>();
        this.handler = new StateMessageHandler(this);
        this.retryReceiver = new RetryReceiver(this);
        this.dataItemListener = new UserSettingsDataListener(this);
        // StateDecider reaches this manager through such a holder's a field when one is attached
        // to it.
        this.ambientController = new MultiTargetHolder(this);
        this.currentState = InterruptionState.DEFAULT;
        this.context = mContext;
        this.dataClient = apiClient;
        this.stateDecider = new StateDecider();
        this.taskRunner = bootTracker;
    }

    @Deprecated
    public final void onInterruptionFilterChanged(int i, boolean z) {
        if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
            int a = this.interruptionFilterValue;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("handleInterruptionFilterChanged: old=").append(a);
            stringBuilder.append(" new=").append(i);
            stringBuilder.append(" isInitial=").append(z);
            Log.d("UserSettingsManager", stringBuilder.toString());
        }
        this.interruptionFilterValue = i;
        final InterruptionState currentState = this.currentState;
        final int a2 = currentState.interruptionFilter;
        // Passes the new filter together with the current engagements flag to
        // WearUtils2.newCalendarVersion and hands the result to setState.
        this.setState(WearUtils2.newCalendarVersion(i, currentState.enableUserEngagements));
    }

    public final void scheduleRetry() {
        // The action matches the one RetryReceiver checks before it resyncs.
        final Intent intent = new Intent("com.google.android.clockwork.usersettings.action.RETRY");
        final AlarmManager alarmManager = (AlarmManager)this.context.getSystemService("alarm");
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final long retry_DELAY_MS = RETRY_DELAY_MS;
        final Context appContext = this.context;
        // With request code 0 and the same action, repeated
        // retries reuse one PendingIntent, so the alarm is replaced rather than stacked.
        final PendingIntent broadcast = PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The alarm fires one minute later on the elapsed clock and does not
        // wake the device.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, elapsedRealtime + retry_DELAY_MS, broadcast);
    }

    public final void syncFromDataItems() {
        if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
            Log.d("UserSettingsManager", "syncFromDataItems");
        }

        // When the local node is known, this goes straight to loading items; otherwise it asks
        // NodeApi for the node and lets CallbackDispatcher continue.
        if (this.localNode != null) {
            syncFromLocalNode();
            return;
        }

        final PendingResult localNodeCall = Wearable.NodeApi.getLocalNode(this.dataClient);
        final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 20);
        final Pattern pattern = WearableHost.SLASH_PATTERN;
        WearableHost.setCallback(localNodeCall, callbackDispatcher);
    }

    public final void setState(final InterruptionState pendingState) {
        // Before the initial load nothing is written, and the latest request waits in
        // pendingState.
        if (!this.initialStateLoaded) {
            this.pendingState = pendingState;
            Log.d("UserSettingsManager", "setState: skipping set state: initial state not loaded");
            return;
        }
        // A pending local write forces the save even when the state already matches, so a request
        // made while an earlier write is in flight still gets written.
        if (this.pendingLocalChangeTime == null && this.currentState.equals(pendingState)) {
            final String string = String.valueOf(this.currentState);
            final StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("setState: skipping set state: no pending local state change and state already matches: ");
            stringBuilder2.append(string);
            Log.d("UserSettingsManager", stringBuilder2.toString());
            return;
        }
        final WearableHelper path = WearableHelper.create(PATH);
        path.setUrgent();
        ((DataMap)path.primary).putInt("interruption_filter", pendingState.interruptionFilter);
        ((DataMap)path.primary).putBoolean("enable_user_engagements", pendingState.enableUserEngagements);
        final StateDecider stateDecider = this.stateDecider;
        // localNode must be non-null here.
        final String localNodeId = this.localNode.id;
        final Long pendingLocalChangeTime = this.pendingLocalChangeTime;
        final long currentTimeMillis = System.currentTimeMillis();
        ((DataMap)path.primary).putLong("dcsd:ts", currentTimeMillis);

        // With no decision yet, the item carries no override timestamp.
        if (stateDecider.decision != null) {
            // If the local node already wins and no write is pending, the new item keeps that
            // decision's override. Otherwise it overrides the current winner: if node B won at 200
            // and this write is stamped 180 by a slower clock, "dcsd:ots" 200 still makes it win
            // recompute.
            if (stateDecider.currentKey.equals(localNodeId) && pendingLocalChangeTime == null) {
                final long overridesTimestamp = stateDecider.decision.overridesTimestamp;
                if (overridesTimestamp > 0L) {
                    ((DataMap)path.primary).putLong("dcsd:ots", overridesTimestamp);
                }
            }
            else {
                ((DataMap)path.primary).putLong("dcsd:ots", stateDecider.decision.timestamp);
            }
        }
        // Reads back the timestamp just written, so it equals currentTimeMillis above; the
        // stale-state checks in StateDecider and StateMessageHandler compare against it.
        this.pendingLocalChangeTime = StateDecider.getTimestamp((DataMap) path.primary);
        if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
            Log.d("UserSettingsManager", "saveStateToDataItem: saving state: ".concat(path.primary.toString()));
        }
        final PendingResult putDataItem = Wearable.DataApi.putDataItem(this.dataClient, path.asPutDataRequest());
        final ResultDispatcher b4 = new ResultDispatcher(this, 1);
        final Pattern pattern = WearableHost.SLASH_PATTERN;
        // The save result goes to ResultDispatcher kind 1, which records lastSaveFailed.
        WearableHost.setCallback(putDataItem, b4);
    }

    /**
     * Prints one node's decision indented under its key; overridesTimestamp appears only when it
     * is positive.
     */
    private static final void dumpDecision(final IndentingPrinter indentingPrinter, final String s, final StateDecision stateDecision) {
        indentingPrinter.println("node=".concat(String.valueOf(s)));
        indentingPrinter.increaseIndent();
        indentingPrinter.println("state=".concat(WearUtils2.newCalendarVersion(stateDecision.data.getInt("interruption_filter"),
                stateDecision.data.getBoolean("enable_user_engagements", true)).toString()));
        final long timestamp = stateDecision.timestamp;
        indentingPrinter.println("timestamp=" + timestamp + " (" + DateFormat.format("MM-dd HH:mm:ss", timestamp) + ")");
        final long overridesTimestamp = stateDecision.overridesTimestamp;
        if (overridesTimestamp > 0L) {
            indentingPrinter.println("overridesTimestamp=" + overridesTimestamp);
        }
        indentingPrinter.decreaseIndent();
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean paramBoolean) {
        indentingPrinter.newline();
        if (!this.initialStateLoaded)
            indentingPrinter.println("*** initial state not yet loaded");
        if (this.lastSaveFailed)
            indentingPrinter.println("*** last state save failed");
        indentingPrinter.println("state=".concat(String.valueOf(String.valueOf(this.currentState))));
        indentingPrinter.newline();
        if (this.stateDecider.decision == null) {
            indentingPrinter.println("state decider: no decision yet");
            return;
        }

        indentingPrinter.println("state decider:");
        indentingPrinter.increaseIndent();

        StateDecider stateDecider = this.stateDecider;
        String currentDecisionKey = stateDecider.currentKey;
        ArrayMap decisions = stateDecider.decisions;
        indentingPrinter.println("current decision:");
        indentingPrinter.increaseIndent();
        dumpDecision(indentingPrinter, currentDecisionKey, (StateDecision) decisions.get(currentDecisionKey));
        indentingPrinter.decreaseIndent();

        if (decisions.size() > 1) {
            indentingPrinter.println("other states:");
            indentingPrinter.increaseIndent();

            for (Map.Entry entry : (Set<Map.Entry>) decisions.entrySet()) {
                if (!((String) entry.getKey()).equals(currentDecisionKey)) {
                    dumpDecision(indentingPrinter, (String) entry.getKey(), (StateDecision) entry.getValue());
                }
            }
            indentingPrinter.decreaseIndent();
        }
        indentingPrinter.decreaseIndent();
    }

    public final boolean isEnableUserEngagements() {
        return this.currentState.enableUserEngagements;
    }

}
