/*
 * Hooks a toggle click calls with the new state: first a counter to log, null for none, then the
 * action itself.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

import com.google.android.clockwork.common.logging.defs.Counter;

public abstract class OnToggleableClickAction {
    protected abstract Counter getOnClickCounter(boolean isOn);

    protected abstract void onClick(boolean isOn);
}
