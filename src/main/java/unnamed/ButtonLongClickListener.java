/*
 * Handles long presses on the two brightness buttons by sending a jump-to-end request to the
 * BrightnessController reached through the holder's controller.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import androidx.wear.ambient.MultiTargetHolder;


/**
 * Mode 0 handles the brightness buttons (the change-watchface tutorial's long press is
 * TutorialWatchFaceLongClick).
 */
public final class ButtonLongClickListener implements View.OnLongClickListener {
    /**
     * Holds the increase button, the second ImageButton given to the constructor.
     */
    public final View arg;
    /**
     * Holds the decrease button.
     */
    public final Object decreaseButton;
    private final int mode;
    public final Object owner;

    @Override
    public final boolean onLongClick(View view) {
        int i = this.mode;
        boolean status = true;
        // The switch has only a default branch, so every mode value behaves the same.
        switch (i) {
            default:
                MultiTargetHolder controller = ((BrightnessButtonsHolder) this.owner).controller;
                // Returns true to consume the press whenever a controller exists, even if the view
                // is neither button; returns false while the holder has no controller yet.
                if (controller != null) {
                    if (view == this.decreaseButton) {
                        ((BrightnessController) controller.a).decrease(-1);
                    } else if (view == this.arg) {
                        ((BrightnessController) controller.a).decrease(1);
                    }
                    return status;
                }
                return false;
        }
    }

    public ButtonLongClickListener(BrightnessButtonsHolder brightnessButtonsHolder, ImageButton imageButton, ImageButton imageButton2, int i) {
        this.mode = i;
        this.owner = brightnessButtonsHolder;
        this.decreaseButton = imageButton;
        this.arg = imageButton2;
    }
}
