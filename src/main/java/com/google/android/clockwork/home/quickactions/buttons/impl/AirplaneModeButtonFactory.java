/*
 * Builds the airplane mode toggle and keeps track of the one it last built. createButton
 * constructs the button with the module bus, stores it and registers it. destroy and the state
 * dump act on that stored button and do nothing once it is cleared.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.content.Context;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButton;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButtonFactory;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButtonUi;

/**
 * Builds the airplane mode toggle. The built button is registered on the module bus so its subscriptions keep its state in
 * step with the system; destroy unregisters it.
 */
public final class AirplaneModeButtonFactory extends ToggleableButtonFactory {
    private final Context context;
    private final ModuleBus moduleBus;
    /**
     * Button from the latest createButton call; null before the first build and again after
     * destroy.
     */
    private AirplaneModeButton button;

    public AirplaneModeButtonFactory(Context context, CwEventLogger cwEventLogger, ModuleBus moduleBus) {
        super(context, cwEventLogger);
        this.context = context;
        this.moduleBus = moduleBus;
    }

    @Override
    public final ToggleableButton createButton(ToggleableButtonUi toggleableButtonUi, CwEventLogger cwEventLogger) {
        this.button = new AirplaneModeButton(toggleableButtonUi, cwEventLogger, this.moduleBus);
        // Registration follows the constructor, so the bus only ever sees a fully built button.
        this.moduleBus.register(this.button);
        return this.button;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final void destroy() {
        // The null check makes destroy a no-op before any build or on a second call, and clearing
        // the field keeps the dump from printing a button that is gone.
        if (this.button != null) {
            this.moduleBus.unregister(this.button);
            this.button = null;
        }
    }

    @Override
    public final void dumpState$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TLKAAM0(IndentingPrintWriter writer) {
        if (this.button != null) {
            this.button.dumpState("AirplaneModeButton", writer);
        }
    }
}
