package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;

/**
 * Describes the current Airplane mode state of the device.
 */
public final class AirplaneModeStateEvent implements SysUiEvent {
    /**
     * Whether the device is currently configured for Airplane mode.
     */
    public final boolean inAirplaneMode;

    /**
     * Reports the current state; SetAirplaneModeEvent is the request to change it.
     */
    public AirplaneModeStateEvent(boolean inAirplaneMode) {
        this.inAirplaneMode = inAirplaneMode;
    }
}
