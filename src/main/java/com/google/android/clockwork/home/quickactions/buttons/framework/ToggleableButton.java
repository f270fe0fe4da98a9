/*
 * Base for on/off quick action buttons. It holds whether the button is on and whether it may
 * toggle, and it recolors its ToggleableButtonUi between the "on" accent colors and the default
 * colors, updating the content description to match. Subclasses supply the icon, click action,
 * toast and description resources. ToggleableButtonFactory paints the initial state and calls
 * setButtonIsOnAndUpdateUi from its click listener.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

import android.graphics.PorterDuff;
import android.view.View;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

public abstract class ToggleableButton implements QuickActionButton, ModuleBus$Registrant {
    public final ToggleableButtonUi toggleableButtonUi;
    public final CwEventLogger cwEventLogger;
    /**
     * Starts false; the factory paints whatever value the subclass has set here once createButton
     * returns.
     */
    public boolean buttonIsOn;
    /**
     * When false, a click leaves the state alone and may show the cantToggleToastResId toast
     * instead.
     */
    public boolean buttonCanToggle = true;

    public ToggleableButton(ToggleableButtonUi toggleableButtonUi, CwEventLogger cwEventLogger) {
        this.toggleableButtonUi = toggleableButtonUi;
        this.cwEventLogger = cwEventLogger;
    }

    public final View getView() {
        return this.toggleableButtonUi.buttonView;
    }

    /**
     * Skips the repaint when nothing changes; for example, calling it with true while already on
     * does nothing.
     */
    public final void setButtonIsOn(boolean buttonIsOn) {
        if (this.buttonIsOn != buttonIsOn)
            setButtonIsOnAndUpdateUi(buttonIsOn);
    }

    public final void dumpState(String title, IndentingPrintWriter writer) {
        writer.println(title);
        writer.increaseIndent();
        writer.printPairLn("buttonIsOn", this.buttonIsOn);
        writer.printPairLn("buttonCanToggle", this.buttonCanToggle);
        writer.printPairLn("buttonIsVisible", this.toggleableButtonUi.buttonView.getVisibility() == View.VISIBLE);
        writer.decreaseIndent();
    }

    protected abstract OnToggleableClickAction getOnToggleableClickAction();

    protected abstract CwDrawable getIconId();
    protected abstract int getToastResId(boolean buttonIsOn);
    protected abstract int getContentDescriptionResId(boolean buttonIsOn);

    /**
     * Repaints even when the state is unchanged, which the factory relies on for the first render.
     */
    final void setButtonIsOnAndUpdateUi(boolean buttonIsOn) {
        this.buttonIsOn = buttonIsOn;
        if (buttonIsOn) {
            ToggleableButtonUi toggleableButtonUi = this.toggleableButtonUi;
            toggleableButtonUi.background.setColorFilter(toggleableButtonUi.onButtonColor, PorterDuff.Mode.SRC);
            toggleableButtonUi.iconView.setColorFilter(toggleableButtonUi.onIconColor, PorterDuff.Mode.SRC_ATOP);
        }
        else {
            QuickActionButtonUi toggleableButtonUi = this.toggleableButtonUi;
            toggleableButtonUi.background.setColorFilter(toggleableButtonUi.defaultButtonColor, PorterDuff.Mode.SRC);
            toggleableButtonUi.iconView.setColorFilter(toggleableButtonUi.defaultIconColor, PorterDuff.Mode.SRC_ATOP);
        }
        // The description resource is chosen by the subclass for the new state.
        this.toggleableButtonUi.setContentDescription(getContentDescriptionResId(buttonIsOn));
    }

    /**
     * A negative id means no toast; the factory shows one only for ids of zero or more.
     */
    protected int cantToggleToastResId() { return -1; }

    /**
     * Null means no long-click listener; the factory checks this once when the button is built.
     */
    protected OnActivityLaunchingClickAction getOnLongClickAction() {
        return null;
    }
}
