/*
 * Wraps one WearContactsSmsWithoutRemoteActionsFlags in a memoized supplier, so every get()
 * returns the flags object the public constructor created; INSTANCE, built at class load, is a
 * shared copy.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class WearContactsSmsWithoutRemoteActions implements Supplier {

    public static WearContactsSmsWithoutRemoteActions INSTANCE = new WearContactsSmsWithoutRemoteActions();
    private final Supplier supplier;

    private WearContactsSmsWithoutRemoteActions(Supplier supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public WearContactsSmsWithoutRemoteActions() {
        this(Suppliers.ofInstance(new WearContactsSmsWithoutRemoteActionsFlagsImpl()));
    }

    @Override
    public final Object get() {
        return (WearContactsSmsWithoutRemoteActionsFlags) supplier.get();
    }
}
