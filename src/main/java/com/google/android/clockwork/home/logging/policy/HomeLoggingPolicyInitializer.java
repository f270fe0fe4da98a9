/*
 * Supplies the retry settings for loading the logging consent data item and turns a consent value
 * into a policy setting. The retry supplier reads its four values from the logging consent flags
 * on every call, so changed flags take effect on the next call. An UNKNOWN consent is applied as
 * DECLINED. The constructor only stores a reader, which checkNotNull requires to be non-null.
 */
package com.google.android.clockwork.home.logging.policy;

import com.google.android.clockwork.common.concurrent.RetryConfig;
import com.google.android.clockwork.common.concurrent.RetryConfig$Builder;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.logging.policy.ReportingConsent;
import com.google.android.clockwork.common.logging.policy.ReportingConsentLoggingPolicy;
import com.google.common.base.Supplier;

import googledata.experiments.mobile.wear.features.LoggingConsent;
import googledata.experiments.mobile.wear.features.LoggingConsentFlags;

import com.google.common.base.Preconditions;

/** Policy initializer for home logging. */
public final class HomeLoggingPolicyInitializer {
  /**
   * Applied whenever the consent read is UNKNOWN, so an unknown consent ends up as declined
   * reporting rather than granted.
   */
  private static final ReportingConsent REPORTING_CONSENT_IF_NO_DATA_ITEM =
      ReportingConsent.DECLINED;

  /**
   * Each get() builds a fresh RetryConfig. checkArgument throws IllegalArgumentException for a
   * negative delay or for a multiplier below 1, so a bad flag value fails when the config is
   * requested.
   */
  public static final Supplier retryConfigSupplier =
      () -> {
        RetryConfig$Builder builder = RetryConfig.builder();
        final long initialDelayMs =
            ((LoggingConsentFlags) LoggingConsent.INSTANCE.get()).dataItemLoadFirstRetryDelayMs();
        Preconditions.checkArgument(initialDelayMs >= 0L);
        builder.initialDelayMs = initialDelayMs;
        final long maxDelayMs =
            ((LoggingConsentFlags) LoggingConsent.INSTANCE.get()).dataItemLoadMaxDelayMs();
        Preconditions.checkArgument(maxDelayMs >= 0L);
        builder.maxDelayMs = maxDelayMs;
        final int maxAttempts =
            (int) ((LoggingConsentFlags) LoggingConsent.INSTANCE.get()).dataItemLoadMaxAttempts();
        // The multiplier is set on the builder returned by setMaxAttempts, and that same builder
        // is the one finally built.
        RetryConfig$Builder attemptsBuilder = builder.setMaxAttempts(maxAttempts);
        final float multiplier =
            (float) ((LoggingConsentFlags) LoggingConsent.INSTANCE.get())
                .dataItemLoadExponentialBackoffMultiplier();
        Preconditions.checkArgument(multiplier >= 1.0F);
        attemptsBuilder.multiplier = multiplier;
        return attemptsBuilder.build();
      };

  public final DataApiReader dataApiReader;

  public HomeLoggingPolicyInitializer(DataApiReader dataApiReader) {
    this.dataApiReader = (DataApiReader) Preconditions.checkNotNull(dataApiReader);
  }

  /** Applies the read consent to the policy, falling back to the default when it is unknown. */
  public static void _lambda$updateReportingConsentPolicyFromDataItemAsync$1$HomeLoggingPolicyInitializer(
      ReportingConsentLoggingPolicy policy, ReportingConsent reportingConsent) {
    if (reportingConsent == ReportingConsent.UNKNOWN) {
      policy.setConsent(REPORTING_CONSENT_IF_NO_DATA_ITEM);
    } else {
      policy.setConsent(reportingConsent);
    }
  }
}
