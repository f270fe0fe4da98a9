/*
 * Builds the version-3 tutorial as a graph of OobeServiceStates and returns its entry state. On
 * boot the flow goes to the watch face picker, then the watch face, where a hint prompts opening
 * the launcher. Inside the launcher, a hint prompts going back; returning boots a child engine
 * running NewSysUI3StreamRecipe and passes through to explore. Explore and its off-watch-face twin
 * both wait on one condition, the shared UI-mode tracker plus that child engine, before heading to
 * the terminal state. terminalState is kept so skipToTerminalState can jump there, which needs
 * populateStates to have run first.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.clockwork.home.common.oobe.HintOverlay;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.List;

final class NewSysUI3OobeRecipe implements OobeRecipe {
    private final Context context;
    private OobeServiceState terminalState;

    NewSysUI3OobeRecipe(Context context) {
        this.context = context;
    }

    @Override
    public final OobeServiceState populateStates(OobeEngine parent) {
        // One tracker is shared by the explore state and the condition below, so the modes visited
        // while exploring count toward that condition.
        VisitedUiModeTracker tracker = new VisitedUiModeTracker();
        OobeServiceState oobeServiceState;
        NewSysUI3StreamRecipe streamRecipe = new NewSysUI3StreamRecipe(this.context);
        OobeEngine streamEngine = new OobeEngine(this.context, streamRecipe);
        // The child engine is registered with the parent here but only booted on entering
        // returnFromLauncher.
        parent.subEngines.add(streamEngine);
        Resources resources = this.context.getResources();
        HintOverlay hint = new HintOverlay();
        hint.id = 1;
        hint.iconType = 0;
        hint.text = resources.getString(R.string.oobe3_press_for_apps);
        hint.times = -1;
        HintOverlay hint2 = new HintOverlay();
        hint2.id = 2;
        hint2.iconType = 0;
        hint2.text = resources.getString(R.string.oobe3_back_to_watch);
        hint2.times = -1;
        HintOverlay hint3 = new HintOverlay();
        hint3.id = 3;
        hint3.iconType = 11;
        hint3.text = resources.getString(R.string.oobe3_explore_your_watch);
        OobeServiceState before = parent.createNewState("before", false);
        OobeServiceState boot = parent.createNewState("boot", false);
        // Tutorial splash is entered at boot and left at the terminal state.
        boot.shouldEnterTutorialSplash = true;
        OobeServiceState watchfacePicker = parent.createNewState("watchFacePicker", false);
        oobeServiceState = parent.createNewState("openLauncher", false);
        oobeServiceState.showHint(hint, false);
        OobeServiceState launcher = parent.createNewState("launcher", false);
        launcher.showHint(hint2, false);
        OobeServiceState returnFromLauncher = parent.createNewState("returnFromLauncher", false);
        returnFromLauncher.bootEngines.add(streamEngine);
        returnFromLauncher.shouldCancelItems = false;
        OobeServiceState explore = parent.createNewState("explore", false);
        explore.showHint(hint3, false);
        explore.visitedUiModeTracker = tracker;
        explore.shouldCancelItems = false;
        OobeServiceState exploreOffWatchFace = parent.createNewState("exploreOffWatchFace", false);
        OobeServiceState exploreComplete = parent.createNewState("explore_complete", false);
        // Stored in a field so that skipToTerminalState and the transitions below all target the
        // same object.
        this.terminalState = parent.createNewState("terminal", false);
        this.terminalState.isTerminal = true;
        this.terminalState.entryAction = LauncherLoggerRecipe.createDefaultEndAction(this.context, 3, false);
        this.terminalState.shouldExitTutorialSplash = true;
        // The second and third arguments are both the terminal state.
        before.onBoot(boot, this.terminalState, this.terminalState);
        boot.onUiModeChange(UiMode.MODE_WATCH_FACE_PICKER, watchfacePicker);
        watchfacePicker.onUiModeChange(UiMode.MODE_WATCH_FACE, oobeServiceState);
        oobeServiceState.onUiModeChange(UiMode.MODE_LAUNCHER, launcher);
        launcher.onUiModeChange(UiMode.MODE_WATCH_FACE, returnFromLauncher);
        // returnFromLauncher does not wait for input; it moves straight on to explore.
        returnFromLauncher.passThroughState = explore;
        // Any UI mode change out of explore goes to exploreOffWatchFace; returning to the watch
        // face goes back to explore.
        explore.uiModeChangeDefault = exploreOffWatchFace;
        exploreOffWatchFace.onUiModeChange(UiMode.MODE_WATCH_FACE, explore);
        List<Condition> conditions = new ArrayList<>();
        conditions.add(new Condition(tracker, streamEngine));
        // If the condition is met while off the watch face, the flow goes to explore_complete,
        // which ends only when the user returns to the watch face.
        exploreOffWatchFace.onConditionsMet(conditions, exploreComplete);
        explore.onConditionsMet(conditions, this.terminalState);
        exploreComplete.onUiModeChange(UiMode.MODE_WATCH_FACE, this.terminalState);
        return before;
    }

    @Override
    public final OobeServiceState skipToTerminalState(OobeServiceState currentState) {
        // Depends on populateStates having set terminalState.
        return this.terminalState.transitionFrom(this.context, currentState, false);
    }

    @Override
    public final OobeServiceState resetState(OobeEngine parent, OobeServiceState currentState) {
        ((OobePrefsProvider) OobePrefsProvider.INSTANCE.get(this.context)).clearTutorialState();
        // Rebuilding also adds a new stream sub-engine to the parent's subEngines.
        return populateStates(parent).transitionFrom(this.context, currentState, parent.firstItemIsTutorial);
    }

    @Override
    public final int getVersion() {
        return 3;
    }
}
