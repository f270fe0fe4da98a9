/*
 * Exposes a public, non-final INSTANCE whose get() yields a memoized ClientSideLoggingFlags
 * reader. There is no static shortcut, so callers cast the result themselves.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class ClientSideLogging implements Supplier {
  public static ClientSideLogging INSTANCE = new ClientSideLogging();
  private final Supplier supplier;

  private ClientSideLogging(Supplier supplier) {
    // Memoizing makes the flags object a per-instance singleton after the first get().
    this.supplier = Suppliers.memoize(supplier);
  }

  public ClientSideLogging() {
    this(Suppliers.ofInstance(new ClientSideLoggingFlagsImpl()));
  }

  @Override
  public final Object get() {
    return (ClientSideLoggingFlags)supplier.get();
  }
}
