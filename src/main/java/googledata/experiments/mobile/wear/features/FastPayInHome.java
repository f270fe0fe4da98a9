/*
 * Holds a memoized FastPayInHomeFlags reader behind the public INSTANCE. Callers cast
 * INSTANCE.get() to read enabled().
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class FastPayInHome implements Supplier {
  public static FastPayInHome INSTANCE = new FastPayInHome();
  private final Supplier supplier;

  private FastPayInHome(Supplier supplier) {
    // The first get() fixes the flags object that later calls reuse.
    this.supplier = Suppliers.memoize(supplier);
  }

  public FastPayInHome() {
    this(Suppliers.ofInstance(new FastPayInHomeFlagsImpl()));
  }

  @Override
  public final Object get() {
    return (FastPayInHomeFlags)supplier.get();
  }
}
