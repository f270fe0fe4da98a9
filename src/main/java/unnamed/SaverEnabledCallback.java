package unnamed;

import com.google.android.clockwork.home.battery.BatteryChangeBroadcastReceiver;

/**
 * Posted when the battery is low enough to offer battery saver: shows the low battery
 * notification, unless the user dismissed it or the notifier is off.
 */
public final class SaverEnabledCallback implements Runnable {
    private final BatteryChangeBroadcastReceiver receiver;

    public SaverEnabledCallback(BatteryChangeBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        synchronized (this.receiver.lock) {
            if (this.receiver.dismissed || this.receiver.notifier == null) {
                return;
            }
            this.receiver.notifier.show(this.receiver.batteryLevel, this.receiver.showNotification);
            this.receiver.showNotification = true;
        }
    }
}
