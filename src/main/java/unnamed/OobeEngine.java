/*
 * Runs an OOBE tutorial as a state machine of OobeState objects built by a pluggable recipe.
 * Events come in through postEvent, postEventWithId or enqueueEvent and are wrapped in
 * EngineEventTask on the executor. processEvent first forwards each event to active child engines,
 * then maps its integer kind to a transition of currentState. attach has to run before any event
 * is processed: it creates the main-looper handler that processEvent posts to, and the scheduler
 * that every created state receives. Removals from the stream come through onStreamAlert and
 * change currentState directly.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent$IncludeSuppressed;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public final class OobeEngine implements StateDumpable, StreamAlertListener {
    /**
     * elapsedRealtime in milliseconds at the last ambient exit; kind 4 events within 100 ms of it
     * are dropped.
     */
    private long ambientExitTime;
    /**
     * Null until the first processed event, which builds it from the recipe.
     */
    public OobeState currentState;
    private OobeStateScheduler eventDispatcher;
    /**
     * Set by a kind 0 enter and cleared by a kind -1 exit. A second enter while set only re-syncs
     * UI modes, and children get events only while their own flag is set.
     */
    private boolean active;
    /**
     * Set during a kind 20 restart, so the nested exit and enter are not forwarded to children a
     * second time.
     */
    private boolean restarting;
    private final Context context;
    /**
     * Created by attach; processEvent posts a follow-up task to it after each handled event,
     * except a repeated enter.
     */
    public Handler handler;
    /**
     * Child engines that handle each event before this engine changes its own state.
     */
    public final List children = new ArrayList();
    public final List observers = new ArrayList();
    private boolean inAmbient = false;
    private final ModeLayout resourceProvider;
    private final Provider2 oobeController;
    private final Provider settingsProvider;
    /**
     * Null when the second constructor is used, and attach then registers no stream listener.
     */
    private StreamManagerFacade host;
    private final ExecutorService executor;
    private final OobeStateResolver recipe;

    /**
     * Variant with a stream host; attach registers this engine as the host's listener.
     */
    public OobeEngine(Context context, ModeLayout resourceProvider, Provider settingsProvider, Provider2 oobeController, ExecutorProvider executorFactory, StreamManagerFacade host, OobeStateResolver recipe) {
        this.context = context;
        this.resourceProvider = resourceProvider;
        this.recipe = recipe;
        this.oobeController = oobeController;
        this.settingsProvider = settingsProvider;
        this.host = host;
        this.executor = executorFactory.createHandlerExecutor("OobeEngine");
    }

    /**
     * Variant without a host, so this engine gets no stream changes.
     */
    public OobeEngine(Context context, ModeLayout resourceProvider, OobeStateResolver recipe, Provider settingsProvider, Provider2 oobeController, ExecutorProvider executorFactory) {
        this.context = context;
        this.resourceProvider = resourceProvider;
        this.recipe = recipe;
        this.oobeController = oobeController;
        this.settingsProvider = settingsProvider;
        this.executor = executorFactory.createHandlerExecutor("OobeEngine");
    }

    public final void postEvent(int event) {
        // An event without an item carries MODE_NONE and no lifecycle extra.
        enqueueEvent(event, null, DisplayMode.MODE_NONE, null);
    }

    public final void postEventWithId(int i, StreamItemId streamItemId) {
        enqueueEvent(i, streamItemId, DisplayMode.MODE_NONE, null);
    }

    /**
     * Wraps the event in a kind 0 EngineEventTask, so processEvent runs on the engine's executor
     * rather than on the caller's thread.
     */
    public final void enqueueEvent(int i, StreamItemId streamItemId, DisplayMode uiMode, Lifecycle.Event eventExtra) {
        String component = "OobeEngine#enqueueEvent";
        NamedRunnable runnable = new NamedRunnable(component, new EngineEventTask(this, i, streamItemId, uiMode, eventExtra, 0));
        executor.execute(runnable);
    }

    public final void processEvent(int kind_param, StreamItemId item_param, DisplayMode mode_param, Lifecycle.Event extra_param) {
        DisplayMode mode = mode_param;
        StreamItemId item = item_param;
        int kind = kind_param;
        // A repeated enter while active does not rebuild. It re-syncs the current state's UI modes
        // and returns without posting to the handler.
        if (active && kind == 0) {
            if (currentState != null) {
                currentState.syncUiModes(null);
                return;
            }
            return;
        }
        // The graph is rebuilt on every enter and whenever no state exists yet, so even a first
        // event of another kind has a state to act on.
        if (currentState == null || kind == 0) {
            OobeState regenerated = recipe.enterFrom(this);
            currentState = regenerated;
        }
        // Children see the event before this engine moves. During a restart they are skipped,
        // because kind 20 itself was already forwarded to them.
        for (OobeEngine engine : (List<OobeEngine>) this.children) {
            if (engine.active && !restarting) {
                engine.processEvent(kind, item, mode, extra_param);
            }
        }
        switch (kind) {
            case -1:
                active = false;
                // The recipe picks the exit target: HomeTutorialRecipe starts a fresh graph, and
                // NoopRecipe keeps the current state.
                currentState = recipe.exitTo(this, currentState);
                break;
            case 0:
                active = true;
                // A versioned recipe moves forward only if settings report an OOBE version at
                // least equal to its kind; otherwise, or for an unversioned recipe (-1), the state
                // resolves its fallback.
                int kind_1 = recipe.getKind();
                if (kind_1 != -1) {
                    if (((WatchFaceSupport) settingsProvider.get()).isOobeVersionAtLeast(kind_1)) {
                        OobeState state_start = currentState;
                        OobeState state_parent = state_start.parent;
                        // A state with a parent moves through that parent's transition, and a root
                        // state advances.
                        if (state_parent != null) {
                            currentState = state_parent.transitionTo(state_start.context, state_start, false);
                        } else {
                            currentState = currentState.advance(false);
                        }
                    } else {
                        currentState = currentState.resolveFallback();
                    }
                    // The tutorial is logged as shown only when the new state is not terminal.
                    if (!currentState.terminal) {
                        Shim oobeCtrlShim = (Shim) oobeController.get();
                        oobeCtrlShim.logTutorialShown(kind_1);
                        break;
                    }
                } else {
                    currentState = currentState.resolveFallback();
                    break;
                }
                break;
            case 1:
                break;
            case 2:
                OobeState state_v = currentState;
                // Kinds 2, 3, 4, 18 and 19 each look up the item in a different target map of the
                // current state: key, tag, custom, id and revision.
                currentState = state_v.transitionById(state_v.context, state_v.keyTargets, item);
                break;
            case 3:
                OobeState state_tag = currentState;
                currentState = state_tag.transitionById(state_tag.context, state_tag.tagTargets, item);
                break;
            case 4:
                // Ignored while in ambient and shortly after leaving it.
                if (!inAmbient && SystemClock.elapsedRealtime() - ambientExitTime > 100) {
                    // Example: after an ambient exit at 5000 ms, a kind 4 event at 5100 ms is
                    // dropped and one at 5101 ms is applied, since the gap must exceed 100.
                    OobeState state_custom = currentState;
                    currentState = state_custom.transitionById(state_custom.context, state_custom.customTargets, item);
                }
                break;
            case 5:
                // Kinds 5, 6, 8, 13, 16, 22 to 24 and 27 to 36 just advance the current state; of
                // all advance calls here, only kind 15 passes true.
                currentState = currentState.advance(false);
                break;
            case 6:
                currentState = currentState.advance(false);
                break;
            case 7:
                currentState = currentState.transitionForNotification(item);
                break;
            case 8:
                currentState = currentState.advance(false);
                break;
            case 9:
                OobeState state_timeout_target = currentState;
                // A state's timeoutState is the target when set, and otherwise the state advances;
                // a versioned recipe then records OOBE_TUTORIAL_TIMEOUT with its kind.
                OobeState state_timeout_target_2 = state_timeout_target.timeoutState;
                OobeState result;
                if (state_timeout_target_2 != null) {
                    result = state_timeout_target_2.transitionTo(state_timeout_target.context, state_timeout_target, false);
                } else {
                    result = state_timeout_target.advance(false);
                }
                currentState = result;
                if (recipe.getKind() != -1) {
                    Shim tutorialShim = (Shim) this.oobeController.get();
                    ((Shim) tutorialShim.delegate).setFlag(WearHistogram2.OOBE_TUTORIAL_TIMEOUT, this.recipe.getKind());
                    break;
                }
                break;
            case 10:
                // Entering ambient only sets the flag and makes no transition.
                if (!inAmbient) {
                    inAmbient = true;
                    break;
                }
                break;
            case 11:
                if (inAmbient) {
                    inAmbient = false;
                    // The exit time is stored only on a real change out of ambient, so repeated
                    // kind 11 events do not move the kind 4 window.
                    ambientExitTime = SystemClock.elapsedRealtime();
                }
                // Kind 11 logs the tutorial as shown again when the state is not terminal and the
                // recipe is versioned, whether or not ambient was active.
                if (!currentState.terminal) {
                    if (this.recipe.getKind() != -1) {
                        Shim shim2 = (Shim) this.oobeController.get();
                        shim2.logTutorialShown(this.recipe.getKind());
                        break;
                    }
                }
                break;
            case 12:
                OobeState skippedState = currentState;
                // The recipe picks the skip target (HomeTutorialRecipe jumps to its terminal
                // state), and a versioned recipe records OOBE_TUTORIAL_SKIPPED.
                currentState = recipe.transitionWith(skippedState);
                if (recipe.getKind() != -1) {
                    Shim skipFlagShim = (Shim) oobeController.get();
                    ((Shim) skipFlagShim.delegate).setFlag(WearHistogram2.OOBE_TUTORIAL_SKIPPED, recipe.getKind());
                    break;
                }
                break;
            case 13:
                currentState = currentState.advance(false);
                break;
            case 15:
                currentState = currentState.advance(true);
                break;
            case 16:
                currentState = currentState.advance(false);
                break;
            case 17:
                OobeState state_mode_mapped = currentState;
                // The mode is added to the root view's set when a root view exists. Then the
                // mode's mapped state is used, else alternate, else an advance.
                if (state_mode_mapped.rootView != null) {
                    ((Set) state_mode_mapped.rootView.delegate).add(mode);
                }
                OobeState mapped = (OobeState) state_mode_mapped.modeTransitions.get(mode);
                if (mapped == null) {
                    mapped = state_mode_mapped.alternate;
                }
                if (mapped != null) {
                    currentState = mapped.transitionTo(state_mode_mapped.context, state_mode_mapped, false);
                } else {
                    currentState = state_mode_mapped.advance(false);
                }
                break;
            case 18:
                OobeState state_id = currentState;
                currentState = state_id.transitionById(state_id.context, state_id.idTargets, item);
                break;
            case 19:
                OobeState state_rev = currentState;
                currentState = state_rev.transitionById(state_rev.context, state_rev.revisionTargets, item);
                break;
            case 20:
                // Restart: exit, then enter again. Children have already restarted themselves.
                restarting = true;
                // Each nested call ends with its own handler post, so a restart posts three
                // follow-up tasks: one per nested call and one for this call.
                processEvent(-1, item, mode, extra_param);
                processEvent(0, item, mode, extra_param);
                restarting = false;
                break;
            case 21:
                // Kind 21 needs a lifecycle extra, and without one the state stays as it is. The
                // extra picks a target from settingTransitions, with an advance when none matches.
                if (extra_param != null) {
                    OobeState state_setting = currentState;
                    OobeState initial = (OobeState) state_setting.settingTransitions.get(extra_param);
                    if (initial != null) {
                        currentState = initial.transitionTo(state_setting.context, state_setting, false);
                    } else {
                        currentState = state_setting.advance(false);
                    }
                    break;
                }
                break;
            case 22:
                currentState = currentState.advance(false);
                break;
            case 23:
                currentState = currentState.advance(false);
                break;
            case 24:
                currentState = currentState.advance(false);
                break;
            case 25:
                OobeState state_mode_ov = currentState;
                OobeState resolvedOverride = null;
                // Kinds 25 and 26 look the mode up in modeOverrides or modeFallbacks. A missing
                // key or a null value leads to an advance.
                if (state_mode_ov.modeOverrides.containsKey(mode)) {
                    resolvedOverride = (OobeState) state_mode_ov.modeOverrides.get(mode);
                }
                if (resolvedOverride != null) {
                    currentState = resolvedOverride.transitionTo(state_mode_ov.context, state_mode_ov, false);
                } else {
                    currentState = state_mode_ov.advance(false);
                }
                break;
            case 26:
                OobeState state_mode_fb = currentState;
                OobeState resolvedFallback = null;
                if (state_mode_fb.modeFallbacks.containsKey(mode)) {
                    resolvedFallback = (OobeState) state_mode_fb.modeFallbacks.get(mode);
                }
                if (resolvedFallback != null) {
                    currentState = resolvedFallback.transitionTo(state_mode_fb.context, state_mode_fb, false);
                } else {
                    currentState = state_mode_fb.advance(false);
                }
                break;
            case 27:
                currentState = currentState.advance(false);
                break;
            case 28:
                currentState = currentState.advance(false);
                break;
            case 29:
                currentState = currentState.advance(false);
                break;
            case 30:
                currentState = currentState.advance(false);
                break;
            case 31:
                currentState = currentState.advance(false);
                break;
            case 32:
                currentState = currentState.advance(false);
                break;
            case 33:
                currentState = currentState.advance(false);
                break;
            case 34:
                currentState = currentState.advance(false);
                break;
            case 35:
                currentState = currentState.advance(false);
                break;
            case 36:
                currentState = currentState.advance(false);
                break;
            default:
                // Unlisted kinds, such as 14 or 37, first try pendingNotifications looked up by
                // kind, then an advance. If the advance returns the same state, the event is
                // logged as unexpected and the state is kept.
                OobeState notifTransition = (OobeState) currentState.pendingNotifications.get(kind);
                OobeState resolvedTransition = null;
                if (notifTransition != null) {
                    resolvedTransition = notifTransition.transitionTo(currentState.context, currentState, false);
                } else {
                    OobeState state_current = currentState;
                    OobeState advanced = state_current.advance(false);
                    if (advanced != state_current) {
                        resolvedTransition = advanced;
                    }
                }
                if (resolvedTransition != null) {
                    currentState = resolvedTransition;
                    break;
                } else {
                    String logTag = "OobeEngine";
                    LogUtil.warn(logTag, MessageFormatter.appendInt(kind, "Unexpected or unknown event: "));
                    break;
                }
        }
        // Posts a kind 19 OobeTaskRunnable to the main looper after the transition, which needs
        // the handler that attach creates.
        handler.post(new OobeTaskRunnable(this, 19));
    }

    public final void attach() {
        // Transitions run on the executor while these follow-up tasks run on the main thread.
        handler = new Handler(context.getMainLooper());
        // createStateWith passes this scheduler to every state, so states created before attach
        // receive null.
        eventDispatcher = new OobeStateScheduler(handler, this);
        StreamManagerFacade hostRef = host;
        if (hostRef != null) {
            hostRef.addListener(this);
        }
    }

    public final OobeState createState(String name) {
        return createStateWith(name, true);
    }

    final OobeState createStateWith(String name, boolean modal) {
        // Modal states get EngineMode.MODAL and non-modal ones NORMAL, which currentMode then
        // reports.
        OobeState oobeState = new OobeState(name, context, eventDispatcher, modal ? EngineMode.MODAL : EngineMode.NORMAL, resourceProvider);
        return oobeState;
    }

    public final OobeState createNonModalState(String name) {
        return createStateWith(name, false);
    }

    public final EngineMode currentMode() {
        // Reports NORMAL before any state exists.
        return currentState == null ? EngineMode.NORMAL : currentState.status;
    }

    @Override
    public final void dumpState(IndentingPrinter writer, boolean argBool) {
        writer.printKeyValue("recipe", recipe.getClass().getName());
        writer.newline();
        writer.println("State:");
        currentState.dumpState(writer, argBool);
        writer.printKeyValue("inAmbient", inAmbient);
        writer.newline();
    }

    @Override
    public final void onNotificationChange(StreamChangeEvent removed) {
        CompanionUtil.publishStreamEvent(this, removed);
    }

    @Override
    public final void onStreamAlert(Shim p4, StreamAlertInfo p5) {
        // Ignored until an event has built a state.
        if (currentState == null) {
            return;
        }
        OobeState regenerated = null;
        // Only non-suppressed removed items count. The first one matching a notification target of
        // the current state decides the transition, and the rest are not checked.
        Iterator iter = ((StreamChangeEvent) p4.delegate).getRemovedItems(StreamChangeEvent$IncludeSuppressed.EXCLUDE_SUPPRESSED).iterator();
        while (true) {
            if (!iter.hasNext()) {
                break;
            }
            StreamItemIdAndRevision revision = (StreamItemIdAndRevision) iter.next();
            StreamItemId id = OobeState.findEquivalentId(currentState.notificationTargets, revision.toStreamItemId());
            if (id != null) {
                regenerated = currentState.transitionForNotification(id);
                break;
            }
        }
        // Unlike queued events, this sets currentState on the calling thread and posts nothing to
        // the handler.
        if (regenerated != null) {
            currentState = regenerated;
        }
    }
}
