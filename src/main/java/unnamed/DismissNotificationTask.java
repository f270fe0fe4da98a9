package unnamed;

import com.google.android.clockwork.home.battery.BatteryChangeBroadcastReceiver;

/** The user swiped the low battery notification away: it stays away until the battery recovers. */
public final class DismissNotificationTask extends AsyncTaskBase {
    private final BatteryChangeBroadcastReceiver receiver;

    public DismissNotificationTask(BatteryChangeBroadcastReceiver receiver) {
        super("BatteryChange.HandleNotificationDismissed");
        this.receiver = receiver;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        synchronized (this.receiver.lock) {
            this.receiver.dismissed = true;
            this.receiver.showNotification = false;
        }
        return null;
    }
}
