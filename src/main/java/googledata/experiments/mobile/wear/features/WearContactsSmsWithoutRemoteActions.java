package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.performance.primes.version.R;
import com.google.common.base.Supplier;

public final class WearContactsSmsWithoutRemoteActions implements Supplier {

    /**
     * This field is public and not final. Swapping it affects every later reader of INSTANCE.
     */
    public static WearContactsSmsWithoutRemoteActions INSTANCE = new WearContactsSmsWithoutRemoteActions();
    private final Supplier supplier;

    private WearContactsSmsWithoutRemoteActions(Supplier supplier) {
        this.supplier = R.memoize(supplier);
    }

    public WearContactsSmsWithoutRemoteActions() {
        this(R.ofInstance(new WearContactsSmsWithoutRemoteActionsFlagsImpl()));
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the supplier holds anything but
        // WearContactsSmsWithoutRemoteActionsFlags.
        return (WearContactsSmsWithoutRemoteActionsFlags) supplier.get();
    }
}
