/*
 * ChangeListener whose onChanged picks its action by kind. Kind 0 runs a Runnable, kind 1 updates
 * the alternate launcher on a SwitchableLauncher, and any other kind starts companion setup
 * through a BluetoothModeTask's owner. The kind passed to the constructor must fit the target's
 * type, or the cast in onChanged throws ClassCastException.
 */
package unnamed;

public final class DelegatingTask implements ChangeListener {
    private final int kind;
    public final Object target;

    public DelegatingTask(SwitchableLauncher fireSwitchRunnable, int i) {
        this.kind = i;
        this.target = fireSwitchRunnable;
    }

    public DelegatingTask(BluetoothModeTask hotspotSwitchRunnable, int i) {
        this.kind = i;
        this.target = hotspotSwitchRunnable;
    }

    public DelegatingTask(Runnable runnable, int i) {
        this.kind = i;
        this.target = runnable;
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 0:
                ((Runnable) target).run();
                return;
            case 1:
                ((SwitchableLauncher) target).updateAlternateLauncher();
                return;
            // Every kind other than 0 and 1 lands here and needs a BluetoothModeTask target.
            default:
                ((BluetoothModeTask) target).owner.startCompanionSetup();
                return;
        }
    }
}
