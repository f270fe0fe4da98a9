/*
 * Reads the current interruption filter from the listener service in the Shim and requests the
 * stored filter when the controller is enabled and the two differ. Callers set enabled and
 * interruptionFilter first and then call applyInterruptionFilter. A SecurityException from either
 * call is logged and not thrown.
 */
package unnamed;

import android.service.notification.NotificationListenerService;

/** Applies the desired interruption filter through the collector's listener service. */
public final class InterruptionFilterController {
  public boolean enabled = false;
    private final Shim serviceHolder;
    public int interruptionFilter = 0;

    public InterruptionFilterController(Shim serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    /** Requests the desired interruption filter if it is enabled and differs from the current one. */
    public final void applyInterruptionFilter() {
        Shim service = serviceHolder;
        int currentFilter;
        try {
            currentFilter = ((NotificationListenerService) service.delegate).getCurrentInterruptionFilter();
        } catch (SecurityException e) {
            LogUtil.errorWithThrowable("NotificationApi", e,
                    "Notifications disabled. service=".concat(String.valueOf(String.valueOf(service.delegate))));
            // With the read failing, the current filter counts as 0, so any nonzero desired filter
            // is then requested.
            currentFilter = 0;
        }

      // Zero means no filter is requested.
        if (enabled && interruptionFilter != 0 && interruptionFilter != currentFilter) {
          LogUtil.debug("NotifCollectorService", TimerEvent.appendObject(interruptionFilter, "applying interruption filter: filter="));
            Shim target = serviceHolder;
            int filter = interruptionFilter;
            try {
                ((NotificationListenerService) target.delegate).requestInterruptionFilter(filter);
            } catch (SecurityException e) {
                LogUtil.errorWithThrowable("NotificationApi", e,
                        "Notifications disabled. service=" + target.delegate + " interruptionFilter=" + filter);
            }
        }
    }
}
