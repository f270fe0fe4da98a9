/*
 * Reads the Primes logging switches, per-second rate limits and trace sampling probability from
 * restricted Phenotype flags that share the "cw:home:ph:" Gservices prefix. The static block
 * registers the flags once when the class loads and stores the exposed ones in static fields. Each
 * getter then returns its flag's current value, unboxed to the interface's primitive type. With no
 * served values, every switch is false, every per-second limit is 0 and the sampling probability
 * is 0.0.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class PrimesFlagsImpl implements PrimesFlags {
  /**
   * Flag names are numeric strings from the PH Id list on Primes, not the field names; for
   * example, batteryLoggingEnabled reads "22".
   */
  public static final PhenotypeFlag<Boolean> batteryLoggingEnabled;
  public static final PhenotypeFlag<Boolean> crashCountLoggingEnabled;
  public static final PhenotypeFlag<Boolean> dirStatsLoggingEnabled;
  public static final PhenotypeFlag<Boolean> jankLoggingEnabled;
  public static final PhenotypeFlag<Long> jankLoggingReportsPerSecondLimit;
  public static final PhenotypeFlag<Boolean> memoryLoggingEnabled;
  public static final PhenotypeFlag<Long> memoryLoggingReportsPerSecondLimit;
  public static final PhenotypeFlag<Boolean> packageLoggingEnabled;
  public static final PhenotypeFlag<Boolean> timerLoggingEnabled;
  public static final PhenotypeFlag<Long> timerLoggingReportsPerSecondLimit;
  public static final PhenotypeFlag<Boolean> traceLoggingEnabled;
  public static final PhenotypeFlag<Double> traceLoggingSamplingProbability;

  static {
    // A single factory, so every flag below gets the same prefix.
    PhenotypeFlag.Factory factory = new PhenotypeFlag.Factory().withGservicePrefix("cw:home:ph:");
    batteryLoggingEnabled = factory.createFlagRestricted("22", false);
    crashCountLoggingEnabled = factory.createFlagRestricted("19", false);
    dirStatsLoggingEnabled = factory.createFlagRestricted("24", false);
    factory.createFlagRestricted("14", false);
    jankLoggingEnabled = factory.createFlagRestricted("20", false);
    // A Long flag with default 0, so the jank limit stays 0 until a value is served.
    jankLoggingReportsPerSecondLimit = factory.createFlagRestricted("21", 0L);
    factory.createFlagRestricted("27", false);
    memoryLoggingEnabled = factory.createFlagRestricted("15", false);
    memoryLoggingReportsPerSecondLimit = factory.createFlagRestricted("16", 0L);
    packageLoggingEnabled = factory.createFlagRestricted("23", false);
    timerLoggingEnabled = factory.createFlagRestricted("17", false);
    timerLoggingReportsPerSecondLimit = factory.createFlagRestricted("18", 0L);
    traceLoggingEnabled = factory.createFlagRestricted("25", false);
    // A Double flag with default 0.0; no check here keeps a served value within 0.0 to 1.0.
    traceLoggingSamplingProbability = factory.createFlagRestricted("28", 0.0D);
  }

  @Override
  public boolean batteryLoggingEnabled() {
    return batteryLoggingEnabled.get();
  }

  @Override
  public boolean crashCountLoggingEnabled() {
    return crashCountLoggingEnabled.get();
  }

  @Override
  public boolean dirStatsLoggingEnabled() {
    return dirStatsLoggingEnabled.get();
  }

  @Override
  public boolean jankLoggingEnabled() {
    return jankLoggingEnabled.get();
  }

  @Override
  public long jankLoggingReportsPerSecondLimit() {
    // Unboxes the Long held by the flag; the other long and boolean getters here follow the same
    // pattern.
    return jankLoggingReportsPerSecondLimit.get();
  }

  @Override
  public boolean memoryLoggingEnabled() {
    return memoryLoggingEnabled.get();
  }

  @Override
  public long memoryLoggingReportsPerSecondLimit() {
    return memoryLoggingReportsPerSecondLimit.get();
  }

  @Override
  public boolean packageLoggingEnabled() {
    return packageLoggingEnabled.get();
  }

  @Override
  public boolean timerLoggingEnabled() {
    return timerLoggingEnabled.get();
  }

  @Override
  public long timerLoggingReportsPerSecondLimit() {
    return timerLoggingReportsPerSecondLimit.get();
  }

  @Override
  public boolean traceLoggingEnabled() {
    return traceLoggingEnabled.get();
  }

  @Override
  public double traceLoggingSamplingProbability() {
    // Returns the served probability, or 0.0 when nothing is configured.
    return traceLoggingSamplingProbability.get();
  }
}
