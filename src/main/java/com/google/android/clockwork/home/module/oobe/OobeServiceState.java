/*
 * Holds one node of the engine's state machine. A recipe configures it with stream items, a hint,
 * a timeout, event maps and condition transitions. The engine then drives it through doBoot,
 * doEvent and doCheckConditions, and each of these resolves to some target's transitionFrom. That
 * method does the entry work on the state being entered: it swaps hints, moves the pending timeout
 * from the old state to the new one on the shared handler, runs the entry action, may cancel stale
 * stream items and posts its own. It then broadcasts splash changes, pokes boot engines and, if
 * passThroughState is set, continues into that state and returns whichever state ends up current.
 */
package com.google.android.clockwork.home.module.oobe;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.home.common.oobe.HintOverlay;
import com.google.android.clockwork.home.common.oobe.OobeStatus;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * State of the OOBE engine.
 */
final class OobeServiceState implements Dumpable, OobeServiceTransitionTarget {

    /**
     * Description identifying this state.
     */
    private final String label;
    /**
     * Only read by dumpState within this class.
     */
    public final OobeStatus oobeStatus;

    /**
     * Context used to execute actions at runtime.
     */
    public final Context context;
    /**
     * Supplies the shared handler and runnable for timeouts; each state posts the runnable with
     * itself as the token, so removing by that token clears only that state's pending timeout.
     */
    private final TimeoutCallback timeoutCallback;

    // Stream items posted on entering this state
    private final ArrayList itemsToShow;
    /**
     * These items are never posted by this state; they only stop maybeCancelItems from cancelling
     * a matching item left by the previous state, and are themselves cancel candidates when this
     * state is left.
     */
    private final ArrayList itemsToShowOptional;

    /**
     * Hint to show on entering this state
     */
    private HintOverlay hint;

    /**
     * When true, showHintInternal sends the hint only while inTutorial is true; when false the
     * hint is shown regardless.
     */
    public boolean hideHintOnTopCardIsNotTutorial;

    // Action to execute immediately on entering this state
    public Runnable entryAction;

    // Whether execution should stop at this state
    public boolean isTerminal = false;

    /**
     * If both flags are set, only the enter broadcast is sent, because transitionFrom checks enter
     * first.
     */
    public boolean shouldEnterTutorialSplash = false;
    public boolean shouldExitTutorialSplash = false;

    // Events that trigger the listeners
    public final SparseArray customEvents;
    /**
     * These maps bind a StreamItemId to a transition target through addStreamEvent and are looked
     * up by doEvent; a second binding for the same id replaces the first.
     */
    public final Map onTapEvents;
    public final Map onExpandEvents;
    public final Map onCollapseEvents;
    public final Map onDismissEvents;
    public final Map onUncenterEvents;
    /**
     * May hold a null key, registered by onButton with a null item, which HashMap permits.
     */
    public final Map onButtons;
    /**
     * Keyed by UiMode and filled by onUiModeChange; this class itself never reads it.
     */
    public final EnumMap uiModeChanges;

    /**
     * Pairs of (list of Condition, target) kept in registration order; doCheckConditions takes the
     * first pair whose conditions all hold.
     */
    private final List conditionTransitions;

    // Don't call back if no timeout
    private int timeoutMs;

    /**
     * When null, doBoot falls back to doCheckConditions.
     */
    private OobeServiceTransitionTarget bootState;

    /**
     * Engines which should engage immediately when entering this state
     */
    public final List bootEngines;

    /**
     * This class only stores these targets: onBoot sets upgradeState and completedTutorialState,
     * onTimeout sets timeoutState, and the rest are assigned directly, as RetailOobeRecipe does
     * with the watch-face fields.
     */
    public OobeServiceTransitionTarget appoidActionState;
    public OobeServiceTransitionTarget enterWatchFaceState;
    public OobeServiceTransitionTarget exitWatchFaceState;
    public OobeServiceTransitionTarget completedTutorialState;
    public OobeServiceTransitionTarget timeoutState;
    public OobeServiceTransitionTarget uiModeChangeDefault;
    public OobeServiceTransitionTarget upgradeState;
    public OobeServiceTransitionTarget launchOpaState;

    /**
     * If set, the target state will be used instead of this state.
     * Only works for events that result in state changes.
     */
    public OobeServiceTransitionTarget passThroughState;

    /**
     * When entering this state, determines whether the items shown by the previous state should be
     * cancelled.
     *
     * If true, each item of the previous state that is not shown (or optionally shown) by this
     * state gets cancelled.
     */
    public boolean shouldCancelItems;

    /**
     * When set, showHintInternal rewrites the hint's direction bits from the modes visited so far.
     */
    public VisitedUiModeTracker visitedUiModeTracker;

    /**
     * Starts with shouldCancelItems true, no timeout, no hint and every collection empty.
     */
    OobeServiceState(
            String label, Context context, TimeoutCallback timeoutCallback, OobeStatus oobeStatus) {
        this.label = label;
        shouldCancelItems = true;

        this.context = context;
        this.timeoutCallback = timeoutCallback;
        this.oobeStatus = oobeStatus;

        itemsToShow = new ArrayList();
        itemsToShowOptional = new ArrayList();
        customEvents = new SparseArray();
        onTapEvents = new HashMap();
        onExpandEvents = new HashMap();
        onCollapseEvents = new HashMap();
        onDismissEvents = new HashMap();
        onUncenterEvents = new HashMap();
        onButtons = new HashMap();
        uiModeChanges = new EnumMap(UiMode.class);
        conditionTransitions = new ArrayList();
        bootEngines = new ArrayList();
    }

    /**
     * Appends without checking for duplicates; every item in the list is posted again each time
     * this state is entered. Returns this so calls can be chained.
     */
    public final OobeServiceState show(OobeStreamItemBuilder streamItem) {
        itemsToShow.add(streamItem);
        return this;
    }

    final OobeServiceState showOptional(OobeStreamItemBuilder streamItem) {
        itemsToShowOptional.add(streamItem);
        return this;
    }

    /**
     * Keeps a single hint, replacing any earlier one.
     */
    final OobeServiceState showHint(HintOverlay hint, boolean hideHintOnTopCardIsNotTutorial) {
        this.hint = hint;
        this.hideHintOnTopCardIsNotTutorial = hideHintOnTopCardIsNotTutorial;
        return this;
    }

    /**
     * Specify default behavioral transitions for your state.
     */
    final void onBoot(OobeServiceTransitionTarget bootState,
            OobeServiceTransitionTarget upgradeState, OobeServiceTransitionTarget completedTutorialState) {
        // Of these three, only bootState is read by this class, in doBoot.
        this.bootState = bootState;
        this.upgradeState = upgradeState;
        this.completedTutorialState = completedTutorialState;
    }

    /**
     * Boot into this state.
     * @param inTutorial whether the user is in the tutorial or not.
     */
    final OobeServiceState doBoot(boolean inTutorial) {
        // With no boot target, booting just re-evaluates the condition transitions and may stay in
        // this state.
        if (bootState == null) {
            return doCheckConditions(inTutorial);
        } else {
            return bootState.transitionFrom(context, this, inTutorial);
        }
    }

    final void onExpand(StreamItemIdAndRevision streamItem, OobeServiceTransitionTarget targetState) {
        // The key is the id derived by toStreamItemId, so doEvent must be called with an id in
        // that same form to match.
        addStreamEvent(targetState, onExpandEvents, streamItem.toStreamItemId());
    }

    final void onCollapse(StreamItemIdAndRevision streamItem, OobeServiceTransitionTarget targetState) {
        addStreamEvent(targetState, onCollapseEvents, streamItem.toStreamItemId());
    }

    public final void onDismiss(OobeStreamItemBuilder streamItem, OobeServiceTransitionTarget targetState) {
        addStreamEvent(targetState, onDismissEvents, streamItem.id.toStreamItemId());
    }

    final void onButton(OobeStreamItemBuilder streamItem, OobeServiceTransitionTarget targetState) {
        // A null item registers a button binding under a null key, matched only when doEvent is
        // called with a null id.
        StreamItemId streamItemId =
                streamItem != null ? streamItem.id.toStreamItemId() : null;
        addStreamEvent(targetState, onButtons, streamItemId);
    }

    public final void onTimeout(int timeoutMs, OobeServiceTransitionTarget targetState) {
        // A state has at most one timeout; calling this again replaces both the delay and the
        // target.
        this.timeoutMs = timeoutMs;
        timeoutState = targetState;
    }

    final void onUiModeChange(UiMode uiMode, OobeServiceTransitionTarget targetState) {
        // put replaces any earlier target for the same mode.
        uiModeChanges.put(uiMode, targetState);
    }

    /* Helpers */

    /**
     * Binds the target state to |streamItem| in |map|.
     */
    static void addStreamEvent(OobeServiceTransitionTarget targetState, Map map, StreamItemId streamItem) {
        // A later binding for the same id overwrites the earlier one.
        map.put(streamItem, targetState);
    }

    /**
     * Represents an event raised by the engine.
     */
    final OobeServiceState doEvent(Context context, Map map, StreamItemId streamItem,
            boolean inTutorial) {
        // An event with no binding still re-evaluates condition transitions, so the state can
        // change even when nothing is bound to the item.
        if (map.containsKey(streamItem)) {
            return ((OobeServiceTransitionTarget) map.get(streamItem)).transitionFrom(context, this,
                    inTutorial);
        } else {
            return doCheckConditions(inTutorial);
        }
    }

    final void hideHint() {
        // Does nothing when this state has no hint; otherwise only the hint id is broadcast, which
        // identifies the overlay to remove.
        if (hint != null) {
            Intent intent = new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_HIDE_HINT_OVERLAY");
            intent.putExtra("hint_overlay_id", hint.id);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    final void showHintInternal(boolean inTutorial) {
        if (hint != null && (!hideHintOnTopCardIsNotTutorial || inTutorial)) {
            Intent intent = new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_SHOW_HINT_OVERLAY");
            if (visitedUiModeTracker != null) {
                // The hint object is mutated in place, so its directions persist. Each unvisited
                // mode sets one bit: quick settings 1, tiles 2, stream 4, jovi 8. For example,
                // with only stream and tiles visited, directions becomes 1 | 8 = 9.
                hint.directions = 0;
                if (!visitedUiModeTracker.hasVisited(UiMode.MODE_QUICK_SETTINGS)) {
                    hint.directions |= 1;
                }
                if (!visitedUiModeTracker.hasVisited(UiMode.MODE_TILES)) {
                    hint.directions |= 2;
                }
                if (!visitedUiModeTracker.hasVisited(UiMode.MODE_STREAM)) {
                    hint.directions |= 4;
                }
                if (!visitedUiModeTracker.hasVisited(UiMode.MODE_JOVI)) {
                    hint.directions |= 8;
                }
            }
            intent.putExtra("hint_overlay", hint);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    @Override
    public final OobeServiceState transitionFrom(Context context,
            OobeServiceState currentState, boolean inTutorial) {
        // On a self-transition the hint is neither hidden nor re-sent. Otherwise the old hint is
        // hidden before the new one is shown.
        if (currentState != this) {
            currentState.hideHint();
        }
        if (currentState != this) {
            showHintInternal(inTutorial);
        }

        // Cancel pending timeout tasks, if any.
        if (currentState.timeoutMs > 0) {
            // Because the token is currentState, a self-transition first clears and then reposts
            // its own timeout, restarting the timer.
            timeoutCallback.timeoutHandler.removeCallbacksAndMessages(currentState);
        }
        // Schedule new timeout task, if any.
        if (timeoutMs > 0) {
            // For example, entering a state with timeoutMs 1000 at uptime 5000 posts the runnable
            // to run at 6000.
            timeoutCallback.timeoutHandler.postAtTime(timeoutCallback.timeoutRunnable,
                    this, SystemClock.uptimeMillis() + timeoutMs);
        }
        // Runs before any items are cancelled or posted.
        if (entryAction != null) {
            entryAction.run();
        }

        // Show a list of streams
        StreamManager streamManager = ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(context))
                .getStreamManager();

        // Cancellation is governed by the entered state's shouldCancelItems, not by the previous
        // state's. On a self-transition every item is found in this state's lists, so nothing is
        // cancelled.
        maybeCancelItems(streamManager, currentState.itemsToShow);
        maybeCancelItems(streamManager, currentState.itemsToShowOptional);

        int itemCount = itemsToShow.size();
        for (int i = 0; i < itemCount; i++) {
            OobeStreamItemBuilder si = (OobeStreamItemBuilder) itemsToShow.get(i);

            PendingIntent intent = null;
            // Request code 0 and flags 0; a null builder intent leaves the item with no content
            // intent and marks it as not launching an activity.
            if (si.intent != null) {
                intent = PendingIntent.getActivity(si.context, 0, si.intent, 0);
            }
            boolean launchesActivity = intent != null;

            StreamItemDataImpl$Builder dataBuilder = new StreamItemDataImpl$Builder();
            dataBuilder.localPackageName = si.id.packageName;
            dataBuilder.tag = si.id.tag;
            dataBuilder.appName = si.context.getResources().getString(R.string.oobe_tutorial_title);
            dataBuilder = dataBuilder.setContentIntent(intent)
                    .setContentIntentLaunchesActivity(launchesActivity);
            dataBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0
                    .contentIntentAvailableOffline = launchesActivity;
            dataBuilder.color = si.context.getColor(R.color.w2_oobe_bg);
            dataBuilder.dismissable = si.dismissable;
            // notClearable is always the inverse of dismissable.
            dataBuilder.notClearable = !si.dismissable;
            dataBuilder.interruptive = false;
            dataBuilder = dataBuilder.setPriority(si.priority);
            dataBuilder.localOnly = true;

            // Add custom display request bundle.
            Bundle params = new Bundle();
            // Carries the builder's hint settings to the display side; can_peek and alt_display
            // are always false here.
            params.putInt("hint_type", si.hintType);
            params.putLong("hint_delay", si.hintDelayMs);
            params.putBoolean("disable_taps", si.disableTaps);
            params.putInt("show_button_hint", si.buttonHintId);
            params.putBoolean("can_peek", false);
            params.putBoolean("alt_display", false);
            ImageProviders mainPage =
                    dataBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
            mainPage.title = si.title;
            mainPage.notificationContentText = si.contentText;
            mainPage.notificationBigText = null;
            mainPage.customDisplayBundle = params;
            // The icon is loaded from the builder's drawable resource id.
            mainPage.streamItemImageLoader = ImageProviders.newResourceBasedProvider(
                    si.context, 0, si.icon);

            StreamItem streamItem = new StreamItem(si.id, dataBuilder.buildWithChangeLog(null));
            // Posted under the builder's id and notification key, the same id maybeCancelItems
            // later compares and cancels.
            streamManager.post(streamItem.data, streamItem.id.id, streamItem.id.notifKey);
        }

        if (shouldEnterTutorialSplash) {
          Intent intent = new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_ENTER_UI_MODE_TUTORIAL_SPLASH");
          LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else if (shouldExitTutorialSplash) {
          Intent intent = new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_EXIT_UI_MODE_TUTORIAL_SPLASH");
          LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        for (OobeEngine bootEngine : (List<OobeEngine>) bootEngines) {
            // Each boot engine gets this call after the entry work above is done, so it sees this
            // state's items already posted.
            bootEngine.doEvent(0, null, UiMode.MODE_NONE);
        }

        // The pass-through target is entered from this state after this state's own entry work has
        // run, and its result, which may itself pass through further, is returned.
        return passThroughState != null ? passThroughState.transitionFrom(context, this, inTutorial) : this;
    }

    /**
     * Cancels each previous-state item whose id appears in neither list of this state. For
     * example, if the previous state shows A and B, and this state shows B with optional C, only A
     * is cancelled.
     */
    private final void maybeCancelItems(StreamManager mgr, Iterable itemsToShow) {
        if (shouldCancelItems) {
            for (OobeStreamItemBuilder si : (Iterable<OobeStreamItemBuilder>) itemsToShow) {
                boolean streamItemFoundOnCurrentState = false;
                // A linear scan; this.itemsToShow is this state's list, not the parameter of the
                // same name.
                Iterator itr = this.itemsToShow.iterator();
                while (itr.hasNext()) {
                    OobeStreamItemBuilder candidate = (OobeStreamItemBuilder) itr.next();
                    if (si.id.equals(candidate.id)) {
                        streamItemFoundOnCurrentState = true;
                        break;
                    }
                }
                if (!streamItemFoundOnCurrentState) {
                    // Optional items are searched only when the item is absent from the required
                    // list.
                    itr = itemsToShowOptional.iterator();
                    while (itr.hasNext()) {
                        OobeStreamItemBuilder candidate = (OobeStreamItemBuilder) itr.next();
                        if (si.id.equals(candidate.id)) {
                            streamItemFoundOnCurrentState = true;
                            break;
                        }
                    }
                }
                if (!streamItemFoundOnCurrentState) {
                    mgr.cancel(si.id);
                }
            }
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter pw, boolean dumpShort) {
        pw.increaseIndent();
        // Prints label, isTerminal and status at one extra indent level.
        pw.printPair("label", label);
        pw.printPair("isTerminal", isTerminal);
        pw.printPair("status", oobeStatus);
        pw.print("\n");
        pw.decreaseIndent();
    }

    final void onConditionsMet(List conditions, OobeServiceTransitionTarget targetState) {
        // Appended, so conditions registered earlier take priority.
        conditionTransitions.add(Pair.create(conditions, targetState));
    }

    final OobeServiceState doCheckConditions(boolean inTutorial) {
        // Find the first set of conditions that has all of its component conditions met.
        for (Pair conditionTransition : (List<Pair>) conditionTransitions) {
            // An empty condition list leaves this true, so its target is taken unconditionally.
            boolean allConditionsMet = true;
            for (Condition condition : (List<Condition>) conditionTransition.first) {
                if (!isConditionMet(condition)) {
                    allConditionsMet = false;
                    break;
                }
            }
            if (allConditionsMet) {
                // The first fully satisfied set wins, and later sets are not evaluated.
                return ((OobeServiceTransitionTarget) conditionTransition.second).transitionFrom(
                    context, this, inTutorial);
            }
        }
        // No satisfied set leaves the machine in this state.
        return this;
    }

    // Met when all main UI modes have been visited and the engine is in a terminal state.
    private static boolean isConditionMet(Condition condition) {
        // The required set is fixed, so every Condition is judged by the same test. It fails as
        // soon as any of the four modes is unvisited, and a null engine state also counts as
        // unmet.
        VisitedUiModeTracker visitedUiModeTracker = condition.tracker;
        OobeEngine engineWithTerminalState = condition.engine;
        EnumSet requiredModes = EnumSet.of(UiMode.MODE_STREAM,
                UiMode.MODE_QUICK_SETTINGS, UiMode.MODE_JOVI, UiMode.MODE_TILES);
        if (!visitedUiModeTracker.visitedModes.containsAll(requiredModes)) {
            return false;
        }
        OobeServiceState engineState = engineWithTerminalState.state;
        return engineState != null && engineState.isTerminal;
    }
}
