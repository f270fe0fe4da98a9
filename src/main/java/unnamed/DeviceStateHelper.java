package unnamed;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Process-wide device state helper that the heads-up modes are built with. The modes keep it; none
 * of them queries it yet.
 */
public final class DeviceStateHelper {
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(context -> new DeviceStateHelper(), "DeviceStateHelper");

    private DeviceStateHelper() {}
}
