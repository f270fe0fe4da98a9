package com.google.android.clockwork.home.battery;

import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.DockEvent;
import com.google.android.clockwork.home.events.PowerConnectionEvent;

/** Receives the battery, power connection and dock changes that {@link BatteryStateManager} sees. */
public interface BatteryStateManager$Listener {
    void onBatteryStateChange(BatteryChargeStateEvent event);

    void onPowerConnectionEvent(PowerConnectionEvent event);

    void onDockEvent(DockEvent event);
}
