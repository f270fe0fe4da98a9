/*
 * Thin wrapper that forwards power-save and device-idle queries straight to the PowerManager it is
 * given, next to a static provider keyed by POWER_STATE.
 */
package unnamed;

import android.os.PowerManager;

public final class PowerStateHelper {
    public static final SingletonProvider logger = new SingletonProvider(ComponentFactory3.POWER_STATE, "PowerManager");
    public final PowerManager powerManager;

    public PowerStateHelper(PowerManager powerManager) {
        this.powerManager = powerManager;
    }

    public final boolean isPowerSaveMode() {
        return this.powerManager.isPowerSaveMode();
    }

    public final boolean isDeviceIdleMode() {
        return this.powerManager.isDeviceIdleMode();
    }
}
