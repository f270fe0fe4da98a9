/*
 * Builds the battery quick action directly rather than through the toggle base:
 * buildButtonAndInflateViews creates a BatterySaverButtonUi on the given group, wraps it with the
 * logger, bus and tray proxy, then stores and registers the result. The state dump prints the
 * stored button's power save and warning flags itself, and destroy clears the stored button so
 * later dumps print nothing.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.quickactions.buttons.framework.BatterySaverButtonUi;
import com.google.android.clockwork.home.quickactions.buttons.framework.QuickActionButton;
import com.google.android.clockwork.home.quickactions.buttons.framework.QuickActionButtonFactory;
import com.google.android.clockwork.home.uimodetray.TrayProxy;

/**
 * Builds the battery level button. The built button is registered on the module bus so battery
 * events update its label and colors; destroy unregisters it.
 */
public final class BatterySaverButtonFactory implements QuickActionButtonFactory {
    private final Context context;
    private final CwEventLogger cwEventLogger;
    private final ModuleBus moduleBus;
    private final TrayProxy trayProxy;
    /**
     * Last built button; null until the first build and after destroy, which is what the dump and
     * destroy check before touching it.
     */
    private BatterySaverButton button;

    public BatterySaverButtonFactory(Context context, CwEventLogger cwEventLogger, ModuleBus moduleBus,
            TrayProxy trayProxy) {
        this.context = context;
        this.cwEventLogger = cwEventLogger;
        this.moduleBus = moduleBus;
        this.trayProxy = trayProxy;
    }

    @Override
    public final QuickActionButton buildButtonAndInflateViews(ViewGroup group) {
        this.button = new BatterySaverButton(new BatterySaverButtonUi(this.context, group),
                this.cwEventLogger, this.moduleBus, this.trayProxy);
        // Registered only after construction, so bus events reach a complete button.
        this.moduleBus.register(this.button);
        return this.button;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final void destroy() {
        if (this.button != null) {
            this.moduleBus.unregister(this.button);
            this.button = null;
        }
    }

    @Override
    public final void dumpState$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TLKAAM0(IndentingPrintWriter writer) {
        // Prints nothing before the first build; otherwise a heading line followed by the two
        // flags, powerSaveOn and warningOn, as pairs indented one level.
        if (this.button != null) {
            writer.println("BatterySaverButton");
            writer.increaseIndent();
            writer.printPairLn("powerSaveOn", this.button.powerSaveOn);
            writer.printPairLn("warningOn", this.button.warningOn);
            // The indent is restored so later dump output returns to the caller's level.
            writer.decreaseIndent();
        }
    }
}
