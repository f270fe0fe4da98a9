/*
 * Builds the full kind-3 tutorial state graph in an OobeEngine and returns its entry state.
 * enterFrom builds and attaches a child tutorial engine, then creates named states and links them
 * through mode, condition, setting and delayed transitions. Most steps fall back to a shared
 * timeout state, which leads to the terminal step whose leave action ends the tutorial. exitTo
 * resets the watch face's OOBE state and transitions from a freshly built graph. transitionWith
 * needs enterFrom to have set the terminal step.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlay;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class OobeFlowBuilder implements OobeStateResolver {
    public static final int DEFAULT_MODE = 0;
    /**
     * 48 hours (172,800,000 ms), used only by the splash state's delayed move to the timeout
     * state.
     */
    private static final long OOBE_TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(48);
    /**
     * 8 hours (28,800,000 ms), the delay after which each explore, launcher and watch face picker
     * step moves to the timeout state.
     */
    private static final long STEP_TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(8);
    /**
     * 5 seconds, the finish splash's delay before it also moves to the timeout state.
     */
    private static final long SPLASH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5);
    private final Provider2 config;
    public final Context context;
    private final Provider3 watchFaceSupportProvider;
    private final Provider3 componentProvider;
    /**
     * Set only by enterFrom; transitionWith reads it, so enterFrom must run first.
     */
    private OobeState terminalStep;

    public OobeFlowBuilder(Context context, Provider3 watchFaceSupportProvider, Provider2 config, Provider3 componentProvider) {
        this.context = context;
        this.watchFaceSupportProvider = watchFaceSupportProvider;
        this.config = config;
        this.componentProvider = componentProvider;
    }

    @Override
    public final int getKind() {
        return 3;
    }

    @Override
    public final OobeState enterFrom(OobeEngine oobeEngine) {
        // The explore state exposes this Shim as its rootView, and the visited-modes condition
        // below reads the same instance.
        Shim exploreModes = new Shim((byte[]) null, (boolean[]) null);
        ImageResourceLoader imageResourceLoader = (ImageResourceLoader) this.componentProvider.get();
        HomeTutorialRecipe homeTutorialRecipe = new HomeTutorialRecipe(this.context);
        // The child engine takes six objects pulled from the ImageResourceLoader's fields. Five
        // are checked non-null after get, while receiver is passed on as a provider. The home
        // tutorial recipe is its flow.
        OobeEngine tutorialEngine = new OobeEngine(Objects.requireNonNull((Context) ((Provider3) imageResourceLoader.alarmManager).get()), Objects.requireNonNull((ModeLayout) ((Provider3) imageResourceLoader.context).get()), (Provider3) imageResourceLoader.receiver, (Provider2) Objects.requireNonNull(((Provider3) imageResourceLoader.counter).get()), Objects.requireNonNull((ExecutorProvider) ((Provider3) imageResourceLoader.bundle).get()), Objects.requireNonNull((StreamManagerFacade) ((Provider3) imageResourceLoader.enabled).get()), homeTutorialRecipe);
        tutorialEngine.attach();
        // The child is attached before it is added to the parent's children, and it is later added
        // to boot's listeners.
        oobeEngine.children.add(tutorialEngine);
        Resources resources = this.context.getResources();
        HintOverlay openLauncherHint = new HintOverlay();
        openLauncherHint.type = 1;
        openLauncherHint.position = 0;
        openLauncherHint.text = resources.getString(2132017923);
        // Both launcher hints use duration -1. The explore hint leaves duration unset but adds a
        // subtext.
        openLauncherHint.duration = -1;
        HintOverlay launcherHint = new HintOverlay();
        launcherHint.type = 2;
        launcherHint.position = 0;
        launcherHint.text = resources.getString(2132017925);
        launcherHint.duration = -1;
        HintOverlay exploreHint = new HintOverlay();
        exploreHint.type = 3;
        exploreHint.position = 11;
        exploreHint.text = resources.getString(2132017919);
        exploreHint.subtext = resources.getString(2132017930);
        // The terminal step is non-modal and marked terminal. Its leave action ends the tutorial
        // with flag false, and it carries the splash-exit and finish-exit flags plus a watch face
        // exit.
        this.terminalStep = oobeEngine.createNonModalState("terminal");
        this.terminalStep.markTerminal();
        this.terminalStep.leaveAction = CompanionUtil.createEndTutorialTask(this.context, (WatchFaceSupport) this.watchFaceSupportProvider.get(), false, this.config);
        OobeState oobeState = this.terminalStep;
        oobeState.tutorialSplashExit = true;
        oobeState.markWatchfaceExit();
        this.terminalStep.tutorialFinishExit = true;
        // All delayed transitions lead here. Leaving this state runs task 16 on the child tutorial
        // engine and then goes to the terminal step.
        OobeState timeoutState = oobeEngine.createNonModalState("timeout");
        timeoutState.leaveAction = new OobeTaskRunnable(tutorialEngine, 16);
        timeoutState.next = this.terminalStep;
        // before is the state that is returned; its fallback, set below, is given boot and
        // timeout.
        OobeState beforeState = oobeEngine.createNonModalState("before");
        OobeState bootState = oobeEngine.createState("boot");
        bootState.tutorialSplashEnter = true;
        bootState.listeners.add(tutorialEngine);
        OobeState splashState = oobeEngine.createState("splash");
        splashState.setDelayedTransition(OOBE_TIMEOUT_MILLIS, timeoutState);
        OobeState watchFacePickerState = oobeEngine.createState("watchFacePicker");
        long stepTimeout = STEP_TIMEOUT_MILLIS;
        watchFacePickerState.setDelayedTransition(stepTimeout, timeoutState);
        watchFacePickerState.markTerminal();
        OobeState openLauncherState = oobeEngine.createState("openLauncher");
        openLauncherState.hintOverlay = openLauncherHint;
        openLauncherState.markTerminal();
        openLauncherState.setDelayedTransition(stepTimeout, timeoutState);
        OobeState openLauncherUiDefaultState = oobeEngine.createState("openLauncherUiDefault");
        openLauncherUiDefaultState.markTerminal();
        openLauncherUiDefaultState.setDelayedTransition(stepTimeout, timeoutState);
        OobeState launcherState = oobeEngine.createState("launcher");
        launcherState.hintOverlay = launcherHint;
        launcherState.markTerminal();
        launcherState.setDelayedTransition(stepTimeout, timeoutState);
        OobeState returnFromLauncherState = oobeEngine.createState("returnFromLauncher");
        returnFromLauncherState.disableNotifications();
        returnFromLauncherState.markWatchfaceEnter();
        returnFromLauncherState.markTerminal();
        returnFromLauncherState.setDelayedTransition(stepTimeout, timeoutState);
        OobeState exploreState = oobeEngine.createState("explore");
        exploreState.hintOverlay = exploreHint;
        exploreState.rootView = exploreModes;
        exploreState.disableNotifications();
        exploreState.setDelayedTransition(stepTimeout, timeoutState);
        OobeState exploreOffWatchFaceState = oobeEngine.createState("exploreOffWatchFace");
        exploreOffWatchFaceState.setDelayedTransition(stepTimeout, timeoutState);
        OobeState exploreCompleteState = oobeEngine.createState("exploreComplete");
        exploreCompleteState.markTerminal();
        exploreCompleteState.setDelayedTransition(stepTimeout, timeoutState);
        OobeState finishSplashState = oobeEngine.createState("finishSplash");
        finishSplashState.markTerminal();
        finishSplashState.tutorialFinishEnter = true;
        finishSplashState.leaveAction = CompanionUtil.createEndTutorialTask(this.context, (WatchFaceSupport) this.watchFaceSupportProvider.get(), false, this.config);
        finishSplashState.setDelayedTransition(SPLASH_DELAY_MILLIS, timeoutState);
        // partnerLaunch runs task 17 on this builder when left. Neither partner state has a
        // delayed transition.
        OobeState partnerLaunchState = oobeEngine.createState("partnerLaunch");
        partnerLaunchState.leaveAction = new OobeTaskRunnable(this, 17);
        OobeState partnerActivityState = oobeEngine.createState("partnerActivity");
        // Main path: before, boot, splash (on tutorial splash mode), explore (on watch face),
        // openLauncher, launcher, returnFromLauncher, watchFacePicker, finishSplash (possibly
        // through the partner states), then terminal.
        beforeState.setFallback(bootState, timeoutState);
        bootState.addModeTransition(DisplayMode.MODE_TUTORIAL_SPLASH, splashState);
        splashState.addModeTransition(DisplayMode.MODE_WATCH_FACE, exploreState);
        // explore's alternate is exploreOffWatchFace, and watch face mode returns either state to
        // explore. Both share one condition list holding a mode-1 ModeVisitedPredicate. explore
        // goes straight to openLauncher, while the alternate passes through exploreComplete and
        // then reaches openLauncher on watch face.
        exploreState.alternate = exploreOffWatchFaceState;
        exploreState.addModeTransition(DisplayMode.MODE_WATCH_FACE, exploreState);
        exploreOffWatchFaceState.addModeTransition(DisplayMode.MODE_WATCH_FACE, exploreState);
        ArrayList conditions = new ArrayList();
        conditions.add(new ModeVisitedPredicate(exploreModes, 1));
        exploreOffWatchFaceState.addConditionalTransition(conditions, exploreCompleteState);
        exploreState.addConditionalTransition(conditions, openLauncherState);
        exploreCompleteState.addModeTransition(DisplayMode.MODE_WATCH_FACE, openLauncherState);
        // Either launcher mode moves openLauncher on to the launcher step.
        openLauncherState.addModeTransition(DisplayMode.MODE_LAUNCHER, launcherState);
        openLauncherState.addModeTransition(DisplayMode.MODE_ALTERNATE_LAUNCHER, launcherState);
        openLauncherState.alternate = openLauncherUiDefaultState;
        openLauncherUiDefaultState.addModeTransition(DisplayMode.MODE_WATCH_FACE, openLauncherState);
        launcherState.addModeTransition(DisplayMode.MODE_WATCH_FACE, returnFromLauncherState);
        returnFromLauncherState.addModeTransition(DisplayMode.MODE_WATCH_FACE_PICKER, watchFacePickerState);
        // The partner branch is wired only when exactly one activity answers the partner tutorial
        // action. With zero or several, the picker goes straight to the finish splash.
        if (this.context.getPackageManager().queryIntentActivities(new Intent("com.google.android.clockwork.ACTION_PARTNER_TUTORIAL_ACTIVITY"), PackageManager.MATCH_DEFAULT_ONLY).size() == 1) {
            watchFacePickerState.addModeTransition(DisplayMode.MODE_WATCH_FACE, partnerLaunchState);
            // partnerLaunch moves to partnerActivity at ON_PAUSE, and partnerActivity moves to
            // finishSplash at ON_RESUME.
            partnerLaunchState.addSettingTransition(Lifecycle.Event.ON_PAUSE, partnerActivityState);
            partnerActivityState.addSettingTransition(Lifecycle.Event.ON_RESUME, finishSplashState);
        } else {
            watchFacePickerState.addModeTransition(DisplayMode.MODE_WATCH_FACE, finishSplashState);
        }
        finishSplashState.addModeTransition(DisplayMode.MODE_WATCH_FACE, this.terminalStep);
        return beforeState;
    }

    @Override
    public final OobeState exitTo(OobeEngine oobeEngine, OobeState oobeState) {
        ((WatchFaceSupport) this.watchFaceSupportProvider.get()).resetOobeState();
        return enterFrom(oobeEngine).transitionTo(this.context, oobeState, false);
    }

    @Override
    public final OobeState transitionWith(OobeState oobeState) {
        // The leave action is rebuilt with true instead of false before the transition from the
        // terminal step.
        this.terminalStep.leaveAction = CompanionUtil.createEndTutorialTask(this.context, (WatchFaceSupport) this.watchFaceSupportProvider.get(), true, this.config);
        return this.terminalStep.transitionTo(this.context, oobeState, false);
    }
}
