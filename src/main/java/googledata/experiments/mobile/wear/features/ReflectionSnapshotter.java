/*
 * Provides one shared ReflectionSnapshotterFlags: INSTANCE is built when the class loads, which
 * also runs the flags class's static block, and memoize returns the same object on each get().
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class ReflectionSnapshotter implements Supplier {

    public static ReflectionSnapshotter INSTANCE = new ReflectionSnapshotter();
    private final Supplier supplier;

    private ReflectionSnapshotter(Supplier supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public ReflectionSnapshotter() {
        this(Suppliers.ofInstance(new ReflectionSnapshotterFlagsImpl()));
    }

    @Override
    public final Object get() {
        return (ReflectionSnapshotterFlags) supplier.get();
    }
}
