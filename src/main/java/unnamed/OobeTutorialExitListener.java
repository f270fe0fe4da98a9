package unnamed;

import com.google.android.clockwork.home.oobe.OobeModule;

/**
 * Tears down the OOBE module's tutorial when its mode is left (split from ActionAdapter, whose
 * kind 1 it was).
 */
public final class OobeTutorialExitListener implements UiModeExitListener {
    public final OobeModule target;

    public OobeTutorialExitListener(OobeModule object) {
        this.target = object;
    }

    @Override
    public final void onExit() {
        OobeModule oobe = this.target;
        oobe.rootView.removeView(oobe.splashView);
        oobe.rootView.removeView(oobe.changeWatchfaceView);
        oobe.rootView.removeView(oobe.finishView);
        // The three tutorial views are removed before their modes are removed.
        oobe.uiEngine.releaseMode(DisplayMode.MODE_TUTORIAL_SPLASH);
        oobe.uiEngine.releaseMode(DisplayMode.MODE_TUTORIAL_CHANGE_WATCHFACE);
        oobe.uiEngine.releaseMode(DisplayMode.MODE_TUTORIAL_FINISH);
    }
}
