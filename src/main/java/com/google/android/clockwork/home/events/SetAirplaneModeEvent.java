package com.google.android.clockwork.home.events;

/**
 * The device should enter or exit airplane mode.
 */
public final class SetAirplaneModeEvent {
    public boolean airplaneModeEnabled;

    /**
     * A request to change mode, distinct from AirplaneModeStateEvent, which reports the mode.
     */
    public SetAirplaneModeEvent(boolean airplaneModeEnabled) {
        this.airplaneModeEnabled = airplaneModeEnabled;
    }
}
