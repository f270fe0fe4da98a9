/*
 * Builds a shorter kind-0 tutorial graph of non-modal states and returns its explore state as the
 * entry. Once a mode-0 ModeVisitedPredicate holds, explore leads through the launcher hints back
 * to the watch face. The flow then reaches the end state through the watch face picker, or after
 * 5,000 ms on returnFromLauncher. exitTo clears visitedModes and transitions from a fresh graph,
 * and transitionWith hands back its argument unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlay;

import java.util.ArrayList;
import java.util.Set;

public final class SimpleOobeFlowBuilder implements OobeStateResolver {
    private final Context context;
    /**
     * exitTo clears this set, but the graph itself reads a separate Shim created in each enterFrom
     * call.
     */
    private final Shim visitedModes = new Shim((byte[]) null, (boolean[]) null);

    public SimpleOobeFlowBuilder(Context context) {
        this.context = context;
    }

    @Override
    public final int getKind() {
        return 0;
    }

    @Override
    public final OobeState enterFrom(OobeEngine oobeEngine) {
        Shim exploreModes = new Shim((byte[]) null, (boolean[]) null);
        Resources resources = this.context.getResources();
        HintOverlay openLauncherHint = new HintOverlay();
        openLauncherHint.type = 1;
        openLauncherHint.position = 0;
        openLauncherHint.text = resources.getString(2132017923);
        HintOverlay launcherHint = new HintOverlay();
        launcherHint.type = 2;
        launcherHint.position = 0;
        launcherHint.text = resources.getString(2132017925);
        // The explore hint here gets a type and position but no text or subtext.
        HintOverlay exploreHint = new HintOverlay();
        exploreHint.type = 3;
        exploreHint.position = 11;
        OobeState watchFacePickerState = oobeEngine.createNonModalState("watchFacePicker");
        OobeState endState = oobeEngine.createNonModalState("end");
        OobeState openLauncherState = oobeEngine.createNonModalState("openLauncher");
        openLauncherState.hintOverlay = openLauncherHint;
        OobeState launcherState = oobeEngine.createNonModalState("launcher");
        launcherState.hintOverlay = launcherHint;
        OobeState returnFromLauncherState = oobeEngine.createNonModalState("returnFromLauncher");
        returnFromLauncherState.disableNotifications();
        returnFromLauncherState.markWatchfaceEnter();
        OobeState exploreState = oobeEngine.createNonModalState("explore");
        exploreState.hintOverlay = exploreHint;
        exploreState.rootView = exploreModes;
        exploreState.disableNotifications();
        OobeState exploreOffWatchFaceState = oobeEngine.createNonModalState("exploreOffWatchFace");
        OobeState exploreCompleteState = oobeEngine.createNonModalState("explore_complete");
        exploreState.alternate = exploreOffWatchFaceState;
        exploreState.addModeTransition(DisplayMode.MODE_WATCH_FACE, exploreState);
        exploreOffWatchFaceState.addModeTransition(DisplayMode.MODE_WATCH_FACE, exploreState);
        ArrayList conditions = new ArrayList();
        // Mode 0 takes the predicate's first branch, which tests the same four modes as the full
        // flow.
        conditions.add(new ModeVisitedPredicate(exploreModes, 0));
        exploreOffWatchFaceState.addConditionalTransition(conditions, exploreCompleteState);
        exploreState.addConditionalTransition(conditions, openLauncherState);
        // Both explore and end carry the watch face exit flag in this flow.
        exploreState.markWatchfaceExit();
        exploreCompleteState.addModeTransition(DisplayMode.MODE_WATCH_FACE, openLauncherState);
        openLauncherState.addModeTransition(DisplayMode.MODE_LAUNCHER, launcherState);
        openLauncherState.addModeTransition(DisplayMode.MODE_ALTERNATE_LAUNCHER, launcherState);
        launcherState.addModeTransition(DisplayMode.MODE_WATCH_FACE, returnFromLauncherState);
        returnFromLauncherState.addModeTransition(DisplayMode.MODE_WATCH_FACE_PICKER, watchFacePickerState);
        // This is the only delayed transition: returnFromLauncher reaches end either after 5,000
        // ms or through the watch face picker.
        returnFromLauncherState.setDelayedTransition(5000L, endState);
        watchFacePickerState.addModeTransition(DisplayMode.MODE_WATCH_FACE, endState);
        endState.markWatchfaceExit();
        return exploreState;
    }

    @Override
    public final OobeState exitTo(OobeEngine oobeEngine, OobeState oobeState) {
        ((Set) this.visitedModes.delegate).clear();
        return enterFrom(oobeEngine).transitionTo(this.context, oobeState, false);
    }

    @Override
    public final OobeState transitionWith(OobeState oobeState) {
        // This flow adds no closing step, so the target state is returned unchanged.
        return oobeState;
    }
}
