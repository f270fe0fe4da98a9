/*
 * Wraps LoggingConsentExecutorsFlagsImpl in a memoized Supplier and offers a static enabled()
 * shortcut that reads flag "3" through a private singleton.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * PH Id: 3
 */
public final class LoggingConsentExecutors implements Supplier<LoggingConsentExecutorsFlags> {
  /**
   * Private; within this class only the static enabled() below uses it.
   */
  private static final LoggingConsentExecutors INSTANCE = new LoggingConsentExecutors();

  private final Supplier<LoggingConsentExecutorsFlags> supplier;

  public LoggingConsentExecutors() {
    Supplier<LoggingConsentExecutorsFlags> supplier = Suppliers.ofInstance(new LoggingConsentExecutorsFlagsImpl());
    this.supplier = Suppliers.memoize(supplier);
  }

  @Override
  public LoggingConsentExecutorsFlags get() {
    return supplier.get();
  }

  /**
   * Gives the same result as any instance's get().enabled(), since the flag is a static Impl
   * field.
   */
  public static boolean enabled() {
    return INSTANCE.get().enabled();
  }
}
