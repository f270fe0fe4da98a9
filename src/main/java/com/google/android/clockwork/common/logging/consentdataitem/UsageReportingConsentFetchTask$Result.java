/*
 * Carries the consent from the background fetch to onPostExecute; a null consent means the fetch
 * failed and may be retried.
 */
package com.google.android.clockwork.common.logging.consentdataitem;

import com.google.android.clockwork.common.logging.policy.ReportingConsent;

/** Result from ConsentFetchTask. */
final class UsageReportingConsentFetchTask$Result {
  public final ReportingConsent consent;

  UsageReportingConsentFetchTask$Result(ReportingConsent consent) {
    this.consent = consent;
  }
}
