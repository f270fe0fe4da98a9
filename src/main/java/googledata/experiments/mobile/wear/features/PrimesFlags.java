package googledata.experiments.mobile.wear.features;

/**
 * Read-only view of the Primes logging flags. The impl defaults every switch to false, every limit
 * to 0 and the sampling probability to 0.0.
 */
public interface PrimesFlags {
  /**
   * Enables Battery Logging.
   */
  boolean batteryLoggingEnabled();

  /**
   * Enables Crash Count logging.
   */
  boolean crashCountLoggingEnabled();

  /**
   * Enables directory stats logging.
   */
  boolean dirStatsLoggingEnabled();

  /**
   * Enables Jank logging.
   */
  boolean jankLoggingEnabled();

  /**
   * Rate limit for Jank metrics.
   */
  long jankLoggingReportsPerSecondLimit();

  /**
   * Enables Memory logging.
   */
  boolean memoryLoggingEnabled();

  /**
   * Rate limit for Memory metrics.
   */
  long memoryLoggingReportsPerSecondLimit();

  /**
   * Enables Package stats logging.
   */
  boolean packageLoggingEnabled();

  /**
   * Enables Timer logging.
   */
  boolean timerLoggingEnabled();

  /**
   * Rate limit for timers.
   */
  long timerLoggingReportsPerSecondLimit();

  /**
   * Enables trace logging.
   */
  boolean traceLoggingEnabled();

  /**
   * Sampling probability for trace logging.
   */
  double traceLoggingSamplingProbability();
}
