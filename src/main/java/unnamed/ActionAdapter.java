package unnamed;

import com.google.android.clockwork.home.oobe.OobeModule;

public final class ActionAdapter implements UiModeExitListener {
    /**
     * 0 retracts a TrayStateMachine on exit; any other value tears down the tutorial on an
     * OobeModule. The target must match the kind.
     */
    private final int kind;
    public final Object target;

    /**
     * Retracts without animation.
     */
    private void retractTray() {
        ((TrayStateMachine)this.target).retract(false);
    }

    private void removeTutorial() {
        OobeModule oobe = (OobeModule)this.target;
        oobe.rootView.removeView(oobe.splashView);
        oobe.rootView.removeView(oobe.changeWatchfaceView);
        oobe.rootView.removeView(oobe.finishView);
        // The three tutorial views are removed before their modes are removed.
        oobe.uiEngine.releaseMode(DisplayMode.MODE_TUTORIAL_SPLASH);
        oobe.uiEngine.releaseMode(DisplayMode.MODE_TUTORIAL_CHANGE_WATCHFACE);
        oobe.uiEngine.releaseMode(DisplayMode.MODE_TUTORIAL_FINISH);
    }

    @Override
    public final void onExit() {
        switch (this.kind) {
            case 0:
                retractTray();
                return;
            default:
                removeTutorial();
                return;
        }
    }

    public ActionAdapter(TrayStateMachine object, int kind) {
        this.kind = kind; this.target = object;
    }

    public ActionAdapter(OobeModule object, int kind) {
        this.kind = kind; this.target = object;
    }
}
