package com.google.android.clockwork.home.quickactions.buttons.framework;

public class ButtonVisibilityListener {
    public ButtonVisibilityChangedCallback callback;

    /**
     * true gives View.VISIBLE (0), false gives View.GONE (8). The callback must already be set.
     */
    public final void setButtonIsVisible(boolean isVisible) {
        QuickActionButtonUi quickActionButtonUi = callback.button.quickActionButtonUi;
        quickActionButtonUi.setVisibility((isVisible) ? 0 : 8);
    }
}
