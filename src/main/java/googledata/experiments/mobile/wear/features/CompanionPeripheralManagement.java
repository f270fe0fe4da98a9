/*
 * Wraps one CompanionPeripheralManagementFlagsImpl in a memoized Guava Supplier, so every get()
 * returns the object built in the constructor. Its enabled() reads restricted flag "45354660", the
 * PH Id named in the class doc.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * PH Id: 45354660
 */
public final class CompanionPeripheralManagement implements Supplier<CompanionPeripheralManagementFlags> {
  /**
   * Shared instance; a separately constructed object still reads the same static flag.
   */
  public static final CompanionPeripheralManagement INSTANCE = new CompanionPeripheralManagement();

  private final Supplier<CompanionPeripheralManagementFlags> supplier;

  public CompanionPeripheralManagement() {
    Supplier<CompanionPeripheralManagementFlags> supplier = Suppliers.ofInstance(new CompanionPeripheralManagementFlagsImpl());
    this.supplier = Suppliers.memoize(supplier);
  }

  @Override
  public CompanionPeripheralManagementFlags get() {
    return supplier.get();
  }
}
