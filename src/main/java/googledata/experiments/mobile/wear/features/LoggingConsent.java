/*
 * Caches a LoggingConsentFlags reader behind the public INSTANCE. The static
 * dataItemLoadTimeoutMs() reads the timeout through it. Every other setting is read by casting
 * INSTANCE.get().
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class LoggingConsent implements Supplier {
  public static LoggingConsent INSTANCE = new LoggingConsent();
  private final Supplier supplier;

  public static long dataItemLoadTimeoutMs() {
    // The cached flags object is reused, but each call reads the current timeout value.
    return ((LoggingConsentFlags)INSTANCE.get()).dataItemLoadTimeoutMs();
  }

  private LoggingConsent(Supplier supplier) {
    this.supplier = Suppliers.memoize(supplier);
  }

  public LoggingConsent() {
    this(Suppliers.ofInstance(new LoggingConsentFlagsImpl()));
  }

  @Override
  public final Object get() {
    return (LoggingConsentFlags)supplier.get();
  }
}
