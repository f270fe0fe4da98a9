/*
 * Singleton event: the private constructor leaves instance as the only object, and it is compared
 * by identity.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class WetModeOnEvent implements SysUiEvent {
    public static final WetModeOnEvent instance = new WetModeOnEvent();

    private WetModeOnEvent() {
    }
}
