/*
 * Exposes one shared PlatformScreenTimeoutFlags through a Guava Supplier: the public constructor
 * builds the flags object eagerly and wraps it, and memoize makes every get() return that same
 * instance.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class PlatformScreenTimeout implements Supplier {

    public static PlatformScreenTimeout INSTANCE = new PlatformScreenTimeout();
    private final Supplier supplier;

    private PlatformScreenTimeout(Supplier supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public PlatformScreenTimeout() {
        this(Suppliers.ofInstance(new PlatformScreenTimeoutFlagsImpl()));
    }

    @Override
    public final Object get() {
        return (PlatformScreenTimeoutFlags) supplier.get();
    }
}
