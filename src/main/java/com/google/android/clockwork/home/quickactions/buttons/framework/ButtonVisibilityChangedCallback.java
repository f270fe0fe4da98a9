/*
 * Holds the ActivityLaunchingButton whose view a ButtonVisibilityListener shows or hides.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

public final class ButtonVisibilityChangedCallback {
    public final ActivityLaunchingButton button;

    ButtonVisibilityChangedCallback(ActivityLaunchingButton button) {
        this.button = button;
    }
}
