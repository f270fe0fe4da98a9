/*
 * Builds ActivityLaunchingButton instances from fixed configuration. When a
 * ButtonVisibilityListener is supplied, it links that listener to the new button through a
 * ButtonVisibilityChangedCallback and registers it on the ModuleBus, so later visibility changes
 * reach the view. destroy unregisters that listener, and the dump method prints the last built
 * button's name and whether its view is visible. buildButtonAndInflateViews must run before the
 * dump method, since the dump reads the button it stored.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

public final class ActivityLaunchingButtonFactory implements QuickActionButtonFactory {
    private final boolean isSupported;
    private final Context context;
    private final CwDrawable iconId;
    private final int contentDescriptionResId;
    private final OnActivityLaunchingClickAction onClickAction;

    /**
     * The constructor sets this to null, so buttons from this factory get no long-click listener.
     */
    private final OnActivityLaunchingClickAction onLongClickAction;

    /**
     * visibilityListener may be null; then nothing is registered on the bus and the button stays
     * visible as inflated.
     */
    public ActivityLaunchingButtonFactory(Context context, CwDrawable iconId, int contentDescriptionResId, OnActivityLaunchingClickAction onClickAction,
                                          boolean isSupported, ModuleBus moduleBus, ButtonVisibilityListener visibilityListener, String buttonName) {
        this.isSupported = isSupported;
        this.context = context;
        this.iconId = iconId;
        this.contentDescriptionResId = contentDescriptionResId;
        this.onClickAction = onClickAction;
        this.onLongClickAction = null;
        this.moduleBus = moduleBus;
        this.listener  = visibilityListener;
        this.buttonName = buttonName;

    }
    public final boolean isSupported() {
        return this.isSupported;
    }

    /**
     * Holds only the most recently built button; each build call replaces it.
     */
    private ActivityLaunchingButton button;

    public final QuickActionButton buildButtonAndInflateViews(ViewGroup group) {
        QuickActionButtonUi quickActionButtonUi = new QuickActionButtonUi(this.context, group);
        this.button = new ActivityLaunchingButton(quickActionButtonUi, this.iconId, this.contentDescriptionResId, this.onClickAction,
                this.onLongClickAction, this.buttonName);
        if (this.listener != null) {
            ActivityLaunchingButton activityLaunchingButton = this.button;
            // From here on, the listener's setVisible and setButtonIsVisible act on this button's
            // view.
            this.listener.callback = new ButtonVisibilityChangedCallback(activityLaunchingButton);
            this.moduleBus.register((ModuleBus$Registrant) this.listener);
        }
        return this.button;
    }

    private final ButtonVisibilityListener listener;
    private final String buttonName;
    private final ModuleBus moduleBus;

    /**
     * Only removes the bus registration; the button and its view are left as they are.
     */
    public final void destroy() {
        if (this.listener != null)
            this.moduleBus.unregister((ModuleBus$Registrant) this.listener);
    }

    public final void dumpState$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TLKAAM0(IndentingPrintWriter writer) {
        ActivityLaunchingButton activityLaunchingButton = this.button;
        // The button name is printed as a heading, then its visibility as an indented pair.
        writer.println(this.button.buttonName);
        writer.increaseIndent();
        // GONE and INVISIBLE both report false.
        writer.printPairLn("buttonIsVisible", activityLaunchingButton.quickActionButtonUi.buttonView.getVisibility() == View.VISIBLE);
        writer.decreaseIndent();
    }
}
