/*
 * Re-evaluates the battery notification after a power-save change, because the saver state decides
 * whether the notification carries the enable action.
 */
package unnamed;

final class PowerSaveModeTask
        extends AsyncTaskBase {
    final BatteryChangeReceiver module;

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] voids = (Void[]) params;
        this.module.updateNotification();
        return null;
    }

    public PowerSaveModeTask(BatteryChangeReceiver module) {
        super("BatteryChange.HandlePowerSaveMode");
        this.module = module;
    }
}
