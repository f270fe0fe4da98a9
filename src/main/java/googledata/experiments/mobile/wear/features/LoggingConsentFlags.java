/*
 * Declares one double and five long settings for LoggingConsent. Only dataItemLoadTimeoutMs() has
 * a static shortcut there.
 */
package googledata.experiments.mobile.wear.features;

public interface LoggingConsentFlags {
  double dataItemLoadExponentialBackoffMultiplier();
  long dataItemLoadFirstRetryDelayMs();
  long dataItemLoadMaxAttempts();
  long dataItemLoadMaxDelayMs();
  long dataItemLoadTimeoutMs();
  long logBufferCapacity();
}
