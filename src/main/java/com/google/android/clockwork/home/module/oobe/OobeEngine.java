/*
 * Runs a recipe-defined state machine that drives the out-of-box tutorial. Callers and the stream
 * listener turn inputs into integer events, and each event is queued on a single-thread executor.
 * There, doEvent first forwards the event to every started sub-engine, then moves this engine's
 * current state according to the event, and finally posts the resulting status to every registered
 * listener on the main looper. The state list is built lazily by the recipe on the first event and
 * rebuilt on every start event. Stream changes update firstItemIsTutorial on the caller's thread
 * while doEvent reads it on the executor thread.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.RankerUtils;
import com.google.android.clockwork.common.stream.StreamChangeEvent;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamListener;
import com.google.android.clockwork.home.common.oobe.OobeListener;
import com.google.android.clockwork.home.common.oobe.OobeStatus;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.stream.StreamBackendInitializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class OobeEngine implements Dumpable, StreamListener {

    public enum TutorialType {
        EXPLORATORY,
        RAILROAD
    }

    /**
     * Set by event 10 and cleared by event 11; while it is true, button events are dropped.
     */
    private boolean inAmbient;
    // True between the start event and the stop event.
    private boolean started;
    /**
     * Elapsed-realtime timestamp of the last real exit from ambient; button events within 100 ms
     * of it are dropped.
     */
    private long exitAmbientTime;
    private final Context context;
    /**
     * Single thread, so events are handled one at a time in the order they were queued.
     */
    private final ExecutorService executor;
    /**
     * Receive each event before this engine does, but only while their started flag is set.
     */
    public List<OobeEngine> subEngines;
    /**
     * Iterated on the main looper by the runnable posted at the end of doEvent, and changed by
     * AddListenerTask and RemoveListenerTask.
     */
    public final List<OobeListener> listeners;
    public final Handler listenerHandler;
    /**
     * Null until the first event builds the states, and replaced by the result of each transition.
     */
    public OobeServiceState state;
    private final TimeoutCallback timeoutCallback;
    private final OobeRecipe recipe;
    private final OobeLogger oobeLogger;
    /**
     * Whether the first stream item is a tutorial notification, kept by onStreamChange and passed
     * to most transitions.
     */
    public boolean firstItemIsTutorial;

    public OobeEngine(Context context, OobeRecipe recipe) {
        // With no logger, logShowingTutorial is never called.
        this(context, recipe, null /* oobeLogger */);
    }

    public OobeEngine(Context context, OobeRecipe recipe, OobeLogger oobeLogger) {
        this.listeners = new ArrayList<>();
        this.inAmbient = false;
        this.subEngines = new ArrayList<>();

        this.context = context;
        this.recipe = recipe;
        this.oobeLogger = oobeLogger;

        this.executor =
                ((IExecutors) Executors.INSTANCE.get(context)).newSingleThreadUserExecutor("OobeEngine");
        // Listener status callbacks are delivered through this handler on the main looper.
        this.listenerHandler = new Handler(this.context.getMainLooper());
        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE
                .get(context))
                .getStreamManager()
                .addListener(this);
        // Given to every state built through createNewState.
        this.timeoutCallback = new TimeoutCallback(this.listenerHandler, this);
    }

    void enqueueEvent(int event) {
        // Only event 17 reads the UI mode, so other events pass MODE_NONE.
        enqueueEventInternal(event, null, UiMode.MODE_NONE);
    }

    void enqueueEvent(int event, StreamItemId streamItemId) {
        enqueueEventInternal(event, streamItemId, UiMode.MODE_NONE);
    }

    void enqueueEventInternal(int event, StreamItemId streamItemId, UiMode uiMode) {
        String executorLabel = "OobeEngine#enqueueEvent";
        // Returns at once; the state changes later, on the executor thread.
        this.executor.execute(new WrappedCwRunnable(executorLabel,
                () -> doEvent(event, streamItemId, uiMode)));
    }

    OobeServiceState createNewState(String name, boolean modal) {
        // The modal flag only chooses the status this state reports: MODAL or NORMAL.
        return new OobeServiceState(name, this.context, this.timeoutCallback,
                modal ? OobeStatus.MODAL : OobeStatus.NORMAL);
    }

    /**
     * Receive an event. Called on the executor thread.
     *
     * <p>The default behavior is to find an event in the state list or build-in events. If one isn't
     * found, a warning is logged.
     */
    void doEvent(int event, StreamItemId streamItemId, UiMode uiMode) {
        // A start event always discards the current states and builds fresh ones from the recipe.
        if (this.state == null || event == 0) {
            this.state = this.recipe.populateStates(this);
        }

        // A sub-engine that is not yet started is skipped, so it never receives a start event from
        // here.
        for (OobeEngine subEngine : this.subEngines) {
            if (subEngine.started) {
                subEngine.doEvent(event, streamItemId, uiMode);
            }
        }

        switch (event) {
            case -1: // stop
                this.started = false;
                // The recipe chooses which state the engine returns to when it stops.
                this.state = this.recipe.resetState(this, this.state);
                break;
            case 0: { // start
                this.started = true;
                int tutorialVersion = this.recipe.getVersion();

                // Restricted watches skip the tutorial version check. They take the upgrade
                // transition if the state defines one and otherwise re-check conditions, and they
                // still reach the logging below.
                if (OobeModule.isWatchRestrictedForSysUI3(this.context)) {
                    OobeServiceTransitionTarget upgradeState = this.state.upgradeState;
                    this.state = upgradeState == null
                            ? this.state.doCheckConditions(this.firstItemIsTutorial)
                            : upgradeState.transitionFrom(
                                    this.state.context, this.state, this.firstItemIsTutorial);
                } else if (tutorialVersion == -1) {
                    // A version of -1 boots and breaks before logging, matching the -1 check for
                    // event 11.
                    this.state = this.state.doBoot(this.firstItemIsTutorial);
                    break;
                } else {
                    OobePrefsProvider oobePrefsProvider =
                            (OobePrefsProvider) OobePrefsProvider.INSTANCE.get(this.context);

                    // A user who already completed this tutorial version takes the
                    // completed-tutorial transition, or a condition check if none is set.
                    // Otherwise the state boots.
                    if (oobePrefsProvider.hasCompletedTutorial(tutorialVersion)) {
                        OobeServiceTransitionTarget completedTutorialState =
                                this.state.completedTutorialState;
                        this.state = completedTutorialState == null
                                ? this.state.doCheckConditions(this.firstItemIsTutorial)
                                : completedTutorialState.transitionFrom(
                                        this.state.context, this.state, this.firstItemIsTutorial);
                    } else {
                        this.state = this.state.doBoot(this.firstItemIsTutorial);
                    }
                }

                // Showing is logged only when the start leaves the engine in a non-terminal state.
                if (this.oobeLogger != null && !this.state.isTerminal) {
                    this.oobeLogger.logShowingTutorial(tutorialVersion);
                }
                break;
            }
            // Changes no state, but listeners are still notified below.
            case 1:
                break;
            case 2: // uncenter
                this.state = this.state.doEvent(this.state.context, this.state.onUncenterEvents,
                        streamItemId, this.firstItemIsTutorial);
                break;
            case 3: // tap
                this.state = this.state.doEvent(this.state.context, this.state.onTapEvents,
                        streamItemId, this.firstItemIsTutorial);
                break;
            case 4: // button, ignored in ambient and right after leaving it
                // If ambient was exited at 5000 ms, a button at 5080 ms gives 80, which is not
                // over 100, so it is ignored, while one at 5101 ms is handled. Before the first
                // exit, the value 0 lets buttons through.
                if (!this.inAmbient && SystemClock.elapsedRealtime() - this.exitAmbientTime > 100L) {
                    this.state = this.state.doEvent(this.state.context, this.state.onButtons,
                            streamItemId, this.firstItemIsTutorial);
                }
                break;
            case 5: { // enter watch face
                // Like the other named transitions, this uses the state's target if one is set and
                // otherwise re-checks conditions on the current state.
                OobeServiceTransitionTarget enterWatchFaceState = this.state.enterWatchFaceState;
                this.state = enterWatchFaceState == null
                        ? this.state.doCheckConditions(this.firstItemIsTutorial)
                        : enterWatchFaceState.transitionFrom(
                                this.state.context, this.state, this.firstItemIsTutorial);
                break;
            }
            case 6: { // exit watch face
                OobeServiceTransitionTarget exitWatchFaceState = this.state.exitWatchFaceState;
                this.state = exitWatchFaceState == null
                        ? this.state.doCheckConditions(this.firstItemIsTutorial)
                        : exitWatchFaceState.transitionFrom(
                                this.state.context, this.state, this.firstItemIsTutorial);
                break;
            }
            case 7: // dismiss
                this.state =
                        this.state.doEvent(this.state.context, this.state.onDismissEvents,
                                streamItemId, this.firstItemIsTutorial);
                break;
            case 8: { // appoid action
                OobeServiceTransitionTarget appoidActionState = this.state.appoidActionState;
                this.state = appoidActionState == null
                        ? this.state.doCheckConditions(this.firstItemIsTutorial)
                        : appoidActionState.transitionFrom(
                                this.state.context, this.state, this.firstItemIsTutorial);
                break;
            }
            case 9: { // timeout
                OobeServiceTransitionTarget timeoutState = this.state.timeoutState;
                this.state = timeoutState == null
                        ? this.state.doCheckConditions(this.firstItemIsTutorial)
                        : timeoutState.transitionFrom(
                                this.state.context, this.state, this.firstItemIsTutorial);
                break;
            }
            case 10: // enter ambient
                // Repeated enter events change nothing.
                if (!this.inAmbient) {
                    this.inAmbient = true;
                }
                break;
            case 11: // exit ambient
                // The timestamp is updated only on a real transition, so duplicate exit events do
                // not extend the 100 ms button guard.
                if (this.inAmbient) {
                    this.inAmbient = false;
                    this.exitAmbientTime = SystemClock.elapsedRealtime();
                }

                // Logs on every exit event, even when the engine was not in ambient.
                if (this.oobeLogger != null && !this.state.isTerminal
                        && this.recipe.getVersion() != -1) {
                    this.oobeLogger.logShowingTutorial(this.recipe.getVersion());
                }
                break;
            case 12: // skip to terminal state
                // The recipe picks the terminal state.
                this.state = this.recipe.skipToTerminalState(this.state);
                break;
            case 13: { // launch OPA
                OobeServiceTransitionTarget launchOpaState = this.state.launchOpaState;
                this.state = launchOpaState == null
                        ? this.state.doCheckConditions(this.firstItemIsTutorial)
                        : launchOpaState.transitionFrom(
                                this.state.context, this.state, this.firstItemIsTutorial);
                break;
            }
            case 15: // top stream item became a tutorial
                if (this.state.hideHintOnTopCardIsNotTutorial) {
                    // The hint is only re-shown when the state hides it for non-tutorial top
                    // cards.
                    this.state.showHintInternal(true);
                }

                // Passes the value carried by the event rather than the field, which
                // onStreamChange may already have changed again.
                this.state = this.state.doCheckConditions(true /* isTutorial */);
                break;
            case 16: // top stream item is no longer a tutorial
                if (this.state.hideHintOnTopCardIsNotTutorial) {
                    this.state.hideHint();
                }

                this.state = this.state.doCheckConditions(false /* isTutorial */);
                break;
            case 17: { // UI mode change
                OobeServiceState oobeServiceState = this.state;

                if (oobeServiceState.visitedUiModeTracker != null) {
                    // Records the mode as visited before choosing a transition.
                    oobeServiceState.visitedUiModeTracker.visitedModes.add(uiMode);
                }

                // Looks for a transition for this exact mode, then the state's default for mode
                // changes, then falls back to a condition check.
                OobeServiceTransitionTarget target =
                        (OobeServiceTransitionTarget) oobeServiceState.uiModeChanges.get(uiMode);

                if (target == null) {
                    target = oobeServiceState.uiModeChangeDefault;
                }

                if (target != null) {
                    this.state = target.transitionFrom(
                            oobeServiceState.context,
                            oobeServiceState,
                            false /* isTutorial */);
                } else {
                    this.state = oobeServiceState.doCheckConditions(
                            false /* isTutorial */);
                }
                break;
            }
            case 18: // expand hint
                this.state =
                        this.state.doEvent(this.state.context, this.state.onExpandEvents,
                                streamItemId, this.firstItemIsTutorial);
                break;
            case 19: // collapse hint
                this.state =
                        this.state.doEvent(this.state.context, this.state.onCollapseEvents,
                                streamItemId, this.firstItemIsTutorial);
                break;
            default: {
                OobeServiceState oobe = this.state;

                // Events without a case above are looked up in the state's custom events.
                OobeServiceTransitionTarget target1 = (OobeServiceTransitionTarget) oobe.customEvents.get(event);
                OobeServiceState newState;
                if (target1 != null) {
                    newState = target1.transitionFrom(
                        oobe.context,
                        oobe,
                        this.firstItemIsTutorial);
                } else {
                    newState = oobe.doCheckConditions(this.firstItemIsTutorial);
                    // A condition check that returns the same state object counts as unhandled.
                    // For example, event 14 with no custom entry and no condition change is logged
                    // below and leaves the state as it was.
                    if (newState == oobe) {
                        newState = null;
                    }
                }

                if (newState == null) {
                    // 40 characters cover the fixed prefix plus any int.
                    String sb = new StringBuilder(40)
                            .append("Unexpected or unknown event: ")
                            .append(event)
                            .toString();
                    Log.w("OobeEngine", sb);
                    break;
                }

                this.state = newState;
                break;
            }
        }

        // Runs after every event, including unknown ones. Each listener reads the status when the
        // posted runnable runs, so it may already reflect later events.
        this.listenerHandler.post(() -> {
            for (OobeListener listener : this.listeners) {
                listener.onStatus(getOobeStatus());
            }
        });
    }

    OobeStatus getOobeStatus() {
        // Before the first event there is no state, so NORMAL is reported.
        return (this.state == null ? OobeStatus.NORMAL : this.state.oobeStatus);
    }

    /**
     * Listen to StreamItems, track whether the top item is a tutorial notification and forward
     * removed top level items as dismiss events.
     */
    @Override // StreamListener
    public final void onStreamChange(StreamChangeEvent streamChangeEvent) {
        // Events 15 and 16 are queued only when the first item's tutorial-ness changes. The field
        // is updated right away, while the queued event is handled later.
        StreamItemIdAndRevision firstStreamItemId = streamChangeEvent.firstStreamItemId;
        if (firstStreamItemId != null) {
            boolean isTutorial = RankerUtils.isTutorialNotification(firstStreamItemId);
            if (this.firstItemIsTutorial != isTutorial) {
                enqueueEvent(isTutorial ? 15 : 16,
                        firstStreamItemId.toStreamItemId());
            }
            this.firstItemIsTutorial = isTutorial;
        } else if (this.firstItemIsTutorial) {
            enqueueEvent(16);
            this.firstItemIsTutorial = false;
        }

        // Each removed top-level item becomes a dismiss event (7) carrying its id, queued in
        // iteration order.
        Iterator<StreamItemIdAndRevision> it =
                streamChangeEvent.removedTopLevelItems.iterator();
        while (it.hasNext()) {
            StreamItemIdAndRevision next = it.next();
            enqueueEvent(7, next.toStreamItemId());
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter,
            boolean z) {
        // Writes the recipe class, the current state's own dump if a state exists, and the ambient
        // flag; the boolean is passed through to the state's dump.
        indentingPrintWriter.printPair("recipe", this.recipe.getClass().getName());
        indentingPrintWriter.print("\n");
        indentingPrintWriter.println("State:");
        OobeServiceState currentState = this.state;
        if (currentState != null) {
            currentState.dumpState(indentingPrintWriter, z);
        }
        indentingPrintWriter.printPair("inAmbient", this.inAmbient);
        indentingPrintWriter.print("\n");
    }
}
