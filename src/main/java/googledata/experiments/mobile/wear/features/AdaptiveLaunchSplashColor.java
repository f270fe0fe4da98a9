/*
 * Caches one AdaptiveLaunchSplashColorFlags reader behind the public INSTANCE. Callers call
 * INSTANCE.get() and cast the result to read enabled().
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class AdaptiveLaunchSplashColor implements Supplier {
  public static AdaptiveLaunchSplashColor INSTANCE = new AdaptiveLaunchSplashColor();
  private final Supplier supplier;

  private AdaptiveLaunchSplashColor(Supplier supplier) {
    // Suppliers.memoize keeps the first result, so every later get() returns the same flags
    // object.
    this.supplier = Suppliers.memoize(supplier);
  }

  public AdaptiveLaunchSplashColor() {
    this(Suppliers.ofInstance(new AdaptiveLaunchSplashColorFlagsImpl()));
  }

  @Override
  public final Object get() {
    return (AdaptiveLaunchSplashColorFlags)supplier.get();
  }
}
