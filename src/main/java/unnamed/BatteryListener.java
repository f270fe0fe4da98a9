/*
 * Callback interface that BatteryStatusManager uses to send battery charge state, dock and
 * power-connection events to each registered listener.
 */
package unnamed;

import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.sysui.events.DockEvent;
import com.google.android.clockwork.sysui.events.PowerConnectionEvent;

public interface BatteryListener {
   void onBatteryChargeStateChanged(BatteryChargeStateEvent event);

   void onDockChanged(DockEvent event);

   void onPowerConnectionChanged(PowerConnectionEvent event);
}
