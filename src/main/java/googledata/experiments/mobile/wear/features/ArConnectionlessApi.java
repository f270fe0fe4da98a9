/*
 * Builds one ArConnectionlessApiFlagsImpl on first use and caches it behind a private INSTANCE.
 * The static enabled() reads through that instance, so callers need neither INSTANCE nor a cast.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class ArConnectionlessApi implements Supplier {
  private static ArConnectionlessApi INSTANCE = new ArConnectionlessApi();
  private final Supplier supplier;

  public static boolean enabled() {
    // The memoized supplier hands back the same flags object each time, but the flag's own get()
    // still runs on every call.
    return ((ArConnectionlessApiFlags)INSTANCE.get()).enabled();
  }

  private ArConnectionlessApi(Supplier supplier) {
    this.supplier = Suppliers.memoize(supplier);
  }

  public ArConnectionlessApi() {
    this(Suppliers.ofInstance(new ArConnectionlessApiFlagsImpl()));
  }

  @Override
  public final Object get() {
    return (ArConnectionlessApiFlags)supplier.get();
  }
}
