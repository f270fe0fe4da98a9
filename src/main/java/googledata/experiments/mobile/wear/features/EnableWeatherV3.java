/*
 * Caches one EnableWeatherV3Flags reader behind a public INSTANCE. The static forceOff() and
 * forceOn() read through it. The interface's upgrade() is reached only by casting INSTANCE.get().
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class EnableWeatherV3 implements Supplier {
  public static EnableWeatherV3 INSTANCE = new EnableWeatherV3();
  private final Supplier supplier;

  public static boolean forceOff() {
    // Each static accessor casts the memoized object, so both share one flags instance.
    return ((EnableWeatherV3Flags)INSTANCE.get()).forceOff();
  }

  public static boolean forceOn() {
    return ((EnableWeatherV3Flags)INSTANCE.get()).forceOn();
  }

  private EnableWeatherV3(Supplier supplier) {
    this.supplier = Suppliers.memoize(supplier);
  }

  public EnableWeatherV3() {
    this(Suppliers.ofInstance(new EnableWeatherV3FlagsImpl()));
  }

  @Override
  public final Object get() {
    return (EnableWeatherV3Flags)supplier.get();
  }
}
