/*
 * Supplies one shared RestoreWatchFaceFlags: the public constructor makes the flags object, and
 * the memoized supplier hands back that instance from every get().
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class RestoreWatchFace implements Supplier {

    public static RestoreWatchFace INSTANCE = new RestoreWatchFace();
    private final Supplier supplier;

    private RestoreWatchFace(Supplier supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public RestoreWatchFace() {
        this(Suppliers.ofInstance(new RestoreWatchFaceFlagsImpl()));
    }

    @Override
    public final Object get() {
        return (RestoreWatchFaceFlags) supplier.get();
    }
}
