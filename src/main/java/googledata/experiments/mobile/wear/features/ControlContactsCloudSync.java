/*
 * Holds a memoized ControlContactsCloudSyncFlags reader behind the public INSTANCE. Callers reach
 * cloudSyncDisabled() by casting INSTANCE.get().
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class ControlContactsCloudSync implements Supplier {
  public static ControlContactsCloudSync INSTANCE = new ControlContactsCloudSync();
  private final Supplier supplier;

  private ControlContactsCloudSync(Supplier supplier) {
    // Memoizing means the wrapped supplier is asked once, and later calls reuse its flags object.
    this.supplier = Suppliers.memoize(supplier);
  }

  public ControlContactsCloudSync() {
    this(Suppliers.ofInstance(new ControlContactsCloudSyncFlagsImpl()));
  }

  @Override
  public final Object get() {
    return (ControlContactsCloudSyncFlags)supplier.get();
  }
}
