package unnamed;

import android.view.View;
import android.widget.ImageButton;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.sysui.events.WatchFacePickerLaunchEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

/**
 * Mode 0 handles the brightness buttons; any other mode ends the change-watchface tutorial.
 */
public final class ButtonLongClickListener implements View.OnLongClickListener {
    public final View arg;
    /**
     * Holds the decrease button in mode 0 and an OobeModule otherwise.
     */
    public final Object decreaseButton;
    private final int mode;
    public final Object owner;

    @Override
    public final boolean onLongClick(View view) {
        int i = this.mode;
        boolean status = true;
        switch (i) {
            case 0:
                MultiTargetHolder controller = ((BrightnessButtonsHolder) this.owner).controller;
                // The controller stays null until BrightnessController sets it; until then the
                // click is not consumed.
                if (controller != null) {
                    // Matched by identity; a long press on the decrease button goes to the lowest
                    // level, on the other to the highest.
                    if (view == this.decreaseButton) {
                        ((BrightnessController) controller.a).decrease(-1);
                    } else if (view == this.arg) {
                        ((BrightnessController) controller.a).decrease(1);
                    }
                    return status;
                }
                return false;
            default:
                OobeModule oobeModule = (OobeModule) this.decreaseButton;
                // Removes the tutorial view and releases its mode before the watch face picker
                // launch event is posted.
                View view2 = oobeModule.changeWatchfaceView;
                ((HomeRootView) this.arg).removeView(view2);
                oobeModule.splashAnimator = null;
                DisplayMode displayMode = DisplayMode.MODE_TUTORIAL_CHANGE_WATCHFACE;
                UiModeController uiModeController = (UiModeController) this.owner;
                uiModeController.releaseMode(displayMode);
                uiModeController.postEvent(WatchFacePickerLaunchEvent.tutorial);
                return status;
        }
    }

    public ButtonLongClickListener(OobeModule oobeModule, HomeRootView homeRootView, UiModeController uiModeController, int i) {
        this.mode = i;
        this.decreaseButton = oobeModule;
        this.arg = homeRootView;
        this.owner = uiModeController;
    }

    public ButtonLongClickListener(BrightnessButtonsHolder brightnessButtonsHolder, ImageButton imageButton, ImageButton imageButton2, int i) {
        this.mode = i;
        this.owner = brightnessButtonsHolder;
        this.decreaseButton = imageButton;
        this.arg = imageButton2;
    }
}
