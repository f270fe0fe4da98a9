/*
 * Records, under the receiver's lock, that the user dismissed the low-battery notification, and
 * logs that event.
 */
package unnamed;

final class CardDismissalTask
        extends AsyncTaskBase {
    final BatteryChangeReceiver module;

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] voids = (Void[]) params;
        LogUtil.debugLoggable("BatteryChange", "HandleCardDismissalTask");
        synchronized (this.module.lock) {
            BatteryChangeReceiver module = this.module;
            // Nothing is reposted here; the flag makes later low-level updates leave the
            // notification alone until updateNotification cancels it.
            module.cardDismissed = true;
            module.eventLogger.registerObserver(WearEvent.BATTERY_BSM_NOTIFICATION_DISMISSED);
            return null;
        }
    }

    public CardDismissalTask(BatteryChangeReceiver module) {
        super("BatteryChange.HandleCardDismissal");
        this.module = module;
    }
}
