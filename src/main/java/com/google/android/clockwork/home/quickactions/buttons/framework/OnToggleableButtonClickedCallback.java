/*
 * Carries the ToggleableButton that the click listener in ToggleableButtonFactory flips.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

public final class OnToggleableButtonClickedCallback {
    public final ToggleableButton button;

    OnToggleableButtonClickedCallback(ToggleableButton button) {
        this.button = button;
    }
}
