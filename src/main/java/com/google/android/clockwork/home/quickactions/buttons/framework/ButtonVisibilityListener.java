package com.google.android.clockwork.home.quickactions.buttons.framework;

import android.view.View;
import unnamed.IndentingPrinter;

public class ButtonVisibilityListener {
    public ButtonVisibilityChangedCallback callback;
    public boolean visible = true;

    /** Keeps the state; the button is shown or hidden at once when the callback is already set. */
    public final void setVisible(boolean isVisible) {
        this.visible = isVisible;
        if (callback != null) {
            setButtonIsVisible(isVisible);
        }
    }

    /** Writes what the visibility depends on; subclasses add their inputs. */
    protected void dump(IndentingPrinter dumpWriter) {
    }

    /**
     * true gives View.VISIBLE, false gives View.GONE. The callback must already be set.
     */
    public final void setButtonIsVisible(boolean isVisible) {
        QuickActionButtonUi quickActionButtonUi = callback.button.quickActionButtonUi;
        quickActionButtonUi.setVisibility((isVisible) ? View.VISIBLE : View.GONE);
    }
}
