package unnamed;

import android.content.Intent;

import com.google.android.clockwork.home.battery.BatteryChangeBroadcastReceiver;

/** Takes the level of a battery changed broadcast and lets the receiver decide on it. */
public final class BatteryLevelTask extends AsyncTaskBase {
    private final BatteryChangeBroadcastReceiver receiver;
    private final BatteryState batteryState;

    public BatteryLevelTask(BatteryChangeBroadcastReceiver receiver, BatteryState batteryState) {
        super("BatteryChange.HandleBatteryChanged");
        this.receiver = receiver;
        this.batteryState = batteryState;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Intent intent = (Intent) params[0];
        synchronized (this.receiver.lock) {
            // A broadcast without a level keeps the last one.
            this.receiver.batteryLevel = intent.getIntExtra("level", this.receiver.batteryLevel);
        }
        this.receiver.updateBatteryState(this.batteryState);
        return null;
    }
}
