package unnamed;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.libraries.clock.impl.SystemClockImpl;

/** The process-wide Clock (the device's real clocks), made on first use; it needs no Context. */
public final class ClockSupplier {
    public static final LazyContextSupplier INSTANCE =
        new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public Object createNewInstance(Context context) {
                    return new SystemClockImpl();
                }
            },
            "Clock");

    private ClockSupplier() {}
}
