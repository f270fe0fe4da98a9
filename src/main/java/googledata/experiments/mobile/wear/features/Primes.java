/*
 * Wraps one PrimesFlagsImpl in a memoized Supplier, so every get() returns that object. Its
 * getters expose the Primes logging switches, rate limits and trace sampling probability.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * <p>Primes Logging Flags.
 * PH Id: 22, 19, 24, 14, 20, 21, 27, 15, 16, 23, 17, 18, 25, 28
 */
public final class Primes implements Supplier<PrimesFlags> {
  /**
   * Shared instance; a separately constructed object reads the same static flags.
   */
  public static final Primes INSTANCE = new Primes();

  private final Supplier<PrimesFlags> supplier;

  public Primes() {
    Supplier<PrimesFlags> supplier = Suppliers.ofInstance(new PrimesFlagsImpl());
    this.supplier = Suppliers.memoize(supplier);
  }

  @Override
  public PrimesFlags get() {
    return supplier.get();
  }
}
