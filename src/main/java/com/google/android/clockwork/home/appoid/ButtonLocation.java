package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.support.wearable.input.WearableButtons;
import android.view.KeyEvent;

/**
 * Utils for checking if device has two buttons on the same side.
 */
public final class ButtonLocation {

    /**
     * Keycodes of the stem hardware buttons.
     */
    private static final int[] BUTTON_KEYCODES = {
        KeyEvent.KEYCODE_STEM_1, KeyEvent.KEYCODE_STEM_2, KeyEvent.KEYCODE_STEM_3
    };

    /**
     * The cached number of stem buttons present on the device, or -1 if not counted yet.
     */
    private static int buttonCount = -1;

    /**
     * Returns true if two buttons on the same side of the device, e.g. both buttons on the left.
     */
    public static boolean isVolumeControlSupported(Context context) {
        // The button count is computed once per process, using whichever context comes first, and
        // then reused.
        if (buttonCount == -1) {
            // This local shadows the static cache until it is stored below.
            int buttonCount = 0;
            for (int keyCode : BUTTON_KEYCODES) {
                if (WearableButtons.getButtonInfo(context, keyCode) != null) {
                    buttonCount++;
                }
            }
            ButtonLocation.buttonCount = buttonCount;
        }
        // Only a device with exactly two stem buttons can qualify.
        if (buttonCount == 2) {
            float stem1XPosition = getButtonXPosition(context, KeyEvent.KEYCODE_STEM_1);
            float stem2XPosition = getButtonXPosition(context, KeyEvent.KEYCODE_STEM_2);
            // For example, a width of 400 pixels gives a midline of 200.0. Stems at x 380 and 390
            // are on the same side, so the method returns true.
            double middleXPosition = context.getResources().getDisplayMetrics().widthPixels * 0.5;
            // A button exactly on the midline is on neither side, so that case returns false.
            if ((stem1XPosition > middleXPosition && stem2XPosition > middleXPosition)
                    || (stem1XPosition < middleXPosition
                    && stem2XPosition < middleXPosition)) {
                return true;
            }
        }
        return false;
    }

    /** Returns the x-position of the hardware button. */
    private static float getButtonXPosition(Context context, int keyCode) {
        WearableButtons.ButtonInfo buttonInfo = WearableButtons.getButtonInfo(context,
                keyCode);
        // Returns -1 when the device reports no such button.
        return (buttonInfo != null) ? buttonInfo.x : -1;
    }

    /** Returns the y-position of the hardware button. */
    public static float getButtonYPosition(Context context, int keyCode) {
        WearableButtons.ButtonInfo buttonInfo = WearableButtons.getButtonInfo(context,
                keyCode);
        // Returns -1 when the device reports no such button.
        return (buttonInfo != null) ? buttonInfo.y : -1;
    }
}
