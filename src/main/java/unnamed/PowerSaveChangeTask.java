/*
 * Re-reads the power save mode into the receiver under the receiver's lock, then hands the battery
 * state captured at construction to the receiver's updateBatteryState.
 */
package unnamed;

import com.google.android.clockwork.home.battery.BatteryChangeBroadcastReceiver;

/** Takes the new power save mode and lets the receiver decide on it. */
public final class PowerSaveChangeTask extends AsyncTaskBase {
    private final BatteryChangeBroadcastReceiver receiver;
    private final BatteryState batteryState;

    public PowerSaveChangeTask(BatteryChangeBroadcastReceiver receiver, BatteryState batteryState) {
        super("BatteryChange.HandlePowerSaveMode");
        this.receiver = receiver;
        this.batteryState = batteryState;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The lock is released before updateBatteryState, so that call runs without holding it.
        synchronized (this.receiver.lock) {
            this.receiver.powerSaveEnabled = BatteryChangeBroadcastReceiver.isPowerSaveMode(this.receiver.appContext);
        }
        this.receiver.updateBatteryState(this.batteryState);
        return null;
    }
}
