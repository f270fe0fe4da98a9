/*
 * Gives callers a static enabled() that reads the remote-status-icons switch through a private
 * INSTANCE created at class load, whose memoized supplier always returns the one flags object made
 * by the public constructor.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class RemoteStatusIcons implements Supplier {

    private static RemoteStatusIcons INSTANCE = new RemoteStatusIcons();
    private final Supplier supplier;

    public static boolean enabled() {
        return ((RemoteStatusIconsFlags) INSTANCE.get()).enabled();
    }

    private RemoteStatusIcons(Supplier supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public RemoteStatusIcons() {
        this(Suppliers.ofInstance(new RemoteStatusIconsFlagsImpl()));
    }

    @Override
    public final Object get() {
        return (RemoteStatusIconsFlags) supplier.get();
    }
}
