/*
 * Tears the change-watchface tutorial down in one step when its view is long-pressed: the view
 * leaves the root view, the module's splash animator is cleared, the tutorial mode is released on
 * the controller, and the picker is asked for through its tutorial launch event. decreaseButton
 * holds the OOBE module and arg holds the root view.
 */
package unnamed;

import android.view.View;

import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.sysui.events.WatchFacePickerLaunchEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

/**
 * A long press on the change-watchface tutorial ends it and opens the watch face picker (split
 * from ButtonLongClickListener, whose mode 1 it was).
 */
public final class TutorialWatchFaceLongClick implements View.OnLongClickListener {
    public final HomeRootView arg;
    public final OobeModule decreaseButton;
    public final UiModeController owner;

    public TutorialWatchFaceLongClick(OobeModule oobeModule, HomeRootView homeRootView, UiModeController uiModeController) {
        this.decreaseButton = oobeModule;
        this.arg = homeRootView;
        this.owner = uiModeController;
    }

    @Override
    public final boolean onLongClick(View view) {
        OobeModule oobeModule = this.decreaseButton;
        View view2 = oobeModule.changeWatchfaceView;
        this.arg.removeView(view2);
        oobeModule.splashAnimator = null;
        DisplayMode displayMode = DisplayMode.MODE_TUTORIAL_CHANGE_WATCHFACE;
        UiModeController uiModeController = this.owner;
        uiModeController.releaseMode(displayMode);
        uiModeController.postEvent(WatchFacePickerLaunchEvent.tutorial);
        // Returning true consumes the long press, so no click is performed when the finger lifts.
        return true;
    }
}
