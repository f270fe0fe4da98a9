package unnamed;

import android.content.Context;
import android.os.PowerManager;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/** Process-wide view of the device's power state for the heads-up modules. */
public final class DeviceStateHelper {
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            context -> new DeviceStateHelper(context.getApplicationContext()), "DeviceStateHelper");

    private final PowerManager powerManager;

    private DeviceStateHelper(Context context) {
        this.powerManager = context.getSystemService(PowerManager.class);
    }

    public final boolean isInteractive() {
        return powerManager.isInteractive();
    }
}
