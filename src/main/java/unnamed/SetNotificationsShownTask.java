/*
 * A named runnable that passes keys to NotificationListenerService.setNotificationsShown through
 * the collector's service Shim. The collector is held weakly. run does nothing once the collector
 * is gone or while its service is null.
 */
package unnamed;

import android.service.notification.NotificationListenerService;

import java.lang.ref.WeakReference;
import java.util.List;

/** Marks the given notification keys as shown through the collector's listener service. */
final class SetNotificationsShownTask extends NamedRunnable {
    private final WeakReference collectorRef;
    private final List keys;

    public SetNotificationsShownTask(
            NotificationCollector collector, List keys) {
        super("SetNotificationsShown");
        this.collectorRef = new WeakReference(collector);
        this.keys = keys;
    }

    @Override
    public final void run() {
        NotificationCollector collector =
                (NotificationCollector) collectorRef.get();
        if (collector == null) {
            return;
        }

        // The keys are copied when the task runs, not when it is built.
        String[] shownNotifications = (String[]) keys.toArray(new String[0]);

        Shim service = collector.notificationService;
        if (service != null) {
            ((NotificationListenerService) service.delegate).setNotificationsShown(shownNotifications);
        }
    }
}
