/*
 * Forwards each UiModeController call unchanged to the ModuleBus given at construction, and keeps
 * no state of its own beyond that bus.
 */
package com.google.android.clockwork.home.uimodetray;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

/** Changes UI modes through the module bus. */
public final class UiModeController$UiBusController implements UiModeController {
    private final ModuleBus moduleBus;

    public UiModeController$UiBusController(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
    }

    @Override
    public boolean tryEnterUiMode(UiMode uiMode, HomeTransition homeTransition) {
        // The bus's answer is returned as is, so false from the bus tells the caller that the mode
        // was not entered.
        return moduleBus.tryEnterUiMode(uiMode, homeTransition);
    }

    @Override
    public void exitUiMode(UiMode uiMode) {
        moduleBus.exitUiMode(uiMode);
    }
}
