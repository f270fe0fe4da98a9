package unnamed;

import com.google.android.clockwork.home.battery.BatteryChangeBroadcastReceiver;

/**
 * Posted once the battery no longer needs the low battery notification: cancels it, and a later
 * drop may show it again.
 */
public final class NotificationClearCallback implements Runnable {
    private final BatteryChangeBroadcastReceiver receiver;

    public NotificationClearCallback(BatteryChangeBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        synchronized (this.receiver.lock) {
            if (this.receiver.notifier != null) {
                this.receiver.notifier.cancel();
            }
            this.receiver.showNotification = false;
            this.receiver.dismissed = false;
        }
    }
}
