package unnamed;

import com.google.common.base.Supplier;

/** Supplies the global instance the clearcut endpoint is created with (split from FlagSupplier, index 10). */
public final class GlobalInstanceSupplier implements Supplier {
    public static final GlobalInstanceSupplier GLOBAL_INSTANCE = new GlobalInstanceSupplier();

    @Override
    public final Object get() {
        return GlobalInstances.provide();
    }
}
