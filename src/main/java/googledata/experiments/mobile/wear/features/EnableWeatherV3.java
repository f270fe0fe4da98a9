package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.performance.primes.version.R;
import com.google.common.base.Supplier;

/**
 * Static shortcuts cover forceOff() and forceOn() only. Both read the same flags object from
 * INSTANCE.
 */
public final class EnableWeatherV3 implements Supplier {
  public static EnableWeatherV3 INSTANCE = new EnableWeatherV3();
  private final Supplier supplier;

  public static boolean forceOff() {
    return ((EnableWeatherV3Flags)INSTANCE.get()).forceOff();
  }

  public static boolean forceOn() {
    return ((EnableWeatherV3Flags)INSTANCE.get()).forceOn();
  }

  private EnableWeatherV3(Supplier supplier) {
    this.supplier = R.memoize(supplier);
  }

  public EnableWeatherV3() {
    this(R.ofInstance(new EnableWeatherV3FlagsImpl()));
  }

  @Override
  public final Object get() {
    // The cast fails with ClassCastException if the supplier yields another type.
    return (EnableWeatherV3Flags)supplier.get();
  }
}
