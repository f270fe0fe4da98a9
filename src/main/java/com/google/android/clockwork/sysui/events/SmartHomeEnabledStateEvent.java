/*
 * Carries a smart-home flag that the no-argument constructor always sets to false, so every
 * instance holds the same value.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class SmartHomeEnabledStateEvent implements SysUiEvent {

    private final boolean smartHomeEnabled;

    public SmartHomeEnabledStateEvent() {
        smartHomeEnabled = false;
    }

    public final boolean equals(Object object) {
        // Any two instances compare equal, which matches the constant hash of zero.
        return this == object || (object instanceof SmartHomeEnabledStateEvent);
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "SmartHomeEnabledStateEvent(isSmartHomeEnabled=" + smartHomeEnabled + ")";
    }
}
