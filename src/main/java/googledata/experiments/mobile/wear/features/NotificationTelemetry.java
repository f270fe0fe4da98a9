/*
 * Wraps one NotificationTelemetryFlagsImpl in a memoized Supplier, so every get() returns that
 * object. Its getters read the latency bounds from flags "63" and "64".
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * <p>Notification telemetry.
 * PH Id: 65, 63, 64
 */
public final class NotificationTelemetry implements Supplier<NotificationTelemetryFlags> {
  /**
   * Shared instance; a separately constructed object reads the same static flags.
   */
  public static final NotificationTelemetry INSTANCE = new NotificationTelemetry();

  private final Supplier<NotificationTelemetryFlags> supplier;

  public NotificationTelemetry() {
    Supplier<NotificationTelemetryFlags> supplier = Suppliers.ofInstance(new NotificationTelemetryFlagsImpl());
    this.supplier = Suppliers.memoize(supplier);
  }

  @Override
  public NotificationTelemetryFlags get() {
    return supplier.get();
  }
}
